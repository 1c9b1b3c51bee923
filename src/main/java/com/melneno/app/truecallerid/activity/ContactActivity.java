/*
 * Lists the device contacts with a native ad. CallLogHelper.readContacts fills the static contacts
 * list, and BlockListAdapter then shows it in the view that bindViews binds.
 */
package com.melneno.app.truecallerid.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.melneno.app.truecallerid.adapter.BlockListAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // Views are bound before the contacts are read, because the adapter is set on
        // CallLogHelper.contactList and the ad loader uses the containers bound here.
        bindViews();

        CallLogHelper.readContacts(ContactActivity.this);

        // The adapter is created after readContacts so that it receives the filled contacts list.
        CallLogHelper.blockAdapter = new BlockListAdapter(ContactActivity.this, CallLogHelper.contacts);
        CallLogHelper.contactList.setAdapter(CallLogHelper.blockAdapter);

        NativeAdHelper.loadFacebookNative(ContactActivity.this, CallLogHelper.nativeAdContainer, CallLogHelper.freeImage);
    }

    private void bindViews() {
        CallLogHelper.contactList = findViewById(R.id.contactList);
        CallLogHelper.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CallLogHelper.freeImage = findViewById(R.id.imgFree);
        CallLogHelper.bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

}
