// Stand-in for the Google Mobile Ads (AdMob) listener, with its short member names: c() = the ad
// loaded, d() = the ad opened (shown), a() = the ad closed, b() = the user left the app (never
// reported here), onAdFailedToLoad(int) = the load failed (never reported here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
