/*
 * Shows the log of blocked calls read from BlockListDao, or an empty-state message when there are
 * none, with a native ad below. Views are stored in static fields of CallLogHelper.
 * CallLogActivity assigns the same fields from the same layout ids, so each screen rebinds them in
 * its own onCreate.
 */
package com.melneno.app.truecallerid.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.melneno.app.truecallerid.adapter.CallLogAdapter;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class CallBlockLogsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // bindViews must run before loadCallLogs, which reads the list and empty-text views that
        // bindViews sets.
        bindViews();
        loadCallLogs();

        NativeAdHelper.loadFacebookNative(CallBlockLogsActivity.this, CallLogHelper.nativeAdContainer, CallLogHelper.freeImage);
    }

    private void loadCallLogs() {
        // A new DAO is created for this single read and is not kept.
        CallLogHelper.blockedCalls = new BlockListDao(CallBlockLogsActivity.this).getBlockedCallLogs();

        // An empty array hides the list and shows the message, and in that case no adapter is set.
        if (CallLogHelper.blockedCalls.length > 0) {
            CallLogHelper.noBlockedCallsText.setVisibility(View.GONE);
            CallLogHelper.callLogList.setVisibility(View.VISIBLE);

            CallLogHelper.callLogAdapter = new CallLogAdapter(CallBlockLogsActivity.this, CallLogHelper.blockedCalls);
            CallLogHelper.callLogList.setAdapter(CallLogHelper.callLogAdapter);

        } else {
            CallLogHelper.noBlockedCallsText.setVisibility(View.VISIBLE);
            CallLogHelper.callLogList.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        CallLogHelper.callLogList = findViewById(R.id.callList);
        CallLogHelper.noBlockedCallsText = findViewById(R.id.txtNoData);
        CallLogHelper.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CallLogHelper.freeImage = findViewById(R.id.imgFree);
        CallLogHelper.bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

}
