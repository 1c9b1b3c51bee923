/*
 * Walks the first-run path under Robolectric: IntroAppActivity, then the
 * MultiplePermissionsActivity gate, then SplashAdActivity, then StartActivity, and after that the
 * start and home screens' buttons. Tests build each activity directly with
 * Robolectric.buildActivity rather than following intents. assertStarted checks only the class of
 * the next started intent; some tests check its action instead. Permission grants, overlay rights,
 * connectivity and shared preferences are set on the shadows before the gate or the splash is
 * built, because those activities choose their next screen during setup. idle advances the paused
 * main looper by 200 ms so that delayed posts, such as the splash handoff, get to run.
 */
package com.melneno.app.truecallerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melneno.app.truecallerid.activity.DistanceFinderActivity;
import com.melneno.app.truecallerid.activity.ExitActivity;
import com.melneno.app.truecallerid.activity.IntroAppActivity;
import com.melneno.app.truecallerid.activity.LocationActivity;
import com.melneno.app.truecallerid.activity.MainActivity;
import com.melneno.app.truecallerid.activity.MultiplePermissionsActivity;
import com.melneno.app.truecallerid.activity.NearByActivity;
import com.melneno.app.truecallerid.activity.SplashAdActivity;
import com.melneno.app.truecallerid.activity.StartActivity;
import com.melneno.app.truecallerid.activity.TrafficFinderActivity;
import com.melneno.app.truecallerid.ads.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * First run through the intro and the permission gate, the splash, the start screen and
 * the home screen's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Application context shared by every test for shadows, preferences and package-name checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // idleFor moves the clock forward 200 ms, so posts delayed by up to that much also run. A
        // longer delay in app code would need a larger value here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // Consumes the next started intent, so successive calls check successive navigations in
        // the order they happened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunGoesFromIntroThroughGateAndSplashToStart() {
        Activity intro = Robolectric.buildActivity(IntroAppActivity.class).setup().get();
        // Tapping next writes the first-time flag that a later launch of the intro reads.
        intro.findViewById(R.id.btnNext).performClick();
        // The flag is stored as the string "True", not as a boolean.
        assertEquals("True", new UserPrefs(app).getFirstTimeLoading());
        assertStarted(intro, MultiplePermissionsActivity.class);
        assertTrue(intro.isFinishing());

        // All four runtime permissions plus the overlay right are granted before the gate is
        // built, so it goes straight to the splash.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        Activity gate = Robolectric.buildActivity(MultiplePermissionsActivity.class).setup().get();
        assertStarted(gate, SplashAdActivity.class);

        Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Nothing is started synchronously; the handoff happens only after the looper is advanced.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        assertStarted(splash, StartActivity.class);

        // With the flag already stored in UserPrefs, a second intro skips straight to the splash
        // and finishes.
        Activity again = Robolectric.buildActivity(IntroAppActivity.class).setup().get();
        assertStarted(again, SplashAdActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void gateWithoutOverlayRightOpensOverlaySettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        // Without the overlay right, the gate sends the user to the system overlay settings
        // instead of the splash.
        ShadowSettings.setCanDrawOverlays(false);
        Activity gate = Robolectric.buildActivity(MultiplePermissionsActivity.class).setup().get();
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
    }

    @Test
    public void returnFromAppSettingsWithPermissionsOpensSplashOnce() {
        // The test seeds true under the fine-location key in "permissionStatus". It then expects
        // the gate to show a dialog whose positive button opens the app's details settings.
        app.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE).edit()
                .putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true).commit();
        ActivityController<MultiplePermissionsActivity> controller = Robolectric.buildActivity(MultiplePermissionsActivity.class).setup();
        Activity gate = controller.get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(gate).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Pausing, granting everything, delivering a cancelled result and resuming mimic a return
        // from settings. The null check afterwards shows the splash was started exactly once
        // across the result and onResume.
        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(gate).receiveResult(settings, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertStarted(gate, SplashAdActivity.class);
        assertNull(shadowOf(gate).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionWithRationaleShowsDialogAndNoSplash() {
        // With a rationale flagged for contacts, the gate shows its explanation dialog and starts
        // no splash.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        Activity gate = Robolectric.buildActivity(MultiplePermissionsActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is found by the appcompat alertTitle id because the dialog is an androidx
        // AlertDialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Need Multiple Permissions", title.getText().toString());
        assertNull(shadowOf(gate).getNextStartedActivity());
    }

    @Test
    public void offlineSplashOpensStartWithoutAd() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and the splash must still reach the
        // start screen after the delay.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        idle();
        assertStarted(splash, StartActivity.class);
    }

    @Test
    public void startScreenOpensHomeSharesRatesAndExits() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        idle();
        start.findViewById(R.id.ll_start).performClick();
        idle();
        assertStarted(start, MainActivity.class);

        start.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));

        start.findViewById(R.id.ll_rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        // Back on the start screen opens ExitActivity and finishes the start screen.
        start.onBackPressed();
        assertStarted(start, ExitActivity.class);
        assertTrue(start.isFinishing());

        Activity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Answering no on the exit screen returns to StartActivity.
        exit.findViewById(R.id.txt_no).performClick();
        assertStarted(exit, StartActivity.class);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // tiles and screens are parallel arrays, so index i of one pairs with index i of the other
        // and both must change together.
        int[] tiles = {R.id.imgAround, R.id.imgTraffic, R.id.imgDistance, R.id.imgLocation};
        Class<?>[] screens = {NearByActivity.class, TrafficFinderActivity.class, DistanceFinderActivity.class, LocationActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // Each click's navigation is flushed and consumed before the next tile, so every
            // assertion sees only its own intent.
            idle();
            assertStarted(main, screens[i]);
        }
    }
}
