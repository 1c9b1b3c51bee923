/*
 * Holds the views, contact lists, adapter and block-list DAO of a contact-blocking screen in
 * static fields, so all callers share one screen's state. An activity calls bindViews first, then
 * setClickListeners, because the listener setup uses the bound buttons. loadContacts refills the
 * shared lists. showAddBlockDialog saves a typed name and number through blockListDao and then
 * finishes the activity.
 */
package com.melneno.app.truecallerid.activity.Abstract;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.ContactAdapter;
import com.melneno.app.truecallerid.database.BlockListDao;
import com.melneno.app.truecallerid.f.ContactEntry;

import java.util.ArrayList;

public class ContactsHelper {

    /**
     * Set by bindViews; each call replaces them with the views of the activity passed in.
     */
    public static RecyclerView contactListView;
    public static EditText searchEditText;
    public static Button blockButton;
    public static ImageView addButton;
    /**
     * loadContacts rebuilds this list from scratch and also clears selectedContacts, so a reload
     * drops any earlier selection.
     */
    public static ArrayList<ContactEntry> contacts = new ArrayList<>();
    public static ArrayList<ContactEntry> selectedContacts = new ArrayList<>();
    public static ContactAdapter adapter;
    /**
     * Not assigned in this class; the add dialog's button uses it, so it must be set before that
     * button is pressed.
     */
    public static BlockListDao blockListDao;
    public static FrameLayout nativeAdContainer;
    public static RelativeLayout bannerAdContainer;

    /**
     * Looks each view up by id in the activity's current content, so it must run after
     * setContentView; an id missing from the layout leaves its field null.
     */
    public static void bindViews(Activity activity) {
        contactListView = activity.findViewById(R.id.contactList);
        searchEditText = activity.findViewById(R.id.etxSearch);
        blockButton = activity.findViewById(R.id.btnBlock);
        addButton = activity.findViewById(R.id.imgAdd);
        nativeAdContainer = activity.findViewById(R.id.nativeAdContainer);
        bannerAdContainer = activity.findViewById(R.id.bannerAdContainer);
    }

    /**
     * The activity itself must implement View.OnClickListener or the cast throws
     * ClassCastException; both buttons report to that one handler.
     */
    public static void setClickListeners(Activity activity) {
        blockButton.setOnClickListener((View.OnClickListener) activity);
        addButton.setOnClickListener((View.OnClickListener) activity);
    }

    /**
     * Lists every device contact in the static contacts list, emptied first with the checked
     * selectedContacts. Each contact keeps only its last phone number, because setNumber is
     * overwritten for each phone row.
     */
    public static void loadContacts(Activity activity) {
        contacts.clear();
        selectedContacts.clear();
        ContactEntry contactDetail;
        String contactName, contactId, contactNumber = null;
        Cursor phoneCursor;
        ContentResolver contentResolver = activity.getContentResolver();
        // Queries every contact with all columns and no filter or sort; a null cursor or zero rows
        // leaves contacts empty.
        Cursor contactsCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null
                , null, null);
        if ((contactsCursor != null ? contactsCursor.getCount() : 0) > 0) {
            while (contactsCursor != null && contactsCursor.moveToNext()) {

                contactDetail = new ContactEntry();
                contactId = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID));
                contactName = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactDetail.setName(contactName);

                // Phone rows are queried only for contacts flagged with a phone number; a contact
                // without one is still added, with no number set.
                if (contactsCursor.getInt(contactsCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                    while (phoneCursor.moveToNext()) {
                        contactNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactDetail.setNumber(contactNumber);
                    }
                    phoneCursor.close();
                }
                contacts.add(contactDetail);
            }
        }
        if (contactsCursor != null) {
            contactsCursor.close();
        }
    }

    public static void setupEmpty(Activity activity) {
    }

    /**
     * Builds a new AlertDialog from the inflated add_block_dialog layout; this method does no
     * duplicate check of its own before calling addToBlockList.
     */
    public static void showAddBlockDialog(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.add_block_dialog, null, false);
        dialog.setView(view);
        final EditText nameEdit = view.findViewById(R.id.etxName);
        final EditText numberEdit = view.findViewById(R.id.etxNumber);
        final Button addBlockButton = view.findViewById(R.id.btnAdd);

        final FrameLayout nativeContainer = view.findViewById(R.id.nativeDialogContainer);
        addBlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty, and whitespace counts as text. On success the
                // entry is stored first, then the dialog closes and the activity finishes;
                // otherwise a long toast is shown and the dialog stays open.
                if (!nameEdit.getText().toString().isEmpty() && !numberEdit.getText().toString().isEmpty()) {
                    blockListDao.addToBlockList(numberEdit.getText().toString(), nameEdit.getText().toString());
                    dialog.dismiss();
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Please Enter Name or Number..!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }
}
