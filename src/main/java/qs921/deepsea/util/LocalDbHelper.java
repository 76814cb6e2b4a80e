/*
 * SQLite helper for deepsea.db at schema version 1. On first open, onCreate builds the user table
 * with name, pwd and time text columns; onUpgrade does nothing.
 */
package qs921.deepsea.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database of accounts logged in on this device. */
public class LocalDbHelper extends SQLiteOpenHelper {
	public LocalDbHelper(Context context) {
		super(context, "deepsea.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user (name text, pwd text, time text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Runs one statement, then closes the database. */
	public void excuteSql(String sql) {
		try {
			getWritableDatabase().execSQL(sql);
		} finally {
			// Runs even when execSQL throws. A later getWritableDatabase opens the file again.
			close();
		}
	}
}
