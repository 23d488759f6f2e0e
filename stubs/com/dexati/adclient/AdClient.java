// Stand-in for the ad client, an ad service that is not rebuilt here: it never shows an ad.
package com.dexati.adclient;

import android.app.Application;

public class AdClient {

    /** Whether an ad should show now: never. */
    public static boolean shouldShow(Application application) {
        return false;
    }

    /** Shows an ad: there is none. */
    public static void show() {
    }
}
