/*
 * Static slots for the traffic map screen: TrafficFinderActivity sets helper and nativeAdContainer
 * in onCreate, and map and locationService once the map is ready.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.widget.FrameLayout;

import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.receivers.AppLocationService;
import com.google.android.gms.maps.GoogleMap;

public class MapHolder {
	
	public static GoogleMap map;
	public static FrameLayout nativeAdContainer;
	public static AdHelper helper;
	public static AppLocationService locationService;
	public static void setup(Activity activity) {
		
	}
	
}
