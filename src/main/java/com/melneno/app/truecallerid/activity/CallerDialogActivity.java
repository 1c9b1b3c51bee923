/*
 * Shows a call detail dialog for the number passed in the "phone_no" extra, using the call log
 * sorted newest first.
 */
package com.melneno.app.truecallerid.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;

import androidx.fragment.app.FragmentActivity;

import com.melneno.app.truecallerid.calldetail.CallDetailDialog;

public class CallerDialogActivity extends FragmentActivity {
	
	String phoneNumber;
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        // The starting intent must carry extras, because getExtras returns null otherwise and
	        // this line throws.
	        phoneNumber = getIntent().getExtras().getString("phone_no");
	        Cursor curCallLog = managedQuery(CallLog.Calls.CONTENT_URI,null, null, null, CallLog.Calls.DATE + " DESC");

		   	    try {
		   	    	CallDetailDialog cd = new CallDetailDialog(this, phoneNumber, curCallLog);
		   	    	cd.show();
				} catch (Exception e) {
					// If building or showing the dialog fails, the error is only printed.
					e.printStackTrace();
				}	  	    

	  }
}
