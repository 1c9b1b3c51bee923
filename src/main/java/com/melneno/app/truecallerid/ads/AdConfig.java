package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Ad unit ids of the three networks and the store links of the start screen. The AdMob ids are
 * AdMob's public test ids; the others are placeholders until the app's own ids are set.
 */
public class AdConfig {

    public static String facebookNativeId = "FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebookNativeBannerId = "FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookTestDevice = "FACEBOOK_TEST_DEVICE_HASH";

    public static String adMobAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    /**
     * AdMob device id that receives test ads.
     */
    public static String adMobTestDevice = "B3EEABB8EE11C2BE770B684D95219ECB";

    public static String startAppAppId = "STARTAPP_APP_ID";

    /**
     * Store page opened by the start screen's audio tile.
     */
    public static String audioAppPage = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    /**
     * The shared text is the store link built from this app's package name, so it matches
     * whichever id the build has.
     */
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(share);
    }

    public static void rateApp(Context context) {
        // Opens this app's page through the market scheme, which the store app handles.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void openAudioApp(Context context) {
        // audioAppPage is an https link, so either a browser or the store app can open it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(audioAppPage)));
    }
}
