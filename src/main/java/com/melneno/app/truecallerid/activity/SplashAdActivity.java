/*
 * Shows one full-screen ad at launch and then opens StartActivity. It tries Facebook, then AdMob,
 * then StartApp, and each network's failure callback starts the next load. Every end of the chain
 * calls goToStartActivity: an ad closed, hidden or not displayed, or the last network failing.
 * When AdHelper reports no connection, the ads are skipped and that method runs directly. The two
 * static ad fields let the show methods reach the objects the load methods created.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SplashAdActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    AdHelper networkUtil;
    /**
     * Static so the static showAdMobAd can reach it; it is null until loadAdMobAd runs.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static StartAppAd startAppAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // StartApp is initialised up front because loadStartAppAd may be called later from an
        // AdMob failure callback.
        StartAppSDK.init(this, AdConfig.startAppAppId,false);
        // Exceptions from the connectivity check or from starting the Facebook load are caught and
        // printed here.
        try {
            networkUtil = new AdHelper(this);
            if (networkUtil.isOnline()) {
                loadFacebookAd();
            } else {
                goToStartActivity();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Posts the switch 100 ms later on a Handler tied to the calling thread's looper. finish()
     * takes the splash off the back stack, so Back from StartActivity does not return to it.
     */
    public void goToStartActivity(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent home = new Intent(SplashAdActivity.this, StartActivity.class);
                startActivity(home);
                finish();
            }
        }, 100);
    }

    public void loadFacebookAd(){

        // Nothing is shown until onAdLoaded fires, so the splash stays up while the Facebook
        // request is pending.
        interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                goToStartActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB","Add Error");
                Log.e("FB",""+adError.getErrorMessage());
                // Ad error callback
                loadAdMobAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();

                Log.e("FB","Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Builds an AdMob interstitial with the configured unit id and test device, then requests it.
     * The listener chooses the next step: closing goes to StartActivity, a load failure moves on
     * to StartApp, and a successful load shows the ad through showAdMobAd.
     */
    public void loadAdMobAd(){
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(AdConfig.adMobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.adMobTestDevice).build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                goToStartActivity();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                loadStartAppAd();
                Log.e("AM","Add Error");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM","Add Loaded");
                showAdMobAd();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * This is the last network in the chain; a received ad is shown at once through
     * showStartAppAd.
     */
    private void loadStartAppAd(){
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","onReceiveAd");
                showStartAppAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","onFailedToReceiveAd");
                // no ad from any network: continue instead of staying on the splash screen
                goToStartActivity();
            }

        });
    }

    /**
     * Both adHidden and adNotDisplayed lead to StartActivity, so the app moves on whether or not
     * the ad actually appears.
     */
    private void showStartAppAd(){
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adHidden");
                goToStartActivity();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","adNotDisplayed");
                goToStartActivity();
            }
        });
    }
    /**
     * Shows the AdMob interstitial only when isLoaded reports it ready. Any exception, including a
     * null field before loadAdMobAd has run, is silently ignored.
     */
    public static void showAdMobAd() {
        try {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }
        }catch (Exception e){}
    }
}
