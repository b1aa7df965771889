/*
 * Opens an SQLite file at a fixed path on external storage. Both constructors only compute that
 * path; no file is touched until getWritableDatabase runs. getWritableDatabase opens the file on
 * first use, keeps the handle, and reopens it after close(). Subclasses supply onCreate and
 * onUpgrade.
 */
package com.valnetix.accmiddle.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.Environment;

import com.valnetix.accmiddle.R;

/**
 * Opens the question database on external storage: the copy that the splash screen made under
 * examstudio/accmiddle/<sql_version>/, or, given a user id, an old version's file under
 * valnetix/accmiddle/<user_id>/.
 */
public abstract class DatabaseHelper {

	private final String path;
	private final CursorFactory factory;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
		// The folder name is the sql_version string resource, so a new value points to a different
		// directory and leaves the old file in place.
		this.path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/examstudio/accmiddle/"
				+ context.getResources().getString(R.string.sql_version) + "/" + name;
		this.factory = factory;
	}

	public DatabaseHelper(Context context, String name, CursorFactory factory, int version,
			double user_id) {
		// A double is turned into text by concatenation, so a user_id of 1.1 gives
		// ".../valnetix/accmiddle/1.1/name" and 3 gives ".../3.0/name".
		this.path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/valnetix/accmiddle/" + user_id + "/" + name;
		this.factory = factory;
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	public SQLiteDatabase getWritableDatabase() {
		if (database == null || !database.isOpen()) {
			// OPEN_READWRITE without a create flag needs the file to exist already; a missing file
			// makes openDatabase throw instead of creating an empty database.
			database = SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	public void close() {
		// Guarded so that calling close() before any open, or calling it twice, does nothing.
		if (database != null && database.isOpen()) {
			database.close();
		}
	}
}
