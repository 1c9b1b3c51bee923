package com.melneno.app.truecallerid.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneno.app.truecallerid.ads.AdHelper;

public class ResultViews {
	public static FrameLayout adFrame;
	public static ImageView logoImage, closeIcon;
	public static TextView typeText, nameText, numberText, titleText;
	public static RelativeLayout resultRow;
	/**
	 * Both start empty rather than null, so equalsIgnoreCase calls on countryCode are safe before
	 * a lookup sets it.
	 */
	public static String countryCode = "", carrierName = "";
	public static EditText searchInput;
	public static int widthValue, heightValue, paddingValue, marginValue;
	/**
	 * 1 while that country's button is the chosen one, 0 otherwise.
	 */
	public static int indiaSelected, ukSelected, pakistanSelected, malaysiaSelected;
	public static RelativeLayout bannerAdContainer;

	public static AdHelper prefsHelper;

}
