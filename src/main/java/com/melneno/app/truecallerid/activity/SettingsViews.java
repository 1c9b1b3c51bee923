/*
 * Keeps the settings screen's check boxes, labels and ad views, plus a SharedPreferences instance
 * and its Editor, in static fields; an Editor's changes take effect only after commit or apply.
 */
package com.melneno.app.truecallerid.activity;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingsViews {

	public static ImageView freeImage;
	public static RelativeLayout bannerAdContainer;
	public static CheckBox outgoingCheck, incomingCheck;
	public static TextView incomingText, outgoingText, outgoingMessageText, incomingMessageText;

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;

	public static FrameLayout nativeAdContainer;
}
