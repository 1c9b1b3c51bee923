/*
 * Keeps one screen's native ad container, four layouts, an image, the ad helper and the loaded
 * native ad's details in static fields; nothing in this class assigns them.
 */
package com.melneno.app.truecallerid.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melneno.app.truecallerid.ads.AdHelper;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

public class NativeAdViews {
	
	public static FrameLayout nativeAdContainer;
	public static LinearLayout startLayout, audioLayout, shareLayout, rateLayout;
	public static ImageView freeImage;
	public static AdHelper helper;
	public static NativeAdDetails nativeAd;
}
