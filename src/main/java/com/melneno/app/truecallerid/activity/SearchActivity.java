/*
 * Lets the user pick one of four country buttons and type a number series, then opens
 * DetailsActitity, usually after an interstitial ad. onCreate sets up the Facebook SDK, keeps
 * every view in static ResultViews fields, and registers this activity as the single click
 * listener. It then starts interstitial preloading and loads a native ad into the container that
 * initViews found. onClick keeps one country highlighted through per-country counters in
 * ResultViews and checks the country code and input length before navigating. Because the views
 * live in shared static fields, initViews must run before anything that reads them.
 */
package com.melneno.app.truecallerid.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        ResultViews.helper = new AdHelper(this);

        // Order matters: setClickListeners and the native ad load below both dereference
        // ResultViews fields that initViews fills, so moving either call above it would use null
        // views.
        initViews();
        setClickListeners();

        setupPlaceholder();
        // Interstitial loading starts here with no callback, before the search tap that may show
        // one; the same call appears in StartActivity.
        AdLoader.preloadInterstitials(getApplicationContext(), null);
        // Fills nativeAdContainer with a Facebook native ad and passes freeImage along; both
        // references come from initViews.
        NativeAdHelper.loadFacebookNative(this,ResultViews.nativeAdContainer,ResultViews.freeImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupPlaceholder(){
    }

    /**
     * Every view this screen uses is stored in a static ResultViews field rather than an instance
     * field, so every later access in this class goes through that holder.
     */
    private void initViews() {
        ResultViews.indiaText = findViewById(R.id.txtIndia);
        ResultViews.ukText = findViewById(R.id.txtUk);
        ResultViews.pakistanText = findViewById(R.id.txtPakistan);
        ResultViews.malaysiaText = findViewById(R.id.txtMalaysia);
        ResultViews.searchImage = findViewById(R.id.imgSearch);
        ResultViews.searchInput = findViewById(R.id.etxNumber);
        ResultViews.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        ResultViews.freeImage = findViewById(R.id.imgFree);
        ResultViews.bannerAdContainer = findViewById(R.id.bannerAdContainer);


    }

    /**
     * All five views share this activity as listener; onClick tells them apart by view id. The
     * native and banner containers get no listener.
     */
    private void setClickListeners() {
        ResultViews.indiaText.setOnClickListener(this);
        ResultViews.ukText.setOnClickListener(this);
        ResultViews.pakistanText.setOnClickListener(this);
        ResultViews.malaysiaText.setOnClickListener(this);
        ResultViews.searchImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Assigned only in the search branch; it stays null for the four country buttons.
        Intent details = null;
        switch (v.getId()) {
            case R.id.txtIndia:
                // A tap on the already selected country does nothing, because its counter is
                // non-zero. Otherwise the tapped button gets the accent colour and selected
                // background, and the other three go back to white text on the normal background.
                // The tapped counter moves from 0 to 1 and the others reset to 0, so after any
                // country tap only that country's counter is non-zero and countryCode matches it.
                if (ResultViews.indiaSelected==0){//not selected
                    ResultViews.countryCode="91";
                    ResultViews.indiaText.setTextColor(getColor(R.color.colorAccent));
                    ResultViews.indiaText.setBackground(getDrawable(R.drawable.button_selected));

                    ResultViews.ukText.setTextColor(getColor(R.color.white));
                    ResultViews.ukText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.pakistanText.setTextColor(getColor(R.color.white));
                    ResultViews.pakistanText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.malaysiaText.setTextColor(getColor(R.color.white));
                    ResultViews.malaysiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.indiaSelected++;

                    //reset other values
                    ResultViews.ukSelected =0;
                    ResultViews.pakistanSelected =0;
                    ResultViews.malaysiaSelected = 0;
                }
                break;
            case R.id.txtUk:
                // Same pattern as the first country, with code 44 and the uk counter.
                if (ResultViews.ukSelected==0){//not selected
                    ResultViews.countryCode="44";
                    ResultViews.ukText.setTextColor(getColor(R.color.colorAccent));
                    ResultViews.ukText.setBackground(getDrawable(R.drawable.button_selected));

                    ResultViews.indiaText.setTextColor(getColor(R.color.white));
                    ResultViews.indiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.pakistanText.setTextColor(getColor(R.color.white));
                    ResultViews.pakistanText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.malaysiaText.setTextColor(getColor(R.color.white));
                    ResultViews.malaysiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.ukSelected++;

                    //reset other values
                    ResultViews.pakistanSelected =0;
                    ResultViews.malaysiaSelected = 0;
                    ResultViews.indiaSelected = 0;
                }

                break;
            case R.id.txtPakistan:
                // Same pattern, with code 92 and the pakistan counter.
                if (ResultViews.pakistanSelected==0){//not selected
                    ResultViews.countryCode="92";
                    ResultViews.pakistanText.setTextColor(getColor(R.color.colorAccent));
                    ResultViews.pakistanText.setBackground(getDrawable(R.drawable.button_selected));

                    ResultViews.malaysiaText.setTextColor(getColor(R.color.white));
                    ResultViews.malaysiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.indiaText.setTextColor(getColor(R.color.white));
                    ResultViews.indiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.ukText.setTextColor(getColor(R.color.white));
                    ResultViews.ukText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.pakistanSelected++;

                    //reset other values
                    ResultViews.malaysiaSelected = 0;
                    ResultViews.indiaSelected = 0;
                    ResultViews.ukSelected =0;
                }

                break;
            case R.id.txtMalaysia:
                // Same pattern, with code 60 and the malaysia counter.
                if (ResultViews.malaysiaSelected==0){//not selected
                    ResultViews.countryCode="60";
                    ResultViews.malaysiaText.setTextColor(getColor(R.color.colorAccent));
                    ResultViews.malaysiaText.setBackground(getDrawable(R.drawable.button_selected));

                    ResultViews.indiaText.setTextColor(getColor(R.color.white));
                    ResultViews.indiaText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.ukText.setTextColor(getColor(R.color.white));
                    ResultViews.ukText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.pakistanText.setTextColor(getColor(R.color.white));
                    ResultViews.pakistanText.setBackground(getDrawable(R.drawable.button_normal));

                    ResultViews.malaysiaSelected++;

                    //reset other values
                    ResultViews.indiaSelected = 0;
                    ResultViews.ukSelected =0;
                    ResultViews.pakistanSelected =0;
                }
                break;
            case R.id.imgSearch:

                // While countryCode is empty, only a toast is shown; no input is read and no
                // intent is started.
                if (ResultViews.countryCode.equals("")){
                    Toast.makeText(this, "Please Select Country First", Toast.LENGTH_LONG).show();
                }else{
                    details = new Intent(SearchActivity.this, DetailsActitity.class);
                    // The series reaches the details screen through the static
                    // ResultViews.numberSeries field, not an intent extra, so it has to be set
                    // here before the activity is started.
                    ResultViews.numberSeries = ResultViews.searchInput.getText().toString();

                    // Only inputs of exactly 4 or 10 characters go on. A 10-character entry is cut
                    // to its first 4, so 9876543210 becomes 9876 and both cases leave a
                    // 4-character series. Length counts characters as typed; nothing here checks
                    // that they are digits.
                    if (ResultViews.numberSeries.length()==4||ResultViews.numberSeries.length()==10){
                        if (ResultViews.numberSeries.length()==10){
                            ResultViews.numberSeries = ResultViews.numberSeries.substring(0,4);
                            Log.d("mobile",ResultViews.numberSeries);

                        }
                        try {
                            // When AdLoader.primaryLoading is false, the details screen opens only
                            // from the interstitial's onAdDismissed callback. When it is true, the
                            // screen opens at once with no ad.
                            if (!AdLoader.primaryLoading){
                                // The anonymous callback can only capture an effectively final
                                // variable, so details is copied here.
                                final Intent finalDetails = details;
                                AdLoader.showInterstitial(this, "true", new AdCallback() {
                                    @Override
                                    public void onAdDismissed() {
                                        SearchActivity.this.startActivity(finalDetails);
                                    }
                                });
                            }else {
                                startActivity(details);
                            }

                        }catch (Exception e){
                            // Any exception from showing the ad or starting the activity is only
                            // printed, and the user stays on this screen.
                            e.printStackTrace();
                        }
                    }else if(ResultViews.numberSeries.length()>4&&ResultViews.numberSeries.length()<10){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Confirm");
                        alertDialog.setMessage("Please enter a valid mobile Number");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();

                    }else if(ResultViews.numberSeries.length()<4){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Confirm");
                        alertDialog.setMessage("Please enter a valid mobile Number");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    }else if (ResultViews.numberSeries.length()>10){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Confirm");
                        alertDialog.setMessage("Please enter a valid mobile Number");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    }

                }

                break;
        }

    }
}
