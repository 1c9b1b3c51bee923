// Stand-in for the Google Play services exception thrown when Google Play services are missing or out of date but can be fixed.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
