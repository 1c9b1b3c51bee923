// Stand-in for the Google Mobile Ads (AdMob) unified native ad, always the blank placeholder:
// a() headline, b() images (one blank image), c() body, d() icon, e() call to action,
// f() advertiser, g() star rating, h() store, i() price; the optional assets are absent (null).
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

    public String a() {
        return "";
    }

    public List<NativeAd.Image> b() {
        return images;
    }

    public String c() {
        return "";
    }

    public NativeAd.Image d() {
        return null;
    }

    public String e() {
        return "";
    }

    public String f() {
        return null;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }
}
