// Stand-in for the Google Mobile Ads (AdMob) banner size: c is the 320x50 banner and e the 300x250
// medium rectangle (sizes in dp).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize c = new AdSize(320, 50);
    public static final AdSize e = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
