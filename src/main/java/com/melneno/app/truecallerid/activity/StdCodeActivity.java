/*
 * Looks up STD codes by city name or by code through an autocomplete field, and saves each
 * confirmed pair into a list backed by BlockListDao. Two floating action buttons switch mode; each
 * rebuilds CitySearchHelper.cityCodes as a map from the typed side to the other side and fills the
 * suggestions with the typed side's values. Picking a suggestion sets selectedCity, and the search
 * image then stores name and code, in that order, and rebuilds the list. Every list refresh, on
 * resume, after adding and after a long-press delete, builds a new adapter from getAll(). All
 * shared state sits in static CitySearchHelper fields.
 */
package com.melneno.app.truecallerid.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.CitySearchAdapter;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.CountryData;
import com.melneno.app.truecallerid.ads.NativeBannerHelper;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.melneno.app.truecallerid.f.KeyValue;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class StdCodeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_code);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // The DAO has to exist before onResume, which reads every stored row right after onCreate.
        CitySearchHelper.codeDb = new BlockListDao(this);

        initViews();
        setClickListeners();
        // Runs after initViews and setClickListeners, once the CitySearchHelper views are set.
        CitySearchHelper.setupCitySearch(this);
        NativeBannerHelper.loadFacebookNativeBanner(this,CitySearchHelper.nativeAdContainer);
    }

    private void setClickListeners() {
        CitySearchHelper.citySearchButton.setOnClickListener(this);
        CitySearchHelper.codeSearchButton.setOnClickListener(this);
        CitySearchHelper.searchImage.setOnClickListener(this);
        // Only a long-press listener is attached to the saved list; plain taps on its rows are not
        // handled here.
        CitySearchHelper.cityList.setOnItemLongClickListener(this);
    }

    private void initViews() {
        CitySearchHelper.codeSearchButton = findViewById(R.id.action_b);
        CitySearchHelper.citySearchButton = findViewById(R.id.action_a);
        CitySearchHelper.cityInput = findViewById(R.id.autoNumber);
        CitySearchHelper.searchImage = findViewById(R.id.imgSearch);
        CitySearchHelper.cityList = findViewById(R.id.searchList);
        CitySearchHelper.fabMenu = findViewById(R.id.multiple_actions);
        CitySearchHelper.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CitySearchHelper.bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from the database each time the screen returns. An empty result leaves
        // whatever adapter the list already had.
        ArrayList<KeyValue> codeList = CitySearchHelper.codeDb.getAll();
        if (codeList.size()>0){
            CitySearchHelper.cityAdapter = new CitySearchAdapter(StdCodeActivity.this,codeList);
            CitySearchHelper.cityList.setAdapter(CitySearchHelper.cityAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_a:
                // City mode. Clearing selectedCity means a suggestion picked in the other mode
                // cannot be saved with its meaning swapped.
                CitySearchHelper.searchByCity =true;
                CitySearchHelper.selectedCity = null;
                if (CitySearchHelper.fabMenu.isExpanded()){
                    CitySearchHelper.fabMenu.collapse();
                }
                CitySearchHelper.cityInput.setHint("Enter City Name");
                CitySearchHelper.cityInput.setText("");
                CitySearchHelper.cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
                CitySearchHelper.cityCodes =new HashMap<String, String>();
                // Maps each cityNames[k] to paddedCodes[k] at the same index. The loop runs over
                // paddedCodes.length, so cityNames must be at least that long, and a repeated name
                // keeps only its last code. Every pass sets the same adapter of all names, with
                // suggestions after one typed character.
                for(int k=0;k<CitySearchHelper.paddedCodes.length;k++)
                {
                    CitySearchHelper.cityCodes.put(CountryData.cityNames[k],CitySearchHelper.paddedCodes[k]);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(StdCodeActivity.this, R.layout.text,CountryData.cityNames);
                    adapter.setDropDownViewResource(R.layout.text);
                    CitySearchHelper.cityInput.setThreshold(1);
                    CitySearchHelper.cityInput.setAdapter(adapter);
                    CitySearchHelper.cityInput.setOnItemClickListener(this);

                }
                break;
            case R.id.action_b:
                // Code mode mirrors city mode with the map reversed (code to name), numeric input
                // and codes as suggestions. A repeated code keeps only its last name.
                CitySearchHelper.searchByCity = false;
                CitySearchHelper.selectedCity = null;
                CitySearchHelper.cityInput.setHint("Enter STD Code");
                CitySearchHelper.cityInput.setText("");
                CitySearchHelper.cityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (CitySearchHelper.fabMenu.isExpanded()){
                    CitySearchHelper.fabMenu.collapse();
                }
                CitySearchHelper.cityCodes =new HashMap<String, String>();
                for(int k=0;k<CitySearchHelper.paddedCodes.length;k++)
                {
                    CitySearchHelper.cityCodes.put(CitySearchHelper.paddedCodes[k],CountryData.cityNames[k]);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(StdCodeActivity.this, R.layout.text,CitySearchHelper.paddedCodes);
                    adapter.setDropDownViewResource(R.layout.text);
                    CitySearchHelper.cityInput.setThreshold(1);
                    CitySearchHelper.cityInput.setAdapter(adapter);
                    CitySearchHelper.cityInput.setOnItemClickListener(this);
                }
                break;
            case R.id.imgSearch:
                try {
                    // selectedCity holds the tapped suggestion: a name in city mode and a code in
                    // code mode. Both branches pass the name first and the code second. Text typed
                    // without picking a suggestion is not used. If selectedCity is still null, or
                    // no mode has built cityCodes yet, the resulting exception is caught and only
                    // the toast appears.
                    if(CitySearchHelper.searchByCity) {
                        Log.e("final",CitySearchHelper.selectedCity.toString()+CitySearchHelper.cityCodes.get(CitySearchHelper.selectedCity.toString()));
                        CitySearchHelper.codeDb.add(CitySearchHelper.selectedCity.toString(),CitySearchHelper.cityCodes.get(CitySearchHelper.selectedCity.toString()));
                        CitySearchHelper.cityAdapter = new CitySearchAdapter(StdCodeActivity.this,CitySearchHelper.codeDb.getAll());
                        CitySearchHelper.cityList.setAdapter(CitySearchHelper.cityAdapter);
                    }else {
                        CitySearchHelper.codeDb.add(CitySearchHelper.cityCodes.get(CitySearchHelper.selectedCity.toString()),CitySearchHelper.selectedCity.toString());
                        CitySearchHelper.cityAdapter = new CitySearchAdapter(StdCodeActivity.this,CitySearchHelper.codeDb.getAll());
                        CitySearchHelper.cityList.setAdapter(CitySearchHelper.cityAdapter);
                    }
                }catch(Exception e)
                {
                    Toast.makeText(StdCodeActivity.this, "No Matches Found.Please check entered details", Toast.LENGTH_LONG).show();
                }
                break;
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both fields receive the same tapped string; whether it is a name or a code depends on
        // the current mode.
        CitySearchHelper.selectedCity = (String) parent.getItemAtPosition(position);
        CitySearchHelper.selectedCode = (String) parent.getItemAtPosition(position);


    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new AlertDialog.Builder(this)
            .setTitle("STD CODE")
            .setMessage("Do You Want To Delete This Record..!!")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The row is found by its position in a fresh getAll() list, which matches the
                    // tapped row only while that order equals the one the adapter was built from.
                    // The record is removed by its id and the list is rebuilt.
                    CitySearchHelper.codeDb.remove(CitySearchHelper.codeDb.getAll().get(position).getId());
                    CitySearchHelper.cityAdapter = new CitySearchAdapter(StdCodeActivity.this,CitySearchHelper.codeDb.getAll());
                    CitySearchHelper.cityList.setAdapter(CitySearchHelper.cityAdapter);
                }

            })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();

        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
