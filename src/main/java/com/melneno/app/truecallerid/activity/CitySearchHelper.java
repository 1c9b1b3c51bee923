/*
 * Prepares a city search box. setupCitySearch prefixes every code in CountryData.codes with 0 and
 * switches cityInput to plain text entry with a city hint. It then maps each city name to the code
 * at the same index and attaches a drop-down of all city names that opens after one typed
 * character. cityInput must be bound first, and the activity must implement
 * AdapterView.OnItemClickListener.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.text.InputType;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.CitySearchAdapter;
import com.melneno.app.truecallerid.ads.CountryData;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.HashMap;

public class CitySearchHelper {
	public static AutoCompleteTextView cityInput;
	 public static HashMap<String, String> cityCodes;
	 public static String selectedCity, selectedCode;
	 public static ListView cityList;
	public static CitySearchAdapter cityAdapter;
	public static BlockListDao codeDb;
	public static FloatingActionsMenu fabMenu;
	public static FloatingActionButton citySearchButton, codeSearchButton;
	public static FrameLayout nativeAdContainer;
	public static RelativeLayout bannerAdContainer;
	public static ImageView searchImage;
	
	/**
	 * Sized from CountryData.codes at class load, so cityNames must have at least as many entries as
	 * codes.
	 */
	public static String[] paddedCodes = new String[CountryData.codes.length];
	public static boolean searchByCity = true;
	 
	public static void setupCitySearch(Activity activity) {
		for (int i = 0; i < CountryData.codes.length; i++) {
			// Example: a code "22" is stored as "022".
			paddedCodes[i] = "0" + CountryData.codes[i];
		}
		cityInput.setHint("Enter City Name");
		cityInput.setText("");
		cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
		cityCodes = new HashMap<String, String>();
		for (int i = 0; i < paddedCodes.length; i++) {
			// Names and codes pair by index; a repeated city name keeps the code of its last
			// occurrence.
			cityCodes.put(CountryData.cityNames[i], paddedCodes[i]);

			// Each pass builds and attaches a new adapter over the whole name array, so the one
			// from the final pass is the one that stays attached.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					R.layout.text, CountryData.cityNames);
			adapter.setDropDownViewResource(R.layout.text);

			cityInput.setThreshold(1);
			cityInput.setAdapter(adapter);
			cityInput.setOnItemClickListener((AdapterView.OnItemClickListener) activity);
		}

	}
}
