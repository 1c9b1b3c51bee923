/*
 * Reads and writes two first-run flags as strings in a private SharedPreferences file, returning
 * an empty string for any flag never set.
 */
package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public String firstTimeLoadingKey = "isFirstTimeLoading";
    public String firstTimePermissionKey = "isFirstTimePermission";

    /**
     * One editor is created here and reused by both setters, and each setter commits
     * synchronously.
     */
    public UserPrefs(Context context) {
        preferences = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getFirstTimeLoading() {
        return preferences.getString(firstTimeLoadingKey, "");
    }

    public void setFirstTimeLoading(String status) {
        editor.putString(firstTimeLoadingKey, status).commit();
    }

    public String getFirstTimePermission() {
        return preferences.getString(firstTimePermissionKey, "");
    }

    public void setFirstTimePermission(String status) {
        editor.putString(firstTimePermissionKey, status).commit();
    }
}
