package com.melneno.app.truecallerid.activity;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Static settings widgets and the preferences with their editor; the editor must be committed or
 * applied for changes to persist.
 */
public class SettingsViews {

	public static ImageView iconImage;
	public static RelativeLayout settingsLayout;
	public static CheckBox notifyCheck, autoBlockCheck;
	public static TextView statusText, titleText, descText, valueText;

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;

	public static FrameLayout adContainer;
}
