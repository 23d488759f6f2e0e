// Stand-in for the Android support library's Fragment (served only as an AAR): the platform
// Fragment, whose onCreateView, onViewCreated, getActivity and onResume this app uses.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
