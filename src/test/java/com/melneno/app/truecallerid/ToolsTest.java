/*
 * Exercises the STD code screen, the nearby-places grid, the call settings and the location home
 * screen's tiles under Robolectric. For the STD screen, pick types into the autocomplete field,
 * waits for the background filter and taps one suggestion. rows then reads the saved list back as
 * "City=code;" text, so whole contents compare as one string. Saved searches and settings are
 * expected to outlive the activity, so several tests build a fresh instance to confirm the state
 * persisted. CitySearchHelper keeps the current pick and search mode in statics, which the @Before
 * method resets to no pick and city mode.
 */
package com.melneno.app.truecallerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melneno.app.truecallerid.activity.CallBlockActivity;
import com.melneno.app.truecallerid.activity.CallBlockLogsActivity;
import com.melneno.app.truecallerid.activity.CallLogActivity;
import com.melneno.app.truecallerid.activity.CitySearchHelper;
import com.melneno.app.truecallerid.activity.ContactActivity;
import com.melneno.app.truecallerid.activity.LocationActivity;
import com.melneno.app.truecallerid.activity.NearByActivity;
import com.melneno.app.truecallerid.activity.SearchActivity;
import com.melneno.app.truecallerid.activity.SettingsActivity;
import com.melneno.app.truecallerid.activity.StdCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * STD codes, nearby places, settings and the location home screen's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void resetStatics() {
        CitySearchHelper.selectedCity = null;
        CitySearchHelper.selectedCode = null;
        // City mode is the starting state; the first test types city names without switching
        // modes.
        CitySearchHelper.searchByCity = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** Types into autoNumber and taps the suggestion {@code item} in the drop-down. */
    private static void pick(Activity std, String typed, String item) throws InterruptedException {
        AutoCompleteTextView input = std.findViewById(R.id.autoNumber);
        input.requestFocus();
        input.setText(typed);
        // The filter runs on its own thread and posts its result to the main looper.
        for (int i = 0; i < 500 && !filtered(input.getAdapter(), typed); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        input.showDropDown();
        // The drop-down's list is read from the most recent popup, so this relies on showDropDown
        // just above having created it.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        ListAdapter suggestions = list.getAdapter();
        for (int pos = 0; pos < suggestions.getCount(); pos++) {
            // Items must equal the whole suggestion text: typing "Pun" and looking for "Pune"
            // matches only the Pune entry.
            if (item.equals(suggestions.getItem(pos))) {
                // A freshly made row view and the real item id are passed, so the field's
                // item-click path runs as a tap would.
                list.performItemClick(suggestions.getView(pos, null, list), pos, list.getItemIdAtPosition(pos));
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not suggested for " + typed);
    }

    private static boolean filtered(ListAdapter adapter, String typed) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Counts as filtered only when every item starts with the typed text, ignoring case.
            // For "Pun", a list still holding unfiltered entries returns false and the wait goes
            // on.
            if (!adapter.getItem(i).toString().toLowerCase().startsWith(typed.toLowerCase())) {
                return false;
            }
        }
        // An empty adapter returns false, so an empty list from before the filter finished is not
        // taken as done.
        return adapter.getCount() > 0;
    }

    private static String rows(Activity std) {
        ListView list = std.findViewById(R.id.searchList);
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        // A missing adapter yields "", the same as an empty list, so the empty-start checks pass
        // either way.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.txtCity)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.txtCode)).getText()).append(';');
        }
        return out.toString();
    }

    private static void longPress(ListView list, int position) {
        idle();
        // getChildAt counts only rows laid out on screen, so the position must be visible; the
        // assertion below reports otherwise.
        View row = list.getChildAt(position);
        assertNotNull("row " + position + " is not on screen", row);
        // Touches the row's centre. x is half the row width on the assumption that the row starts
        // at the list's left edge.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the system long-press timeout, plus 200 ms, makes the list fire its
        // long-click before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void pickedCityIsSavedWithItsCodeAndKeptOnReopen() throws Exception {
        Activity std = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        // A fresh screen starts with no saved rows.
        assertEquals("", rows(std));
        pick(std, "Pun", "Pune");
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("Pune=020;", rows(std));

        // Switching mode forgets the pick: a search then finds nothing and saves nothing.
        std.findViewById(R.id.fab_expand_menu_button).performClick();
        // action_b switches to code mode, as the code-mode test does. That clears the city pick,
        // so the next search finds nothing.
        std.findViewById(R.id.action_b).performClick();
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("No Matches Found.Please check entered details", ShadowToast.getTextOfLatestToast());
        // The failed search leaves the saved list untouched.
        assertEquals("Pune=020;", rows(std));

        // A new instance shows the row, proving it was stored rather than held in the old
        // activity.
        Activity again = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        assertEquals("Pune=020;", rows(again));
    }

    @Test
    public void inCodeModePickedCodeIsSavedWithItsCity() throws Exception {
        Activity std = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        std.findViewById(R.id.fab_expand_menu_button).performClick();
        std.findViewById(R.id.action_b).performClick();
        // In code mode, typing "014" and picking "0141" saves a row paired with its city.
        pick(std, "014", "0141");
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("Jaipur=0141;", rows(std));
    }

    @Test
    public void searchWithNothingPickedShowsToastAndSavesNothing() {
        Activity std = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("No Matches Found.Please check entered details", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows(std));
    }

    @Test
    public void longPressAndYesDeletesThatRowOnly() throws Exception {
        Activity std = Robolectric.buildActivity(StdCodeActivity.class).setup().get();
        pick(std, "Pun", "Pune");
        std.findViewById(R.id.imgSearch).performClick();
        pick(std, "Jai", "Jaipur");
        std.findViewById(R.id.imgSearch).performClick();
        ListView list = std.findViewById(R.id.searchList);

        // Position 1 is the second saved row, Jaipur. Answering no must keep both rows.
        longPress(list, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Pune=020;Jaipur=0141;", rows(std));

        longPress(list, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Pune=020;", rows(std));
        // A reopened screen confirms the deletion was persisted, not just removed from the visible
        // list.
        assertEquals("Pune=020;", rows(Robolectric.buildActivity(StdCodeActivity.class).setup().get()));
    }

    @Test
    public void nearbyGridListsEveryPlaceAndTapSearchesItOnTheMap() {
        Activity near = Robolectric.buildActivity(NearByActivity.class).setup().get();
        idle();
        GridView grid = near.findViewById(R.id.nearByGrid);
        ListAdapter adapter = grid.getAdapter();
        // 74 places are listed. Positions 0, 4, 41 and 73 spot-check the first, some middle and
        // the last cells.
        assertEquals(74, adapter.getCount());
        String[] expected = {"accounting", "Bus Station", "ATM", "Beauty Salon"};
        int[] positions = {0, 4, 41, 73};
        for (int i = 0; i < positions.length; i++) {
            View cell = adapter.getView(positions[i], null, grid);
            assertEquals(expected[i], ((TextView) cell.findViewById(R.id.txtPlace)).getText().toString());
        }

        // Tapping position 4 ("Bus Station") opens a geo:0,0 query with the text unencoded, aimed
        // at the Google Maps package.
        shadowOf(grid).performItemClick(4);
        idle();
        Intent map = shadowOf(near).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=Bus Station", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void settingsSwitchesWriteTheirOwnKeyAndAreRestored() {
        // The file name "call_setings" must match the one the settings screen writes to.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox in = settings.findViewById(R.id.in_check);
        CheckBox out = settings.findViewById(R.id.out_check);
        // Both boxes start checked when nothing has been saved.
        assertTrue(in.isChecked());
        assertTrue(out.isChecked());

        out.performClick();
        // Defaults of true make the false read prove the key was written; the in-call key stays
        // untouched.
        assertFalse(prefs.getBoolean("out_call_value", true));
        assertTrue(prefs.getBoolean("in_call_value", true));
        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((CheckBox) reopened.findViewById(R.id.out_check)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.in_check)).isChecked());

        ((CheckBox) reopened.findViewById(R.id.in_check)).performClick();
        ((CheckBox) reopened.findViewById(R.id.out_check)).performClick();
        // Each box is clicked once more: in goes from checked to unchecked and out from unchecked
        // to checked.
        assertFalse(prefs.getBoolean("in_call_value", true));
        // A default of false here makes the true read prove the out-call key was written back.
        assertTrue(prefs.getBoolean("out_call_value", false));
        Activity third = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((CheckBox) third.findViewById(R.id.in_check)).isChecked());
        assertTrue(((CheckBox) third.findViewById(R.id.out_check)).isChecked());
    }

    @Test
    public void locationTilesOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(LocationActivity.class).setup().get();
        idle();
        // tiles and screens are parallel arrays; index i of one pairs with index i of the other,
        // so edit them together.
        int[] tiles = {R.id.imgSearch, R.id.imgCallLog, R.id.imgCallBlock, R.id.imgBlockLog,
                R.id.imgContact, R.id.imgStd, R.id.imgSettings};
        Class<?>[] screens = {SearchActivity.class, CallLogActivity.class, CallBlockActivity.class,
                CallBlockLogsActivity.class, ContactActivity.class, StdCodeActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            idle();
            assertStarted(home, screens[i]);
        }
    }
}
