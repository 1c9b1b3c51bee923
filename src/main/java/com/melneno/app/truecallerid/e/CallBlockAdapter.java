package com.melneno.app.truecallerid.e;

import android.content.Context;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.CallLogAdapter;

/**
 * Block-list rows; each entry is "number;name" as BlockListDao.getBlockedNumbers gives it. Every
 * row has an "Unblock" text (R.id.txtUnBlock), which CallBlockActivity wires up when the row is
 * clicked.
 */
public class CallBlockAdapter extends CallLogAdapter {

    public CallBlockAdapter(Context context, String[] blockedNumbers) {
        // Uses row_call_block, with the name part after ';' shown in R.id.txtName.
        super(context, blockedNumbers, R.layout.row_call_block, R.id.txtName);
    }
}
