/*
 * Asks the user whether to leave the app while showing a Facebook native ad. Choosing yes finishes
 * the task's activities, choosing no opens StartActivity, and the back button does nothing.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ExitActivity extends AppCompatActivity {

    /**
     * freeImage is passed to NativeAdHelper together with the container that holds the native ad.
     */
    FrameLayout nativeAdContainer;
    ImageView freeImage;
    AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // The Facebook SDK and test device are set up before the native ad load below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        adHelper =new AdHelper(this);
        nativeAdContainer=findViewById(R.id.native_ad_container);
        freeImage=findViewById(R.id.imgFree);
        // Loads the native ad into the bound container; the views must be found first.
        NativeAdHelper.loadFacebookNative(this,nativeAdContainer,freeImage);

        findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                finishAffinity();
            }
        });

        findViewById(R.id.txt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity is opened on top of this screen. This screen is not finished, so
                // it stays in the back stack.
                startActivity(new Intent(ExitActivity.this,StartActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back is ignored; the user must choose yes or no
    }
}
