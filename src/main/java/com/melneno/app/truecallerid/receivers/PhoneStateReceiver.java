package com.melneno.app.truecallerid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melneno.app.truecallerid.activity.CallerDialogActivity;
import com.melneno.app.truecallerid.database.BlockListDao;

/**
 * Follows the phone state: ends and logs ringing calls from blocked numbers, and when a call that
 * was not blocked ends, opens CallerDialogActivity if the setting for its direction is on. A new
 * instance handles each broadcast, so the call in progress is kept in static fields. Each state
 * may arrive twice, with and without the number.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static boolean isIncoming = false;
    private static boolean wasBlocked = false;
    private static String savedNumber = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Log.i("PhoneState", state + " " + number);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            isIncoming = true;
            // The first ringing broadcast may lack the number. wasBlocked stops the repeat that
            // carries the number from ending and logging the call again.
            if (number != null && !wasBlocked) {
                savedNumber = number;
                BlockListDao blockList = new BlockListDao(context);
                if (blockList.isBlocked(number)) {
                    // Below API 28 the call keeps ringing, but it is still logged and no popup
                    // follows.
                    endCall(context);
                    blockList.addBlockedCall(number);
                    wasBlocked = true;
                }
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Off the hook with no ringing before it: an outgoing call.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(lastState)) {
                isIncoming = false;
            }
            // Keeps the ringing number when the off-hook broadcast has none.
            if (number != null) {
                savedNumber = number;
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // A repeated idle sees lastState already idle and opens nothing. A blocked call never
            // gets the popup.
            if (!TelephonyManager.EXTRA_STATE_IDLE.equals(lastState) && !wasBlocked) {
                SharedPreferences prefs = context.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
                // Both settings count as on until saved otherwise.
                if (prefs.getBoolean(isIncoming ? "in_call_value" : "out_call_value", true)) {
                    context.startActivity(new Intent(context, CallerDialogActivity.class)
                            .putExtra("phone_no", savedNumber).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            // Cleared on every idle so the next call starts fresh.
            wasBlocked = false;
            savedNumber = null;
        }
        lastState = state;
    }

    private void endCall(Context context) {
        // TelecomManager.endCall exists from API 28 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } catch (SecurityException e) {
                Log.e("PhoneState", "Not allowed to end the call", e);
            }
        }
    }
}
