/*
 * Shows the stored block list and lets the user unblock entries or go on to add new ones. onCreate
 * binds views and creates the ad helper and BlockListDao, all in static fields of CallLogHelper.
 * onResume reloads the blocked numbers from the DAO each time the screen returns, so entries added
 * in AddBlockListActivity appear. Opening the add screen may first show an interstitial ad.
 * Unblocking takes a row tap, then a tap on that row's unblock text, then a confirmation.
 */
package com.melneno.app.truecallerid.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeBannerHelper;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.melneno.app.truecallerid.e.CallBlockAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class CallBlockActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_block);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        // The helper must be stored before onResume runs, because onResume calls resume on it.
        CallLogHelper.helper=new AdHelper(this);
        CallLogHelper.bindViews(this);
        CallLogHelper.setListeners(this);
        CallLogHelper.blockRepository = new BlockListDao(this);

        AdLoader.preloadInterstitials(getApplicationContext(), null);
        NativeBannerHelper.loadFacebookNativeBanner(CallBlockActivity.this,CallLogHelper.nativeAdContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CallLogHelper.helper.resume();
        // The block list is read fresh on every resume rather than kept from onCreate.
        CallLogHelper.numbers = CallLogHelper.blockRepository.getBlockedNumbers();
        // The empty-list text is looked up here, so it is already set when the unblock dialog
        // later toggles it.
        CallLogHelper.noBlockedNumbersText = findViewById(R.id.txtNoData);
        Log.e("length", CallLogHelper.numbers.length + "");
        // When the list is empty the adapter is not replaced, so callBlockAdapter may still hold an older
        // array.
        if (CallLogHelper.numbers.length > 0) {
            CallLogHelper.noBlockedNumbersText.setVisibility(View.GONE);
            CallLogHelper.callBlockList.setVisibility(View.VISIBLE);

            CallLogHelper.callBlockAdapter = new CallBlockAdapter(CallBlockActivity.this, CallLogHelper.numbers);
            CallLogHelper.callBlockList.setAdapter(CallLogHelper.callBlockAdapter);
        } else {
            CallLogHelper.noBlockedNumbersText.setVisibility(View.VISIBLE);
            CallLogHelper.callBlockList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgAdd) {
            try {
                // When primaryLoading is false, the add screen opens only after the interstitial
                // is dismissed. When it is true, the add screen opens at once with no ad.
                if (!AdLoader.primaryLoading) {
                    AdLoader.showInterstitial(CallBlockActivity.this,"true", new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(CallBlockActivity.this, AddBlockListActivity.class));

                        }
                    });
                } else {
                    startActivity(new Intent(this, AddBlockListActivity.class));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
        // A row tap does not unblock anything by itself. It attaches a listener to that row's
        // unblock text, so the text responds only after its row has been tapped. Tapping the same
        // row again replaces the listener.
        TextView txtUnblock = view.findViewById(R.id.txtUnBlock);
        txtUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(CallBlockActivity.this).setTitle("Unblock")
                        .setMessage("Do You Want To UnBlock This Number..!!").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Entries are stored as "number;..." so the number is the first part
                        CallLogHelper.blockRepository.removeFromBlockList(CallLogHelper.numbers[position].split(";")[0]);
                        // After the removal the list is re-read and the adapter is rebuilt, using
                        // the same steps as onResume, so the list and the empty text match the new
                        // count.
                        CallLogHelper.numbers = CallLogHelper.blockRepository.getBlockedNumbers();

                        if (CallLogHelper.numbers.length > 0) {
                            CallLogHelper.noBlockedNumbersText.setVisibility(View.GONE);
                            CallLogHelper.callBlockList.setVisibility(View.VISIBLE);

                            CallLogHelper.callBlockAdapter = new CallBlockAdapter(CallBlockActivity.this, CallLogHelper.numbers);
                            CallLogHelper.callBlockList.setAdapter(CallLogHelper.callBlockAdapter);
                        } else {
                            CallLogHelper.noBlockedNumbersText.setVisibility(View.VISIBLE);
                            CallLogHelper.callBlockList.setVisibility(View.GONE);
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Choosing No only closes the dialog and leaves the block list unchanged.
                        dialogInterface.dismiss();

                    }
                }).show();
            }
        });
    }

}
