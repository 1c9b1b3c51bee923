/*
 * Fills a FrameLayout with a native ad, trying Facebook first and, if Facebook reports an error,
 * an AdMob unified native ad built from a custom layout. Only loadFacebookNative is public.
 * loadAdMobNative is reached only from its error listener, which casts the given context to
 * Activity, so callers must pass an Activity. Load failures on the AdMob side are ignored and
 * leave the container unchanged.
 */
package com.melneno.app.truecallerid.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdMobNativeHelper {

    /**
     * Builds an AdLoader for one unified native ad. The inflated view is bound only in the loaded
     * callback, and the container's old children are removed just before the new view is added.
     */
    private static void loadAdMobNative(final Activity activity, final FrameLayout fl_adplaceholder) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, AdConfig.adMobAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeContentAd) {
                // Inflate the native ad layout and bind its asset views.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.large_admob_native_ads, null);

                // The media view is registered as the image view and gets the first image as its
                // background.
                MediaView mediaView = adView.findViewById(R.id.imgAdMedia);
                adView.setImageView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
                // Uses the first image in the ad's list; an ad with no images leaves it empty.
                if (!nativeContentAd.getImages().isEmpty()) {
                    mediaView.setBackground(nativeContentAd.getImages().get(0).getDrawable());
                }
                // Each asset view must be registered on the ad view before the code below sets its
                // text or image, because those setters read the views back through the getters.
                adView.setHeadlineView(adView.findViewById(R.id.txtHeadLine));
                adView.setBodyView(adView.findViewById(R.id.txtAdBody));
                adView.setCallToActionView(adView.findViewById(R.id.btnAdCallAction));
                adView.setIconView(adView.findViewById(R.id.imgIconApp));
                adView.setPriceView(adView.findViewById(R.id.txtAdPrice));
                adView.setStarRatingView(adView.findViewById(R.id.ratingStart));
                adView.setStoreView(adView.findViewById(R.id.txtAdStore));
                adView.setAdvertiserView(adView.findViewById(R.id.txtAdviser));

                // Headline, body and call to action are set without checks.
                ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


                // Optional assets are hidden when missing.
                if (nativeContentAd.getIcon() == null) {
                    // A missing icon is set to GONE and frees its space, while the other optional
                    // assets below become INVISIBLE and keep their place in the layout.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeContentAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeContentAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeContentAd.getPrice());
                }


                if (nativeContentAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeContentAd.getStore());
                }


                if (nativeContentAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeContentAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }


                if (nativeContentAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }


                // Assign native ad object to the native view.
                adView.setNativeAd(nativeContentAd);

                // Clearing first means a repeated load replaces the previous ad rather than
                // stacking a second one.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(adView);

            }
        });
        // Failures are ignored, so the container keeps whatever it already showed.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        AdRequest ad = new AdRequest.Builder().build();
        adLoader.loadAd(ad);
    }

    /**
     * The cast to Activity on the error path runs later in the listener, outside this try block,
     * so a non-Activity context is not caught here.
     */
    public static void loadFacebookNative(final Context context, final FrameLayout container) {

        try {
            final NativeAd facebookNative = new NativeAd(context, AdConfig.facebookNativeId);

            facebookNative.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    loadAdMobNative((Activity) context, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A loaded Facebook ad is rendered with the SDK template at the 300 height
                    // type and appended without clearing the container, unlike the AdMob path.
                    View adView = NativeAdView.render(context, facebookNative, NativeAdView.Type.HEIGHT_300);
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
            // Exceptions from creating or starting the load are swallowed, leaving the container
            // as it was.
            facebookNative.loadAd();
        } catch (Exception s) {

        }

    }
}
