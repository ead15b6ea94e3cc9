/*
 * Gives read-only access to a bundled SQLite dictionary. createDataBase copies the asset file into
 * the app's database folder once. openDataBase then opens that copy, and every query method uses
 * the one handle it stores until close. openDataBase must run before any query, and createDataBase
 * must run before openDataBase on a fresh install.
 */
package com.melrorio.keyboard.plus.typing.easy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Roman-Urdu dictionary. A prebuilt SQLite file in assets, copied to the app's database path
 * on first use. Table words: _id, WORD (the Roman-Urdu spelling) and SUGGESTIONS (its Urdu words,
 * comma-separated, best first).
 */
public class DatabaseClass2 {
	private static final String DB_NAME = "dictionary.db";
	/**
	 * ?1 is bound once and used twice. Comparing the first length(?1) characters matches a prefix
	 * without LIKE, so % and _ in the typed text stay literal: "sal" matches "sal" and "salam". An
	 * empty prefix has length 0 and matches every row.
	 */
	private static final String PREFIX_MATCH = " FROM words WHERE substr(WORD, 1, length(?1)) = ?1";
	private final Context context;
	private SQLiteDatabase database;

	public DatabaseClass2(Context context) {
		this.context = context;
	}

	/** Copies the dictionary from assets unless it is already there. */
	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		// An existing copy is kept as it is, even if the asset in the package differs from it.
		if (file.exists()) {
			return;
		}
		// The databases folder may not exist yet on a fresh install, and FileOutputStream cannot
		// create the file without it.
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
			 OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the asset, which ends the loop. Only the n bytes
			// actually read are written, so the last, partly filled buffer is not padded.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		}
	}

	public void openDataBase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		database.close();
	}

	public Cursor getCursor() {
		return database.rawQuery("SELECT _id, SUGGESTIONS FROM words ORDER BY _id", null);
	}

	/** The rows whose spelling starts with prefix. */
	public Cursor getMatchingWords(String prefix) {
		return database.rawQuery("SELECT _id, SUGGESTIONS" + PREFIX_MATCH + " ORDER BY _id",
				new String[] { prefix });
	}

	/**
	 * The suggestions of the spelling typed, or else of the first spelling that starts with it;
	 * null when none does.
	 */
	public String getDataFromCursor(String word) {
		try (Cursor cursor = database.rawQuery("SELECT SUGGESTIONS" + PREFIX_MATCH
				+ " ORDER BY WORD <> ?1, _id LIMIT 1", new String[] { word })) {
			// try-with-resources closes this cursor. The cursors returned by getCursor and
			// getMatchingWords stay open for the caller to close.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
