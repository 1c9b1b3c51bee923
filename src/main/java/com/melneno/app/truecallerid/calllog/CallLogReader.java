package com.melneno.app.truecallerid.calllog;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

/**
 * Reads the device call log.
 */
public class CallLogReader {

    /**
     * All columns of every call-log row, newest first. The caller must close the cursor.
     */
    public static Cursor queryCallLog(ContentResolver resolver) {
        // Needs READ_CALL_LOG granted, or the query throws SecurityException.
        // ContentResolver.query can also return null.
        return resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
    }
}
