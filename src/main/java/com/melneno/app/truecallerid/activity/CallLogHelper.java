/*
 * Keeps the call-log and contact screens' views, adapters and data lists in static fields, so any
 * activity can bind them and any code can read the lists. bindViews fills four view fields from
 * the activity's layout, and setListeners then wires two of them back to that activity.
 * readCallLog turns the rows of a call-log cursor into CallRecord entries in callLogs.
 * readContacts queries the contacts provider itself, then each contact's phone rows, to fill
 * contacts.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.BlockListAdapter;
import com.melneno.app.truecallerid.adapter.CallHistoryAdapter;
import com.melneno.app.truecallerid.adapter.CallLogAdapter;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.e.CallBlockAdapter;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.melneno.app.truecallerid.f.CallRecord;
import com.melneno.app.truecallerid.f.ContactEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static holder for call-log and contact screens; each read empties its list first.
 */
public class CallLogHelper {

	public static ImageView addImage; 
	public static ListView callHistoryList,callLogList;
	public static ListView contactList;
	public static BlockListDao blockRepository;
	public static CallHistoryAdapter callHistoryAdapter;
	public static CallLogAdapter callLogAdapter;
	public static FrameLayout nativeAdContainer;
	public static RelativeLayout bannerAdContainer;
	public static BlockListAdapter blockAdapter;
	public static ArrayList<CallRecord> callLogs = new ArrayList<CallRecord>();
	public static ArrayList<ContactEntry> contacts = new ArrayList<ContactEntry>();
	public static TextView noBlockedCallsText,noBlockedNumbersText;
	public static ImageView freeImage;
	public static ListView callBlockList;
	public static CallBlockAdapter callBlockAdapter;

	/**
	 * Both arrays start empty rather than null, so their length reads 0 before anything assigns
	 * them.
	 */
	public static String[] numbers = new String[0];

	public static String[] blockedCalls = new String[0];
	
	public static AdHelper helper;


	/**
	 * Needs bindViews first, since addImage and callBlockList are null until then; the activity
	 * must implement both listener interfaces or the casts throw ClassCastException.
	 */
	public static void setListeners(Activity activity) {
		addImage.setOnClickListener((View.OnClickListener) activity);
		callBlockList.setOnItemClickListener((AdapterView.OnItemClickListener) activity);
	}

	/**
	 * Call after setContentView, as findViewById returns null for views not in the current layout.
	 */
	public static void bindViews(Activity activity) {
		addImage = activity.findViewById(R.id.imgAdd);
		callBlockList = activity.findViewById(R.id.callBlockList);
		nativeAdContainer = activity.findViewById(R.id.nativeAdContainer);
		bannerAdContainer = activity.findViewById(R.id.bannerAdContainer);
		
	}

	/**
	 * Lists one record per remaining row; the caller owns the cursor and its position, and must
	 * close it.
	 */
	public static void readCallLog(Cursor cursor) {
		callLogs.clear();
		while (cursor.moveToNext()) {
			CallRecord callLog = new CallRecord();

			callLog.setNumber(cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.NUMBER)));

			String name = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.CACHED_NAME));

			// "Unknown" stands in when the call log has no cached name.
			if (name == null) {
				callLog.setName("Unknown");
			} else {
				callLog.setName(name);
			}

			// DATE holds epoch milliseconds as text and is formatted in the default locale and
			// time zone, so 0 becomes 01-Jan-1970 00:00 in an English locale with a UTC zone.
			String date = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.DATE));
			SimpleDateFormat formatter = new SimpleDateFormat(
					"dd-MMM-yyyy HH:mm");
			String dateString = formatter.format(new Date(Long
					.parseLong(date)));

			callLog.setDate(dateString);
			String type = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.TYPE));
			Log.e("type", type);
			// The codes are CallLog.Calls' INCOMING_TYPE (1), OUTGOING_TYPE (2), MISSED_TYPE (3)
			// and REJECTED_TYPE (5); any other code, such as 4 for voicemail, leaves the type
			// unset.
			if (type.equals("1")) {
				callLog.setType("Incoming");
			} else if (type.equals("2")) {
				callLog.setType("Outgoing");
			} else if (type.equals("3")) {
				callLog.setType("Missed");
		
			} else if (type.equals("5")) {
				callLog.setType("Rejected");
		
			}

			// Duration is kept as the raw seconds string, unformatted.
			callLog.setDuration(cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.DURATION)));

			callLogs.add(callLog);

		}
	}

	public static void readContacts(Activity activity) {
		contacts.clear();
		ContentResolver cr = activity.getContentResolver();
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		// A null cursor counts as zero rows, so the loop is skipped and only the null-checked
		// close below runs.
		if ((cursor != null ? cursor.getCount() : 0) > 0) {
			while (cursor != null && cursor.moveToNext()) {
				ContactEntry contact = new ContactEntry();
				String id = cursor.getString(cursor
						.getColumnIndex(ContactsContract.Contacts._ID));
				String name = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				contact.setName(name);
				// The per-contact phone query runs only when HAS_PHONE_NUMBER is positive;
				// otherwise the entry is added with no number set.
				if (cursor
						.getInt(cursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
					Cursor pCur = cr.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
							+ " = ?", new String[] { id }, null);
					// Each phone row overwrites the number, so a contact with several numbers
					// keeps only the last row's.
					while (pCur.moveToNext()) {
						String phoneNo = pCur
								.getString(pCur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						Log.i("CallLog", "Name: " + name);
						Log.i("CallLog", "Phone Number: " + phoneNo);
						contact.setNumber(phoneNo);
					}
					pCur.close();
				}

				// Every contact row is added, with or without a number.
				contacts.add(contact);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

	}
}
