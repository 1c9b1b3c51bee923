/*
 * Fills a container with a Facebook native banner rendered at the 120 height template. On a
 * Facebook error it logs the message and fills the container with an AdMob standard banner
 * instead. Unlike in the other helpers, the fallback view is added before its request is made, so
 * it occupies the container even if the load fails.
 */
package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NativeBannerHelper {


    /**
     * Exceptions from creating or starting the load are swallowed. A loaded banner is appended
     * without clearing existing children, so a second call adds a second view.
     */
    public static void loadFacebookNativeBanner(final Context context, final FrameLayout container) {

        try {
            final NativeBannerAd facebookNativeBanner = new NativeBannerAd(context, AdConfig.facebookNativeBannerId);

            facebookNativeBanner.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    Log.e("Native Ad", error.getErrorMessage());
                    loadAdMobBannerFallback(context, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    View adView = NativeBannerAdView.render(context, facebookNativeBanner, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    container.addView(adView);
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
            facebookNativeBanner.loadAd();
        } catch (Exception s) {

        }

    }

    /**
     * Public, so callers can use the AdMob banner directly. Every listener method is empty, so
     * load results have no effect beyond what the view itself displays.
     */
    public static void loadAdMobBannerFallback(final Context context, final FrameLayout container) {
        AdView adView = new AdView(context);

        adView.setAdUnitId(AdConfig.adMobAdUnitId);
        adView.setAdSize(AdSize.BANNER);
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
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

            }

            @Override
            public void onAdOpened() {

            }
        });
    }
}
