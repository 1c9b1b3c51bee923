/*
 * Shows the details of one call-log entry in a near full-width dialog with call, message and more
 * actions and a native ad slot. The caller passes a number and a call-log cursor. When the dialog
 * is created, setupView scans the cursor for the first row whose number matches, fills the text
 * views from that row and closes the cursor. Dismissing the dialog also finishes the activity
 * given as context.
 */
package com.melneno.app.truecallerid.calldetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdMobNativeHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class CallDetailDialog extends Dialog {

    private View rootView;

    TextView nameText,numberText;
    TextView dateText,durationText;
    TextView typeText;
    ImageView cancelButton;
    LinearLayout callLayout;
    LinearLayout messageLayout;
    LinearLayout locatorLayout;
    LinearLayout moreLayout;
    FrameLayout nativeAdContainer;
    Context context;

    String callerName;
    String phoneNumber;
    Cursor callLogCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    /**
     * Takes ownership of callLogs: the scan in onCreate starts from the cursor's current position
     * and closes it, so the caller must not close or reuse it.
     */
    public CallDetailDialog(Context context, String number, Cursor callLogs) {
        this(context, 0);
        this.context = context;
        this.phoneNumber = number;
        this.callLogCursor = callLogs;
    }

    /**
     * Always styles the dialog with R.style.color_dialog.
     */
    public CallDetailDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        this.context = context;
    }

    private void setupView() {
        View view = View.inflate(getContext(), R.layout.dialog, null);
        setContentView(view);

        setDialogWidth();
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        nameText = view.findViewById(R.id.txtName);
        numberText = view.findViewById(R.id.txtNumber);
        dateText = view.findViewById(R.id.txtDate);
        durationText = view.findViewById(R.id.txtDuration);
        typeText = view.findViewById(R.id.txtType);
        cancelButton = view.findViewById(R.id.cancel);
        callLayout = view.findViewById(R.id.llCall);
        messageLayout = view.findViewById(R.id.llMessage);
        locatorLayout = view.findViewById(R.id.llLocator);
        moreLayout = view.findViewById(R.id.llMore);
        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);

        // Starts the native ad load before the call-log scan, so the scan's outcome does not
        // affect the ad.
        AdMobNativeHelper.loadFacebookNative(context,nativeAdContainer);
        try {

            // Column indexes are resolved once, while CACHED_NAME is looked up again on each row.
            int phoneNumberColumn = callLogCursor.getColumnIndex(CallLog.Calls.NUMBER);
            int callTypeColumn = callLogCursor.getColumnIndex(CallLog.Calls.TYPE);
            int dateColumn = callLogCursor.getColumnIndex(CallLog.Calls.DATE);
            int durationColumn = callLogCursor.getColumnIndex(CallLog.Calls.DURATION);

            while (callLogCursor.moveToNext()) {
                String phoneNumber = callLogCursor.getString(phoneNumberColumn);
                String callType = callLogCursor.getString(callTypeColumn);

                long date = callLogCursor.getLong(dateColumn);
                // DATE holds epoch milliseconds, formatted as day-month-year and a 12-hour time
                // with an AM/PM marker, with two spaces between date and time.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss a");
                String dateString = sdf.format(new java.sql.Date(date));
                String callDate = callLogCursor.getString(dateColumn);
                java.sql.Date callDay = new Date(Long.valueOf(callDate));
                String callDuration = callLogCursor.getString(durationColumn);
                String incomingName = callLogCursor.getString(callLogCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                if(incomingName == null){ callerName = "Unknown" ; } else {

                    callerName = incomingName;
                }
                String dir = null;
                // TYPE is read as text and parsed; a non-numeric value throws and ends the scan in
                // the catch below, leaving the views as the layout set them. A type outside the
                // four cases keeps dir null, so the type view is given null.
                int dirCode = Integer.parseInt(callType);

                switch (dirCode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Outgoing";
                        break;
                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Incoming";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        dir = "Rejected";
                        break;
                }
                // Compares the requested number (the field) with this row's number (the local that
                // shadows it), ignoring case but otherwise exactly, so spacing or a leading plus
                // makes numbers differ. The first match fills the views, for example DURATION "42"
                // becomes "Duration  42  Sec", and break stops the scan; with no match the views
                // keep their layout text.
                if(this.phoneNumber.equalsIgnoreCase(phoneNumber)){
                    nameText.setText(callerName);
                    numberText.setText(phoneNumber);
                    dateText.setText(dateString);
                    durationText.setText("Duration"+"  "+callDuration+"  "+"Sec");
                    typeText.setText(dir);
                    break;
                }
            }
        } catch(Exception ex) {
            Log.d("Exception",ex.toString());
            ex.printStackTrace();
        } finally {
            // Closed whether or not the scan ended with an exception.
            callLogCursor.close();
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDetailDialog.this.dismiss();

            }
        });

        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                // Without CALL_PHONE permission the click returns silently, and no permission
                // request is made.
                if (ActivityCompat.checkSelfPermission(CallDetailDialog.this.getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                CallDetailDialog.this.getContext().startActivity(callIntent);
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the default messaging app's main screen; the number is not passed to it.
                Intent it = new Intent(Intent.ACTION_MAIN);
                it.addCategory(Intent.CATEGORY_APP_MESSAGING);
                CallDetailDialog.this.getContext().startActivity(it);
            }
        });

        locatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                CallDetailDialog.this.getContext().startActivity(browserIntent);
            }
        });


    }

    /**
     * Sets the window to 97% of the default display width, truncated to an int: a 1080-pixel
     * display gives 1047.6, so 1047.
     */
    private void setDialogWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        d.getSize(size);
        params.width = (int) (size.x * 0.97);
        getWindow().setAttributes(params);
    }

    /**
     * Also finishes the hosting activity, which applies to the cancel button too; the cast throws
     * ClassCastException if context is not an Activity.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity) context).finish();
    }

}
