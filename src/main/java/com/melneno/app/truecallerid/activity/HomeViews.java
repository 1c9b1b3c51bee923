/*
 * Holds the home screen's icon views, ad containers and ad helper in static fields, so other
 * classes can reach them without an instance of any activity.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melneno.app.truecallerid.ads.AdHelper;

public class HomeViews {
	public static ImageView contactIcon;
	public static ImageView stdIcon, searchIcon, callLogIcon, callBlockIcon,
	blockLogIcon, settingsIcon, freeImage;
	public static FrameLayout nativeAdContainer;
	public static RelativeLayout bannerAdContainer;


	public static AdHelper helper;

	public static void initViews(Activity activity) {

	}
}
