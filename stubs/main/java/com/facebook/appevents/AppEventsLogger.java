// Stand-in for the Facebook SDK's app-events logger: activating it records nothing, as no events
// service can be reached here.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
