/*
 * Static state for the number search result screen: views, layout sizes, per-country selection
 * flags, and the countryCode and numberSeries that CarrierLogoHelper.updateCarrierLogo reads.
 */
package com.melneno.app.truecallerid.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneno.app.truecallerid.ads.AdHelper;

public class ResultViews {
	public static FrameLayout nativeAdContainer;
	public static ImageView searchImage, freeImage;
	public static TextView malaysiaText, pakistanText, ukText, indiaText;
	public static RelativeLayout resultRow;
	/**
	 * Both start empty, not null, so updateCarrierLogo can call equalsIgnoreCase before any
	 * search; an empty code matches none of its branches.
	 */
	public static String countryCode = "", numberSeries = "";
	public static EditText searchInput;
	public static int widthValue, heightValue, paddingValue, marginValue;
	/**
	 * 1 while that country's button is the chosen one, 0 otherwise.
	 */
	public static int indiaSelected, ukSelected, pakistanSelected, malaysiaSelected;
	public static RelativeLayout bannerAdContainer;

	public static AdHelper helper;

}
