// Stand-in for the Google Mobile Ads (AdMob) ad request: Builder.b(id) names a test device and
// Builder.a() builds. Every stand-in ad is a blank placeholder, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
