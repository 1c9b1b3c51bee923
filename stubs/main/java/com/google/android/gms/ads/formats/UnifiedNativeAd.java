// Stand-in for the Google Mobile Ads (AdMob) unified native ad, always the blank placeholder: one
// blank image, empty texts, and the optional assets (icon, advertiser, star rating, store, price)
// absent (null).
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd extends NativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final List<NativeAd.Image> images =
            Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.TRANSPARENT)));

    public String getHeadline() {
        return "";
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getBody() {
        return "";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return "";
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }
}
