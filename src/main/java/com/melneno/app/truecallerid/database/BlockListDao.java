package com.melneno.app.truecallerid.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melneno.app.truecallerid.f.KeyValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The app's own database: the block list, the log of calls that were blocked, and the saved STD
 * code rows. Built through onCreate, unlike the prebuilt CarrierRepository file.
 */
public class BlockListDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "blocklist.db";

    public BlockListDao(Context context) {
        // Version 1 with an empty onUpgrade. Any schema change needs a version bump and upgrade
        // steps, or existing installs keep the old tables.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // block_list has no key or unique constraint, so the same number can be stored more than
        // once.
        db.execSQL("CREATE TABLE block_list (number TEXT, name TEXT)");
        db.execSQL("CREATE TABLE blocked_calls (number TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE std_codes (_id INTEGER PRIMARY KEY AUTOINCREMENT, city TEXT, code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addToBlockList(String number, String name) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        getWritableDatabase().insert("block_list", null, values);
        Log.i("BlockListDao", "blocked " + number);
    }

    public void removeFromBlockList(String number) {
        // Deletes every row with this number, duplicates included.
        getWritableDatabase().delete("block_list", "number = ?", new String[]{number});
    }

    /**
     * Each entry is "number;name", in the order the numbers were blocked.
     */
    public String[] getBlockedNumbers() {
        ArrayList<String> rows = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT number, name FROM block_list ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            // A NULL name comes back as null, and concatenation then writes the text "null" after
            // the ';'.
            rows.add(cursor.getString(0) + ";" + cursor.getString(1));
        }
        cursor.close();
        return rows.toArray(new String[rows.size()]);
    }

    public boolean isBlocked(String number) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT number FROM block_list WHERE number = ?", new String[]{number});
        // Exact text match: a number is found only in the same form it was stored, for example
        // with or without a country code.
        boolean blocked = cursor.getCount() > 0;
        cursor.close();
        return blocked;
    }

    /**
     * Logs a blocked call with the current time.
     */
    public void addBlockedCall(String number) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        // Milliseconds since the epoch; getBlockedCallLogs reads it back with getLong.
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert("blocked_calls", null, values);
    }

    /**
     * Each entry is "number;date", newest first, with the date formatted like the call log screen.
     */
    public String[] getBlockedCallLogs() {
        ArrayList<String> rows = new ArrayList<String>();
        // Formats in the default locale and time zone, so month names follow the device language.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        // rowid DESC puts calls logged in the same millisecond newest first.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT number, time FROM blocked_calls ORDER BY time DESC, rowid DESC", null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + ";" + formatter.format(new Date(cursor.getLong(1))));
        }
        cursor.close();
        return rows.toArray(new String[rows.size()]);
    }

    /**
     * Saves an STD code row: key is the city, value the code.
     */
    public void add(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("city", key);
        values.put("code", value);
        getWritableDatabase().insert("std_codes", null, values);
    }

    /**
     * Every saved STD code row, in the order they were saved.
     */
    public ArrayList<KeyValue> getAll() {
        ArrayList<KeyValue> rows = new ArrayList<KeyValue>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, city, code FROM std_codes ORDER BY _id", null);
        while (cursor.moveToNext()) {
            // The id is what remove takes and what CitySearchAdapter uses as the item id.
            rows.add(new KeyValue(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return rows;
    }

    public void remove(int id) {
        // An unknown id deletes nothing.
        getWritableDatabase().delete("std_codes", "_id = ?", new String[]{String.valueOf(id)});
    }
}
