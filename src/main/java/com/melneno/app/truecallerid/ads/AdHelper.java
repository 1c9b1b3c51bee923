package com.melneno.app.truecallerid.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Per-screen ad helper: tells whether the device is online and hands the screen's resume on to
 * its StartApp ad.
 */
public class AdHelper {

    private Context context;
    private StartAppAd startAppAd;

    public AdHelper(Context context) {
        this.context = context;
        // Each helper has its own StartAppAd for the screen that created it.
        startAppAd = new StartAppAd(context);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void resume() {
        startAppAd.onResume();
    }
}
