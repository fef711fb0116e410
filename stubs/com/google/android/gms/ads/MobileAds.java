// Stand-in for the ad service's MobileAds (not served by the reachable registries): only the
// member the app calls. It contacts no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
