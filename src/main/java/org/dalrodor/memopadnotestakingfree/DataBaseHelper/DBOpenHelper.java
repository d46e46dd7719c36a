package org.dalrodor.memopadnotestakingfree.DataBaseHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the notes database. Every value but the id is text; noteCreated defaults to SQLite's
 * CURRENT_TIMESTAMP, the dashed GMT form that UpdateAll_DataSource converts to milliseconds.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes.db";
    private static final int DATABASE_VERSION = 1;

    // The seven columns, in DataItem.toValues order
    public static final String[] ALL_COLUMNS = {"_id", "noteTitle", "noteText", "noteCreated",
            "noteStatus", "noteCategory", "noteUpdated"};

    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, noteTitle TEXT, "
                + "noteText TEXT, noteCreated TEXT DEFAULT CURRENT_TIMESTAMP, noteStatus TEXT, "
                + "noteCategory TEXT, noteUpdated TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
