// Stand-in for the Google Mobile Ads (AdMob) ad request: Builder.addTestDevice(id) names a test device
// and Builder.build() builds. Every stand-in ad is a blank placeholder, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
