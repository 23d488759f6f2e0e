/*
 * Finds a view by a string resource's text and clicks it; the lookup fails the test unless exactly
 * one view in the window contains that text, ignoring case, so duplicate or missing labels are
 * caught.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Finds and clicks the views that tests reach by their label. */
final class Screens {

    static View labelled(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    static void click(Activity activity, int label) {
        labelled(activity, label).performClick();
    }
}
