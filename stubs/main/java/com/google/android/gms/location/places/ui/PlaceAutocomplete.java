// Stand-in for the Google Places SDK's place picker. IntentBuilder(mode).build(activity) gives an
// Intent with action ACTION_PICK_PLACE (no activity here answers it; a test supplies the result).
// The picker's result Intent carries the picked place in the extras named below; getPlace builds
// the Place from them and getStatus reads the status message.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceAutocomplete {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_LATITUDE = "place_latitude";
    public static final String EXTRA_PLACE_LONGITUDE = "place_longitude";
    public static final String EXTRA_STATUS_MESSAGE = "status_message";

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent data) {
        return new Place(data.getStringExtra(EXTRA_PLACE_NAME),
                new LatLng(data.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0),
                        data.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0)));
    }

    public static String getStatus(Context context, Intent data) {
        return data.getStringExtra(EXTRA_STATUS_MESSAGE);
    }

    public static class IntentBuilder {

        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        /**
         * Never throws here; the SDK throws these when Google Play services are missing or out of
         * date.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE).putExtra(EXTRA_MODE, mode);
        }
    }
}
