/*
 * Robolectric tests that drive the app's call screens and PhoneStateReceiver end to end. Test
 * content providers registered under the call log and contacts authorities supply the device data,
 * EndCallShadow counts hang-ups, and phone() sends phone-state broadcasts as the system would.
 * Static lists in CallLogHelper and ContactsHelper, and the default time zone, are reset before
 * each test and the zone is restored after it, so formatted times and list contents never depend
 * on an earlier test. Lists are read by laying them out tall enough that every row becomes a child
 * view.
 */
package com.melneno.app.truecallerid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melneno.app.truecallerid.activity.AddBlockListActivity;
import com.melneno.app.truecallerid.activity.CallBlockActivity;
import com.melneno.app.truecallerid.activity.CallBlockLogsActivity;
import com.melneno.app.truecallerid.activity.CallLogActivity;
import com.melneno.app.truecallerid.activity.CallLogHelper;
import com.melneno.app.truecallerid.activity.CallerDialogActivity;
import com.melneno.app.truecallerid.activity.ContactActivity;
import com.melneno.app.truecallerid.activity.SettingsActivity;
import com.melneno.app.truecallerid.activity.Abstract.ContactsHelper;
import com.melneno.app.truecallerid.database.BlockListDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * Call log, contacts, block list, call blocking and the caller popup. The device's call log and
 * contacts are test providers; dates are checked in UTC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallsTest.EndCallShadow.class)
public class CallsTest {

    /**
     * Base timestamp in epoch milliseconds; the seeded calls sit whole minutes apart from it, so
     * each row's minute differs.
     */
    private static final long T = 1700000000000L; // 14-Nov-2023 22:13:20 UTC
    private final Application app = RuntimeEnvironment.getApplication();
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // Activities format call dates in the default zone; fixing it to UTC makes the expected
        // date strings hold on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // These static lists outlive a single activity, so entries left by an earlier test would
        // otherwise show up as duplicate rows.
        CallLogHelper.callLogs.clear();
        CallLogHelper.contacts.clear();
        ContactsHelper.contacts.clear();
        ContactsHelper.selectedContacts.clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 200 ms, delayed ones included, so broadcasts,
        // posted list updates and filter results have landed before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lays the list out tall enough for every row and returns row i. */
    private static View row(ViewGroup list, int i) {
        // A ListView only creates child views for rows that fit; 4000 px of height fits every row
        // these tests seed, and laying out again picks up adapter changes made since the last
        // call.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // With no header, child i is row i; on an empty list this returns null.
        return list.getChildAt(i);
    }

    private static int rowCount(ViewGroup list) {
        // Layout comes first, since a list that was never laid out has no children and would count
        // zero.
        row(list, 0);
        return list.getChildCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start, and it returns null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    private void seedCalls() {
        // Registering under CallLog.AUTHORITY routes the app's call-log queries here. Types 1, 2,
        // 3 and 5 are CallLog.Calls' incoming, outgoing, missed and rejected types, and rows are
        // added out of date order so the screen's sort is exercised.
        CallLogProvider calls = Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        calls.add("555-0101", "Ann", 1, T, 30);
        // A null cached name is what the list shows as Unknown.
        calls.add("555-0202", null, 3, T + 120000, 0);
        calls.add("555-0101", "Ann Lee", 2, T + 180000, 95);
        calls.add("555-0303", "Bob", 5, T + 60000, 0);
    }

    private void seedContacts() {
        // Rows come back in insertion order; contact 4 has no number, so the provider reports
        // HAS_PHONE_NUMBER 0 for it.
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        contacts.add("1", "Ann", "555-0101");
        contacts.add("2", "Bob", "555-0303");
        contacts.add("3", "Dan", "555-0404");
        contacts.add("4", "No Phone", null);
    }

    /**
     * Adds the number extra only when one is given, which models the doubled broadcasts sent per
     * state; idle() then delivers the broadcast.
     */
    private void phone(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void callLogListsCallsNewestFirstWithNameTypeDateAndSeconds() {
        seedCalls();
        // Newest first by date: T+180000 (outgoing, 95 s), T+120000 (missed, no name), T+60000
        // (rejected), then T (incoming, 30 s); the date column shows minutes only, so each row is
        // one minute after the next.
        String[][] expected = {
                {"Ann Lee", "555-0101", "Outgoing", "14-Nov-2023 22:16", "95 Sec"},
                {"Unknown", "555-0202", "Missed", "14-Nov-2023 22:15", "0 Sec"},
                {"Bob", "555-0303", "Rejected", "14-Nov-2023 22:14", "0 Sec"},
                {"Ann", "555-0101", "Incoming", "14-Nov-2023 22:13", "30 Sec"}};
        // A second visit lists each call once again.
        for (int visit = 0; visit < 2; visit++) {
            // setup() runs create, start and resume, so the list is filled before it is read.
            Activity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
            ViewGroup list = activity.findViewById(R.id.callList);
            // Four rows on each visit; eight on the second would mean the static call list kept
            // the first visit's entries.
            assertEquals(expected.length, rowCount(list));
            for (int i = 0; i < expected.length; i++) {
                View r = row(list, i);
                assertArrayEquals(expected[i], new String[]{text(r, R.id.txtName), text(r, R.id.txtNumber),
                        text(r, R.id.txtType), text(r, R.id.txtDate), text(r, R.id.txtDuration)});
            }
        }
    }

    @Test
    public void contactsScreenShowsEachContact() {
        seedContacts();
        Activity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.contactList);
        assertEquals(4, rowCount(list));
        assertEquals("Bob", text(row(list, 1), R.id.txtName));
        assertEquals("555-0303", text(row(list, 1), R.id.txtNumber));
        assertEquals("No Phone", text(row(list, 3), R.id.txtName));
        // A contact whose HAS_PHONE_NUMBER is 0 is listed with an empty number rather than left
        // out.
        assertEquals("", text(row(list, 3), R.id.txtNumber));
    }

    @Test
    public void addFromContactsFiltersAndBlocksTheCheckedOnes() {
        seedContacts();
        Activity activity = Robolectric.buildActivity(AddBlockListActivity.class).setup().get();
        // Idles so any work the screen posts during setup has run before the list is read.
        idle();
        ViewGroup list = activity.findViewById(R.id.contactList);
        EditText search = activity.findViewById(R.id.etxSearch);
        assertEquals(4, rowCount(list));

        // The filter ignores case, since the query is upper case and the names are not.
        search.setText("AN"); // Ann, Dan
        idle();
        assertEquals(2, rowCount(list));
        assertEquals("Dan", text(row(list, 1), R.id.txtName));
        // Row 0 of the filtered list is Ann; this check has to survive the next filter, since Ann
        // is blocked at the end.
        row(list, 0).findViewById(R.id.checkContact).performClick(); // Ann

        // Numbers are searched as well as names, and only Bob's number holds 0303.
        search.setText("0303"); // Bob, by number
        idle();
        assertEquals(1, rowCount(list));
        assertEquals("Bob", text(row(list, 0), R.id.txtName));
        row(list, 0).findViewById(R.id.checkContact).performClick();

        // Block stores each checked contact as number;name, in list order, and then finishes the
        // screen.
        activity.findViewById(R.id.btnBlock).performClick();
        BlockListDao dao = new BlockListDao(app);
        assertArrayEquals(new String[]{"555-0101;Ann", "555-0303;Bob"}, dao.getBlockedNumbers());
        assertTrue(activity.isFinishing());

        // A second visit lists each contact once, with nothing checked: Block adds only Dan.
        dao.removeFromBlockList("555-0101");
        dao.removeFromBlockList("555-0303");
        Activity again = Robolectric.buildActivity(AddBlockListActivity.class).setup().get();
        idle();
        list = again.findViewById(R.id.contactList);
        assertEquals(4, rowCount(list));
        // Unfiltered order puts Dan at row 2: Ann, Bob, Dan, No Phone.
        row(list, 2).findViewById(R.id.checkContact).performClick();
        again.findViewById(R.id.btnBlock).performClick();
        assertArrayEquals(new String[]{"555-0404;Dan"}, dao.getBlockedNumbers());
    }

    @Test
    public void emptyBlockListOpensAddScreenWhosePlusDialogNeedsNameAndNumber() {
        // The controller is kept so this screen can later be stopped and restarted.
        ActivityController<CallBlockActivity> controller = Robolectric.buildActivity(CallBlockActivity.class).setup();
        CallBlockActivity blockScreen = controller.get();
        idle();
        // With no entries, the no-data text shows in place of the list.
        assertEquals(View.VISIBLE, blockScreen.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, blockScreen.findViewById(R.id.callBlockList).getVisibility());
        blockScreen.findViewById(R.id.imgAdd).performClick();
        idle();
        assertStarted(blockScreen, AddBlockListActivity.class);

        // Stopping the block screen here lets restart().resume() below run its resume path again,
        // where the list is expected to reload.
        controller.pause().stop();
        Activity add = Robolectric.buildActivity(AddBlockListActivity.class).setup().get();
        add.findViewById(R.id.imgAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etxName);
        EditText number = dialog.findViewById(R.id.etxNumber);
        // Both fields empty: the toast appears and nothing is added.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please Enter Name or Number..!!", ShadowToast.getTextOfLatestToast());
        name.setText("Spam");
        // Cleared so the assertion below proves a second toast was shown, not the first one still
        // recorded.
        ShadowToast.reset();
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please Enter Name or Number..!!", ShadowToast.getTextOfLatestToast());
        // A name alone is refused too: nothing reached the block list and the dialog stays open.
        assertEquals(0, new BlockListDao(app).getBlockedNumbers().length);
        assertTrue(dialog.isShowing());

        number.setText("555-0999");
        // With both fields filled, the entry is stored, the dialog closes and the add screen
        // finishes.
        dialog.findViewById(R.id.btnAdd).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(add.isFinishing());

        controller.restart().resume();
        ViewGroup list = blockScreen.findViewById(R.id.callBlockList);
        assertEquals(View.GONE, blockScreen.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(1, rowCount(list));
        assertEquals("555-0999", text(row(list, 0), R.id.txtNumber));
        assertEquals("Spam", text(row(list, 0), R.id.txtName));
    }

    @Test
    public void blockListUnblocksTheTappedRowAfterYes() {
        BlockListDao dao = new BlockListDao(app);
        dao.addToBlockList("555-0101", "Ann");
        dao.addToBlockList("555-0999", "Spam");
        Activity activity = Robolectric.buildActivity(CallBlockActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.callBlockList);
        assertEquals(2, rowCount(list));
        assertEquals("555-0101", text(row(list, 0), R.id.txtNumber));

        // Removes the last row first, so index 0 still points at a remaining row on the second
        // pass.
        for (int position : new int[]{1, 0}) {
            View r = row(list, position);
            // The row is clicked as a list item, then its unblock text is tapped, and the
            // confirmation dialog's Yes button is pressed.
            list.performItemClick(r, position, position);
            r.findViewById(R.id.txtUnBlock).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idled so the removal and the list refresh finish before rows are counted.
            idle();
            if (position == 1) {
                assertArrayEquals(new String[]{"555-0101;Ann"}, dao.getBlockedNumbers());
                assertEquals(1, rowCount(list));
                assertEquals("Ann", text(row(list, 0), R.id.txtName));
            }
        }
        assertEquals(0, dao.getBlockedNumbers().length);
        // An emptied list switches back to the no-data text and hides the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void ringingBlockedNumberIsEndedOnceAndLogged() {
        Activity before = Robolectric.buildActivity(CallBlockLogsActivity.class).setup().get();
        assertEquals(View.VISIBLE, before.findViewById(R.id.txtNoData).getVisibility());

        new BlockListDao(app).addToBlockList("555-0999", "Spam");
        // Shadow.extract gives the EndCallShadow behind the app's TelecomManager, whose ended
        // field counts hang-ups.
        EndCallShadow telecom = Shadow.extract(app.getSystemService(TelecomManager.class));
        // Each state may arrive twice, with and without the number.
        phone(TelephonyManager.EXTRA_STATE_RINGING, null);
        // The first ringing has no number and is skipped; this one finds 555-0999 blocked, ends
        // the call, logs it and sets wasBlocked; the repeat is then skipped because wasBlocked is
        // set.
        phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0999");
        phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0999");
        // The first idle sees lastState RINGING but wasBlocked set, so no popup opens, and it
        // clears wasBlocked and savedNumber; the second idle sees lastState IDLE and does nothing.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, "555-0999");
        // One hang-up despite two numbered ringing broadcasts. The receiver only calls endCall
        // from API 28 on, so this count also needs the test SDK at that level or above.
        assertEquals(1, telecom.ended);
        assertNull(shadowOf(app).getNextStartedActivity());

        Activity logs = Robolectric.buildActivity(CallBlockLogsActivity.class).setup().get();
        ViewGroup list = logs.findViewById(R.id.callList);
        assertEquals(View.GONE, logs.findViewById(R.id.txtNoData).getVisibility());
        // One log row, since the repeated ringing was skipped.
        assertEquals(1, rowCount(list));
        assertEquals("555-0999", text(row(list, 0), R.id.txtNumber));
    }

    @Test
    public void endedIncomingCallOpensPopupWithNewestCallOfThatNumber() {
        seedCalls();
        EndCallShadow telecom = Shadow.extract(app.getSystemService(TelecomManager.class));
        // Ringing and then off the hook keeps isIncoming true, because lastState is RINGING when
        // OFFHOOK arrives; the number is saved from the numbered broadcasts.
        phone(TelephonyManager.EXTRA_STATE_RINGING, null);
        phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0101");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, "555-0101");
        // The first idle after OFFHOOK starts the popup with the saved number, reading
        // in_call_value, which defaults to true; the second idle finds lastState IDLE and starts
        // nothing.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, "555-0101");
        assertEquals(0, telecom.ended);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("555-0101", popup.getStringExtra("phone_no"));
        // Exactly one start: the popup's intent was consumed above and the queue is now empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The popup host is built from the receiver's intent so that it gets the phone_no extra.
        Activity host = Robolectric.buildActivity(CallerDialogActivity.class, popup).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View d = dialog.getWindow().getDecorView();
        // Two seeded calls have 555-0101; the dialog shows the newer one, at T+180000: Ann Lee,
        // outgoing, 95 seconds, with seconds and a 12-hour clock in the date.
        assertArrayEquals(new String[]{"Ann Lee", "555-0101", "14-11-2023  10:16:20 PM", "Duration  95  Sec", "Outgoing"},
                new String[]{text(d, R.id.txtName), text(d, R.id.txtNumber), text(d, R.id.txtDate),
                        text(d, R.id.txtDuration), text(d, R.id.txtType)});
        // Cancel closes the dialog and finishes its host activity.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());

        // A missed call (ringing, then idle) opens it too.
        phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0202");
        // lastState is RINGING and nothing was blocked, so the idle starts the popup for the
        // number saved while ringing.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals("555-0202", shadowOf(app).getNextStartedActivity().getStringExtra("phone_no"));
    }

    @Test
    public void incomingSwitchOffSkipsPopupForIncomingCallsOnly() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Clicking the incoming check switches the incoming popup off, while the outgoing one
        // keeps its default.
        settings.findViewById(R.id.in_check).performClick();

        // RINGING sets isIncoming, OFFHOOK after RINGING keeps it, and IDLE reads the switched-off
        // incoming setting and starts nothing.
        phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0101");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(shadowOf(app).getNextStartedActivity());

        // An outgoing call: off the hook with no ringing before it.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // OFFHOOK arrived while lastState was IDLE, which cleared isIncoming, so the outgoing
        // setting applies and the popup opens.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(CallerDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** TelecomManager whose endCall() counts the calls it ended. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Counts the call and reports success without ending any real call.
            ended++;
            return true;
        }
    }

    /** Stands in for the device call log; honours a "date DESC" or "date ASC" sort order. */
    public static class CallLogProvider extends BaseProvider {
        /**
         * Each row is {number, name, type, date, seconds}, the order of the cursor's columns
         * below.
         */
        private final List<Object[]> rows = new ArrayList<>();

        void add(String number, String name, int type, long date, int seconds) {
            rows.add(new Object[]{number, name, type, date, seconds});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Sorts a copy, so the stored rows keep insertion order for later queries.
            List<Object[]> sorted = new ArrayList<>(rows);
            // Only a sort led by the date column is honoured; any other order, or none, returns
            // rows as added. For example, rows added at T, T+120000, T+180000 and T+60000 come
            // back under date DESC as T+180000, T+120000, T+60000, T.
            if (sortOrder != null && sortOrder.startsWith(CallLog.Calls.DATE)) {
                // r[3] holds a Long because add() boxes its long date.
                Comparator<Object[]> byDate = Comparator.comparingLong(r -> (Long) r[3]);
                sorted.sort(sortOrder.endsWith("DESC") ? byDate.reversed() : byDate);
            }
            // Projection and selection are ignored, so every query gets all five columns of every
            // row.
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            for (Object[] r : sorted) {
                cursor.addRow(r);
            }
            return cursor;
        }
    }

    /** Stands in for the device contacts: the Contacts table and Phone rows by CONTACT_ID. */
    public static class ContactsProvider extends BaseProvider {
        private final List<String[]> rows = new ArrayList<>();

        void add(String id, String name, String number) {
            rows.add(new String[]{id, name, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone-number lookups go to Phone.CONTENT_URI; any other uri is answered as the
            // Contacts table.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = phones
                    ? new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER})
                    : new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] r : rows) {
                if (!phones) {
                    cursor.addRow(new Object[]{r[0], r[1], r[2] == null ? 0 : 1});
                } else if (r[2] != null && r[0].equals(args[0])) {
                    cursor.addRow(new Object[]{r[2]});
                }
            }
            return cursor;
        }
    }

    public abstract static class BaseProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not stored: insert returns null, and delete and update report no changed
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
