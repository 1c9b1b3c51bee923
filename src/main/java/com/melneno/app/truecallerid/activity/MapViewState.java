/*
 * Static state for a route screen: start and end points, text and list views, the travel-mode
 * radio buttons, and the numeric map types and request codes.
 */
package com.melneno.app.truecallerid.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneno.app.truecallerid.adapter.PathAdapter;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;

public class MapViewState {
	
	public static LatLng sourceLocation , destinationLocation;
	public static AVLoadingIndicatorView loadingIndicator;
	public static TextView sourceText, durationText, destinationText, noDataText;

	public static GoogleMap googleMap;
	public static AdHelper helper;
	/**
	 * 1 and 2 equal GoogleMap.MAP_TYPE_NORMAL and MAP_TYPE_SATELLITE, so they go straight to
	 * setMapType, as TrafficFinderActivity does with mapTypeNormal.
	 */
	public static int mapTypeNormal=1;
	public static int mapTypeSatellite=2;
	/**
	 * Request codes under which the place picker's results come back.
	 */
	public static int sourceRequestCode=1;
	/**
	 * Must differ from sourceRequestCode so the two results can be told apart.
	 */
	public static int destinationRequestCode=2;
	public static ListView pathList;
	public static RelativeLayout bannerAdContainer;
	public static LinearLayout dataLayout;
	public static FloatingActionButton showPathButton;
	public static PathAdapter pathAdapter;
	public static RadioButton driveRadio, walkRadio, bicycleRadio,
	busRadio;
}
