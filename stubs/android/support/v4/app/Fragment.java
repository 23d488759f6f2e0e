// Stand-in for the Android support library's Fragment (served only as an AAR): the members this
// app calls, handed on to the platform Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    /** Runs once the fragment's view exists. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** The fragment's activity. */
    public Activity b() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        i();
    }

    /** Runs on each resume. */
    public void i() {
    }
}
