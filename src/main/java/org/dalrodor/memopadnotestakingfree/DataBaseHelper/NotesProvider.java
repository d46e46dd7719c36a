/*
 * Puts the notes table behind a content provider, handing each call's projection, selection,
 * arguments and sort order straight to SQLite through the writable database of one DBOpenHelper.
 * Only insert reads anything from the URI side, to build the new row's URI; query, update and
 * delete never look at their URI, so the selection alone decides the rows and a null selection
 * reaches every row.
 */
package org.dalrodor.memopadnotestakingfree.DataBaseHelper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The notes table behind a content provider. Rows are picked by the selection that the caller
 * gives, e.g. "_id=42".
 */
public class NotesProvider extends ContentProvider {

    private static final String AUTHORITY = "org.dalrodor.memopadnotestakingfree.notesprovider";
    private static final String TABLE = "notes";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

    /**
     * Made in onCreate, so every other method relies on onCreate having run first.
     */
    private DBOpenHelper mDbHelper;

    @Override
    public boolean onCreate() {
        mDbHelper = new DBOpenHelper(getContext());
        return true;
    }

    /**
     * Reads go through the writable database as well; SQLiteOpenHelper keeps it open and hands
     * back the same instance on later calls.
     */
    private SQLiteDatabase database() {
        return mDbHelper.getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return database().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Returns CONTENT_URI/<new id>.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be stored, and that -1 is appended
        // to the URI unchanged.
        long id = database().insert(TABLE, null, values);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
