// Stand-in for the Android support library's FragmentTransaction (served only as an AAR): the
// members this app calls, handed on to the platform FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds a fragment to a container. */
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** Commits. */
    public int commit() {
        return transaction.commit();
    }
}
