/*
 * Shows a home screen of icons, and each icon opens another activity: SearchActivity,
 * CallLogActivity, CallBlockActivity, CallBlockLogsActivity, ContactActivity, StdCodeActivity or
 * SettingsActivity. The views live in static HomeViews fields that bindViews fills and the click
 * handler reads. A tap either starts the target at once, when AdLoader.primaryLoading is true, or
 * first shows an interstitial and starts the target only from its onAdDismissed callback. On
 * creation the screen also preloads interstitials and loads a Facebook native ad.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class LocationActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById only finds views in the
        // current content.
        setContentView(R.layout.activity_location);
        // The Facebook SDK and test device are set up before the interstitial preload and native
        // ad load further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // Keeps an AdHelper bound to this activity in a static HomeViews field.
        HomeViews.helper = new AdHelper(this);

        // bindViews must come before setClickListeners, which sets listeners on the fields that
        // bindViews fills.
        bindViews();
        HomeViews.initViews(this);
        setClickListeners();

        // Preloads interstitials through AdLoader with the application context rather than the
        // activity.
        AdLoader.preloadInterstitials(getApplicationContext(),null);
        // The native ad needs nativeAdContainer and freeImage, which bindViews sets above.
        NativeAdHelper.loadFacebookNative(this, HomeViews.nativeAdContainer, HomeViews.freeImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * bind all the click listeners to view
     */
    private void setClickListeners() {
        // All seven icons share this listener, and onClick tells them apart by id.
        HomeViews.searchIcon.setOnClickListener(this);
        HomeViews.callLogIcon.setOnClickListener(this);
        HomeViews.callBlockIcon.setOnClickListener(this);
        HomeViews.blockLogIcon.setOnClickListener(this);
        HomeViews.contactIcon.setOnClickListener(this);
        HomeViews.stdIcon.setOnClickListener(this);
        HomeViews.settingsIcon.setOnClickListener(this);
    }

    /**
     * bind all view
     */
    private void bindViews() {

        // Each icon and ad view is stored in a static HomeViews field.
        HomeViews.searchIcon = findViewById(R.id.imgSearch);
        HomeViews.callLogIcon = findViewById(R.id.imgCallLog);
        HomeViews.callBlockIcon = findViewById(R.id.imgCallBlock);
        HomeViews.blockLogIcon = findViewById(R.id.imgBlockLog);
        HomeViews.contactIcon = findViewById(R.id.imgContact);
        HomeViews.stdIcon = findViewById(R.id.imgStd);
        HomeViews.settingsIcon = findViewById(R.id.imgSettings);
        HomeViews.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        HomeViews.freeImage = findViewById(R.id.imgFree);
        HomeViews.bannerAdContainer = findViewById(R.id.bannerAdContainer);

    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern. When primaryLoading is false an interstitial is shown
        // and the target starts only from onAdDismissed; when it is true the target starts at
        // once.
        switch (view.getId()) {
            case R.id.imgSearch:
                // Exceptions thrown while this branch runs are printed and swallowed. The try does
                // not cover an onAdDismissed call made after this method returns.
                try {
                    if (!AdLoader.primaryLoading) {

                        // Navigation in this branch waits for onAdDismissed, so if AdLoader never
                        // calls it, the tap opens nothing.
                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, SearchActivity.class));
                            }
                        });
                    } else {
                        // With primaryLoading true no ad is shown and SearchActivity opens
                        // directly.
                        startActivity(new Intent(LocationActivity.this, SearchActivity.class));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The settings icon follows the same pattern and opens SettingsActivity.
            case R.id.imgSettings:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, SettingsActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, SettingsActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The call log icon opens CallLogActivity, after the interstitial when one is shown.
            case R.id.imgCallLog:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, CallLogActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, CallLogActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens CallBlockActivity, with the same ad gate and exception handling.
            case R.id.imgCallBlock:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, CallBlockActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, CallBlockActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens CallBlockLogsActivity, with the same ad gate.
            case R.id.imgBlockLog:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, CallBlockLogsActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, CallBlockLogsActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens ContactActivity, with the same ad gate.
            case R.id.imgContact:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, ContactActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, ContactActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens StdCodeActivity, the last icon handled; any other view id falls through the
            // switch with no effect.
            case R.id.imgStd:
                try {
                    if (!AdLoader.primaryLoading) {

                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(LocationActivity.this, StdCodeActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(LocationActivity.this, StdCodeActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
