/*
 * Loads and shows full-screen interstitial ads through a chain of providers, with all state kept
 * in static fields shared across the app. preloadInterstitials must run before showInterstitial.
 * It starts a Facebook load that falls back to AdMob on error, which in turn falls back to
 * StartApp, and it also starts one separate StartApp load. showInterstitial shows whichever
 * provider is ready, in that order. Each dismissal listener then preloads again and calls the
 * stored AdCallback, unless the placement is "Fail".
 */
package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdLoader {
    /**
     * Stored by showInterstitial before any ad is shown, and invoked from each dismissal listener
     * after the next preload has started.
     */
    private static AdCallback dismissCallback;
    private static InterstitialAd facebookInterstitial;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static StartAppAd startAppInterstitial;
    private static StartAppAd startAppSecondary;
    /**
     * True from preloadInterstitials until a provider loads or StartApp reports failure; Facebook
     * and AdMob errors leave it true while the chain moves on.
     */
    public static boolean primaryLoading = false;
    /**
     * Blocks a second primary load. preloadInterstitials sets it, and each branch of
     * showInterstitial clears it, so the preload in the next dismissal starts a fresh chain.
     */
    private static boolean primaryRequested = false;
    private static boolean secondaryLoading = false;
    /**
     * Only ever set to true here, so the secondary StartApp load runs at most once per process.
     */
    private static boolean secondaryRequested = false;
    /**
     * Compared against "Fail" in the dismissal listeners; that value makes a dismissal skip both
     * the reload and the callback.
     */
    private static String pendingPlacement = "";
    private static Context appContext;


    static String getPendingPlacement() {
        return pendingPlacement;
    }

    static void fallbackToAdMob() {
        loadAdMobInterstitial();
    }

    static void fallbackToStartApp() {
        loadStartAppInterstitial();
    }


    /**
     * Each block runs only when its flag is clear, so repeated calls while loads are pending
     * change nothing. A first call with "home" starts both loads and stores "home"; a later call
     * with "detail" before any show leaves "home" in place. The context is kept for every later
     * load and listener.
     */
    public static void preloadInterstitials(Context context, String placement) {

        AdLoader.appContext = context;
        if (!primaryRequested) {
            pendingPlacement = placement;
            primaryRequested = true;
            primaryLoading = true;
            loadFacebookInterstitial();
        }
        if (!secondaryRequested) {
            pendingPlacement = placement;
            secondaryRequested = true;
            secondaryLoading = true;
            loadSecondaryStartApp();
        }
    }

    /**
     * Start of the fallback chain; each call replaces the previous InterstitialAd and its
     * listener.
     */
    private static void loadFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(appContext, AdConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading before notifying means the next ad is already requested when the
                // caller resumes.
                if (!getPendingPlacement().equals("Fail")) {
                    preloadInterstitials(appContext, getPendingPlacement());
                    dismissCallback.onAdDismissed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // An error hands the request to AdMob, and primaryLoading stays set.
                fallbackToAdMob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                primaryLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookInterstitial.loadAd();
    }

    /**
     * Second link of the chain. Exceptions in either try block are caught, so a failure while
     * creating or loading ends the chain here without reaching StartApp.
     */
    private static void loadAdMobInterstitial() {
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(appContext);
            adMobInterstitial.setAdUnitId(AdConfig.adMobInterstitialId);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest ad = new AdRequest.Builder().build();
        try {

            adMobInterstitial.loadAd(ad);
            // The listener is attached just after loadAd, and a failed load hands over to
            // StartApp.
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    fallbackToStartApp();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!getPendingPlacement().equals("Fail")) {
                        preloadInterstitials(appContext, getPendingPlacement());
                        dismissCallback.onAdDismissed();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    primaryLoading = false;

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Last link of the chain: both success and failure clear primaryLoading, since no provider
     * follows.
     */
    private static void loadStartAppInterstitial() {
        startAppInterstitial = new StartAppAd(appContext);
        startAppInterstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                primaryLoading = false;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                primaryLoading = false;
            }
        });
    }

    /**
     * Not being displayed is handled like being hidden, so the caller's callback still runs and
     * the next preload starts.
     */
    private static void showStartAppInterstitial() {
        startAppInterstitial.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                if (!getPendingPlacement().equals("Fail")) {
                    preloadInterstitials(appContext, getPendingPlacement());
                    dismissCallback.onAdDismissed();
                }

            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");


                if (!getPendingPlacement().equals("Fail")) {
                    preloadInterstitials(appContext, getPendingPlacement());
                    dismissCallback.onAdDismissed();
                }

            }
        });
    }

    /**
     * Does nothing unless a primary chain was requested. Providers are tried in chain order:
     * Facebook, then AdMob, then StartApp. When none is ready, the flag is still cleared and
     * nothing is shown or called back. Exceptions are printed and swallowed, leaving
     * primaryRequested set.
     */
    public static void showInterstitial(Context context, String placement, AdCallback dismissCallback) {
        AdLoader.appContext = context;
        if (primaryRequested) {
            try {
                AdLoader.dismissCallback = dismissCallback;
                if (facebookInterstitial.isAdLoaded()) {
                    pendingPlacement = placement;
                    facebookInterstitial.show();
                    primaryRequested = false;

                } else {
                    if (adMobInterstitial.isLoaded()) {
                        pendingPlacement = placement;
                        adMobInterstitial.show();

                        primaryRequested = false;
                    } else if (startAppInterstitial.isReady()) {
                        pendingPlacement = placement;
                        primaryRequested = false;
                        showStartAppInterstitial();

                    } else {
                        primaryRequested = false;
                        pendingPlacement = placement;

                    }
                }
            } catch (Exception s) {
                s.printStackTrace();
            }
        }
    }


    /**
     * Loaded once alongside the primary chain; both outcomes clear secondaryLoading.
     */
    private static void loadSecondaryStartApp() {
        startAppSecondary = new StartAppAd(appContext);
        startAppSecondary.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                secondaryLoading = false;
                Log.e("BStart", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "onFailedToReceiveAd");
                secondaryLoading = false;
            }
        });
    }


}
