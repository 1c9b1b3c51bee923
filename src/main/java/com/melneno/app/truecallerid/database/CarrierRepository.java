package com.melneno.app.truecallerid.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file copied from the assets, not one built through onCreate. The schema
 * version is fixed at 1 and onUpgrade does nothing.
 */
public class CarrierRepository extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "";

	private static String logTag = "DataBaseHelper";

	private static String DB_NAME = "truecall";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public CarrierRepository(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// DB_PATH is static and is set on every construction, so the helper must be constructed
		// before createDatabase or openDatabase is used.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Copies the asset only when the file is missing. getReadableDatabase first creates the
	 * databases directory and an empty file, which the copy then overwrites.
	 */
	public void createDatabase() {

		boolean dbExist = checkDataBase();
		if (!dbExist) {
			this.getReadableDatabase();
			// Closed before the copy, so no open connection holds the file that is being
			// overwritten.
			this.close();
			try {

				copyDataBase();

				Log.e(logTag, "createDatabase database created");

			} catch (Exception e) {
				// A failed copy reaches this catch, its partial file already removed.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	// Check if the database exist to avoid re-copy the data
	private boolean checkDataBase() {

		// Only existence is checked, so any file already at the path counts as ready, whatever it
		// holds.
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	/**
	 * On an IOException the partial file is removed, since a later checkDataBase would report
	 * that it exists, and the exception is passed on.
	 */
	private void copyDataBase() throws IOException {
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			// Open your local db as the input stream
			myInput = myContext.getAssets().open(DB_NAME);

			// FileOutputStream truncates the empty file that getReadableDatabase left, rather than
			// appending to it.
			myOutput = new FileOutputStream(DB_PATH + DB_NAME);

			byte[] buffer = new byte[1024];
			int length;
			// Copies in 1 KB chunks until read returns -1 at the end of the stream.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		} catch (IOException e) {
			e.printStackTrace();
			new File(DB_PATH + DB_NAME).delete();
			throw e;
		} finally {
			// Closing streams
			if (myOutput != null)
				myOutput.close();
			if (myInput != null)
				myInput.close();
		}

	}

	/**
	 * Use after createDatabase. Opens the file at DB_PATH, set by the constructor, for reading and
	 * writing.
	 */
	public boolean openDatabase() {
		String myPath = DB_PATH + DB_NAME;
		// CREATE_IF_NECESSARY creates an empty database if the copy never ran.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		// SQLiteDatabase.openDatabase throws on failure instead of returning null, so this is true
		// whenever it returns.
		return myDataBase != null;
	}

	/**
	 * Rows of the carrier table for a four-digit number series in one country (code without its
	 * plus sign); column 3 is the operator and column 4 the telecom region.
	 */
	public Cursor queryCarrier(String series, String countryCode) {
		// openDatabase must have run, since myDataBase is null until then. The caller closes the
		// cursor. Example: series "9876" with country code "91".
		return myDataBase.rawQuery("SELECT * FROM numbers WHERE series = ? AND countrycode = ?",
				new String[]{series, countryCode});
	}

	@Override
	public synchronized void close() {
		// Closes the connection from openDatabase first, then the helper's own.
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Empty because the tables come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
