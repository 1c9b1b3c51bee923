package com.melneno.app.truecallerid.ads;

/*
Implement this interface then you let get callback when interstitial ad closed
 */
public interface AdCallback {
    /**
     * Called after an interstitial is closed, or when StartApp could not display one, unless the
     * placement is "Fail".
     */
    void onAdDismissed();
}
