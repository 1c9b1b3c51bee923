// Stand-in for the StartApp SDK's common ad type, handed to every listener callback.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
