/*
 * Drives the number search flow under Robolectric. Each test opens SearchActivity, taps a country,
 * types a number and follows the started intents into DetailsActitity and MapActivity, then checks
 * the logo, the location text, the dialogs and the map URI. The helpers are meant to run in order:
 * search clicks and flushes the main looper, then follow takes the next started intent from the
 * shadow and builds the expected activity from it. The country choice lives in ResultViews
 * statics, so the @Before method clears them and one test's pick cannot leak into the next.
 */
package com.melneno.app.truecallerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneno.app.truecallerid.activity.DetailsActitity;
import com.melneno.app.truecallerid.activity.MapActivity;
import com.melneno.app.truecallerid.activity.ResultViews;
import com.melneno.app.truecallerid.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Number search, SearchActivity -> DetailsActitity -> MapActivity, over the shipped
 * truecall asset (e.g. 91/9810 AIRTEL Delhi Telecom Region, 92/3001 Mobilink Pakistan).
 */
@RunWith(RobolectricTestRunner.class)
public class NumberSearchTest {

    /** The choice of country lives in statics; a new app process starts with none chosen. */
    @Before
    public void freshProcess() {
        // Empty strings and zero flags stand for no country chosen. Without this reset, a country
        // tapped in an earlier test would still count as selected in the no-country case.
        ResultViews.countryCode = "";
        ResultViews.numberSeries = "";
        // One chained assignment sets all four country flags to 0.
        ResultViews.indiaSelected = ResultViews.ukSelected = ResultViews.pakistanSelected = ResultViews.malaysiaSelected = 0;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so work posted by clicks or activity
        // starts is done before assertions read its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the search screen, taps the country (if any), types the number and taps search. */
    private static SearchActivity search(int countryId, String number) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Flushed before any click so that work posted during setup has already run.
        idle();
        // Passing 0 skips the country tap, which is how the no-country case is exercised.
        if (countryId != 0) {
            search.findViewById(countryId).performClick();
        }
        ((EditText) search.findViewById(R.id.etxNumber)).setText(number);
        search.findViewById(R.id.imgSearch).performClick();
        idle();
        return search;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next navigation in order. Call follow once per started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new activity is built from the intent the app actually sent, so its extras (such as
        // "region") reach onCreate unchanged.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    private static void assertLogo(Activity details, int drawable) {
        ImageView logo = details.findViewById(R.id.imgProvider);
        // Compares the resource id the drawable was created from, because drawable objects cannot
        // be compared for equality.
        assertEquals(drawable, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    private static String location(Activity details) {
        return ((TextView) details.findViewById(R.id.txtLocation)).getText().toString();
    }

    @Test
    public void indiaNumberShowsOperatorAndRegionAndOpensItsMap() {
        SearchActivity search = search(R.id.txtIndia, "9810123456");
        DetailsActitity details = follow(search, DetailsActitity.class);
        assertLogo(details, R.drawable.airtel);
        assertEquals("Delhi Telecom Region", location(details));

        details.findViewById(R.id.llMap).performClick();
        // peek leaves the intent queued so that follow can still consume it two lines down.
        Intent toMap = shadowOf(details).peekNextStartedActivity();
        assertEquals("Delhi Telecom Region", toMap.getStringExtra("region"));
        MapActivity map = follow(details, MapActivity.class);

        // MapActivity starts an ACTION_VIEW geo intent during setup and finishes itself. The
        // expected URI has the comma encoded as %2C, the spaces as %20 and zoom 16.
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("geo:28.6139,77.209?q=28.6139%2C77.209(Delhi%20Telecom%20Region)&z=16", geo.getDataString());
        assertTrue(map.isFinishing());

        // A second map, built straight from a hand-made intent, checks that another region name
        // yields other coordinates. Only the URI prefix is compared.
        Intent punjab = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("region", "Punjab Telecom Region");
        MapActivity punjabMap = Robolectric.buildActivity(MapActivity.class, punjab).setup().get();
        assertTrue(shadowOf(punjabMap).getNextStartedActivity().getDataString().startsWith("geo:30.79,76.78?"));
    }

    @Test
    public void pakistanNumberShowsCountryTextAndItsLogo() {
        DetailsActitity details = follow(search(R.id.txtPakistan, "3001234567"), DetailsActitity.class);
        assertEquals("Pakisthan", location(details));
        assertLogo(details, R.drawable.mobilink);
    }

    @Test
    public void searchWithoutCountryOrWithSevenDigitsOpensNothing() {
        // With no country tapped, the search shows a toast and starts nothing.
        SearchActivity noCountry = search(0, "9810123456");
        assertEquals("Please Select Country First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noCountry).getNextStartedActivity());

        // Seven digits with India selected produce an alert dialog instead of navigation.
        SearchActivity shortNumber = search(R.id.txtIndia, "9810123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter a valid mobile Number", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(shortNumber).getNextStartedActivity());
    }

    @Test
    public void indiaSeriesNotInDataShowsDialogWhoseOkClosesDetails() {
        // This series is absent from the data, yet DetailsActitity still opens and then shows its
        // own dialog. Its message is capitalised differently from the short-number one.
        DetailsActitity details = follow(search(R.id.txtIndia, "1234567890"), DetailsActitity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter a Valid mobile number", shadowOf(dialog).getMessage().toString());

        // Tapping OK is expected to finish the details screen, so it must not stay open behind the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(details.isFinishing());
    }
}
