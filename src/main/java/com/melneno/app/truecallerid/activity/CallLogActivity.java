/*
 * Reads the device call history and shows it in a list with a native ad. It reuses the
 * activity_call_log layout and binds its views into static CallLogHelper fields. The query result
 * goes to CallLogHelper.readCallLog, and the callLogs it produces feed CallHistoryAdapter.
 */
package com.melneno.app.truecallerid.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.melneno.app.truecallerid.adapter.CallHistoryAdapter;
import com.melneno.app.truecallerid.calllog.CallLogReader;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class CallLogActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        // Views are bound first because the adapter and the ad loader below read them from
        // CallLogHelper.
        bindViews();

        // The query result is handed straight to readCallLog, which fills CallLogHelper.callLogs
        // for the adapter, and is closed after it.
        Cursor managedCursor = CallLogReader.queryCallLog(getContentResolver());

        CallLogHelper.readCallLog(managedCursor);
        managedCursor.close();

        // The adapter is built after the cursor is closed, so it works from the collected callLogs
        // and not from the cursor.
        CallLogHelper.callHistoryAdapter = new CallHistoryAdapter(CallLogActivity.this, CallLogHelper.callLogs);
        CallLogHelper.callHistoryList.setAdapter(CallLogHelper.callHistoryAdapter);
        NativeAdHelper.loadFacebookNative(CallLogActivity.this, CallLogHelper.nativeAdContainer, CallLogHelper.freeImage);
    }


    private void bindViews() {
        CallLogHelper.callHistoryList = findViewById(R.id.callList);
        CallLogHelper.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CallLogHelper.freeImage = findViewById(R.id.imgFree);
        CallLogHelper.bannerAdContainer = findViewById(R.id.bannerAdContainer);

    }
}
