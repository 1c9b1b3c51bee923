// Stand-in for the Facebook SDK's entry point: the app only asks it to initialise, and there is
// nothing to set up here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
