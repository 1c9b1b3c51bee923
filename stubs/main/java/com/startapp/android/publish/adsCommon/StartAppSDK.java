// Stand-in for the StartApp SDK's entry point: there is nothing to set up for the blank
// placeholder ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
