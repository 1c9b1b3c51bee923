/*
 * Shows two check controls, out_check and in_check, and saves each one's state under its own key
 * in the private call_setings preferences file. initViews opens those preferences and creates one
 * shared editor. restoreCheckStates then loads both values, defaulting to true, and only after
 * that are listeners attached. Each later toggle writes its own key and commits at once.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        initViews();
        // Must come after initViews, which creates prefs, and before setCheckListeners: setChecked
        // fires the change listener, so the reverse order would commit the restored values
        // straight back.
        restoreCheckStates();
        setCheckListeners();

        // freeImage is looked up here, outside initViews, but still before the native ad call that
        // receives it.
        SettingsViews.freeImage = findViewById(R.id.imgFree);
        NativeAdHelper.loadFacebookNative(this,SettingsViews.nativeAdContainer,SettingsViews.freeImage);
    }

    private void setCheckListeners() {
        SettingsViews.outgoingCheck.setOnCheckedChangeListener(this);
        SettingsViews.incomingCheck.setOnCheckedChangeListener(this);
    }

    private void restoreCheckStates() {
        SettingsViews.incomingCheck.setChecked(SettingsViews.prefs.getBoolean("in_call_value",true));
        SettingsViews.outgoingCheck.setChecked(SettingsViews.prefs.getBoolean("out_call_value",true));
    }

    private void initViews() {
        SettingsViews.incomingText = findViewById(R.id.txtIncomming);
        SettingsViews.outgoingText = findViewById(R.id.txtOutgoing);
        SettingsViews.outgoingMessageText = findViewById(R.id.txtOutgoingMessage);
        SettingsViews.incomingMessageText = findViewById(R.id.txtIncommingMessage);
        SettingsViews.outgoingCheck = findViewById(R.id.out_check);
        SettingsViews.incomingCheck = findViewById(R.id.in_check);
        SettingsViews.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        SettingsViews.bannerAdContainer = findViewById(R.id.bannerAdContainer);
        SettingsViews.prefs = getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        // One editor is created here and reused for every later toggle.
        SettingsViews.prefsEditor = SettingsViews.prefs.edit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case stores only its own key; commit writes synchronously on the calling thread and
        // its boolean result is not checked.
        switch (buttonView.getId()){
            case R.id.out_check:
                SettingsViews.prefsEditor.putBoolean("out_call_value",isChecked);
                SettingsViews.prefsEditor.commit();
                break;
            case R.id.in_check:
                SettingsViews.prefsEditor.putBoolean("in_call_value",isChecked);
                SettingsViews.prefsEditor.commit();
                break;
        }
    }
}
