// Stand-in for the Facebook Audience Network SDK's settings: every stand-in ad is a blank
// placeholder already, so a test device changes nothing.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceHash) {
    }
}
