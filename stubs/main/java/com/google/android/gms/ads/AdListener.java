// Stand-in for the Google Mobile Ads (AdMob) listener. onAdLeftApplication() and
// onAdFailedToLoad(int) are never reported here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
