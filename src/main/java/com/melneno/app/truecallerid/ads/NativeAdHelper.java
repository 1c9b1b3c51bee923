/*
 * Shows a Facebook native ad in a container and reveals a close button once it loads. When
 * Facebook reports an error, it falls back to an AdMob medium rectangle banner, which is placed
 * only after it loads and replaces the container's contents.
 */
package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NativeAdHelper {

    /**
     * Exceptions from creating or starting the load are swallowed. The close button is touched
     * only on a successful Facebook load, so on the fallback path it is left as it was.
     */
    public static void loadFacebookNative(final Context context, final FrameLayout container, final ImageView btnClose) {

        try {
            final NativeAd facebookNative = new NativeAd(context, AdConfig.facebookNativeId);

            facebookNative.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    loadAdMobBanner(context, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rendered with the SDK template at the 300 height type and appended without
                    // clearing the container.
                    View adView = NativeAdView.render(context, facebookNative, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    container.addView(adView);
                    new com.c.a.a.c().a(new View[]{container}).a(300L).g().c();
                    new com.c.a.a.c().a(new View[]{btnClose}).a(300L).f().c();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            facebookNative.loadAd();
        } catch (Exception s) {

        }

    }

    /**
     * MEDIUM_RECTANGLE is the 300 by 250 AdMob size. loadAd is called before the listener is
     * attached, and only onAdLoaded acts, clearing the container so the banner replaces anything
     * in it.
     */
    private static void loadAdMobBanner(final Context context, final ViewGroup container) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdConfig.adMobAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdOpened() {

            }
        });
    }
}
