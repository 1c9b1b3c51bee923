/*
 * Home screen that sets up the Facebook SDK and app event logging, and registers the configured
 * Facebook ads test device. On the first launch only, it opens a brand-specific auto-start
 * settings screen. onCreate then looks up the views and wires click listeners on four images. It
 * also starts preloading interstitials and loads a native ad into nativeAdContainer, passing
 * imgFree. Each of the four images opens its own activity; when AdLoader.primaryLoading is false,
 * that navigation waits until an interstitial is dismissed.
 */
package com.melneno.app.truecallerid.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.melneno.app.truecallerid.ads.UserPrefs;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    AdHelper adManager;
    private ImageView imgAround, imgTraffic, imgDistance, imgLocation, imgFree;
    FrameLayout nativeAdContainer;
    RelativeLayout bannerAdContainer;
    /**
     * Holds the first-launch flag read and written in onCreate.
     */
    UserPrefs preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        adManager = new AdHelper(this);
        preferences = new UserPrefs(MainActivity.this);
        // An empty stored value marks the first launch. After the settings screen is opened the
        // value becomes "True", so later launches skip this block.
        if (preferences.getFirstTimePermission().equals("")) {
            openAutoStartSettings();
            preferences.setFirstTimePermission("True");
        }
        // Must run before setClickListeners and loadFacebookNative, because both read the view
        // fields that findViews fills; called earlier, they would see null.
        findViews();
        setupPlaceholder();
        setClickListeners();
        AdLoader.preloadInterstitials(getApplicationContext(), null);
        NativeAdHelper.loadFacebookNative(MainActivity.this, nativeAdContainer, imgFree);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The brand is compared case-insensitively against three values, and each branch targets an
     * explicit package and activity class. Any other brand opens nothing, yet the caller still
     * records the flag.
     */
    private void openAutoStartSettings() {
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            startActivity(intent);
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            startActivity(intent);
        } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            startActivity(intent);
        }
    }

    /**
     * imgFree gets no click listener here; it is looked up only so it can be passed to the native
     * ad loader.
     */
    private void findViews() {
        imgAround = findViewById(R.id.imgAround);
        imgTraffic = findViewById(R.id.imgTraffic);
        imgDistance = findViewById(R.id.imgDistance);
        imgLocation = findViewById(R.id.imgLocation);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        imgFree = findViewById(R.id.imgFree);

    }

    private void setClickListeners() {
        imgAround.setOnClickListener(this);
        imgTraffic.setOnClickListener(this);
        imgDistance.setOnClickListener(this);
        imgLocation.setOnClickListener(this);
    }


    private void setupPlaceholder() {
    }

    @Override
    public void onBackPressed() {
        // Closes this activity directly, so back always leaves the home screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // All four cases follow one pattern and differ only in the target activity.
        switch (v.getId()) {
            case R.id.imgAround:
                try {
                    // When primaryLoading is false, the interstitial is shown and the next screen
                    // starts only from onAdDismissed. When it is true, the screen starts at once
                    // with no ad.
                    if (!AdLoader.primaryLoading) {
                        AdLoader.showInterstitial(MainActivity.this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(MainActivity.this, NearByActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, NearByActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.imgTraffic:
                try {
                    if (!AdLoader.primaryLoading) {
                        AdLoader.showInterstitial(MainActivity.this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(MainActivity.this, TrafficFinderActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, TrafficFinderActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgDistance:
                try {
                    if (!AdLoader.primaryLoading) {
                        AdLoader.showInterstitial(MainActivity.this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(MainActivity.this, DistanceFinderActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, DistanceFinderActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgLocation:
                try {
                    if (!AdLoader.primaryLoading) {
                        AdLoader.showInterstitial(MainActivity.this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(new Intent(MainActivity.this, LocationActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, LocationActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
