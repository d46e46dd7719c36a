/*
 * Runs a one-pass migration over every row of "notes". updateAllItems reads all rows directly from
 * the database into the shared field cursor. For each row it calls updateItem when the category is
 * null, and updateDateOfItem when noteCreated contains "-". Both helpers read the current row from
 * that shared cursor and build the shared itemFilter from its _id, so they only work while the
 * loop has the cursor positioned on a row. Writes go through the content resolver at
 * NotesProvider.CONTENT_URI rather than through mDatabase.
 */
package org.dalrodor.memopadnotestakingfree.Data_SourceS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.dalrodor.memopadnotestakingfree.DataBaseHelper.DBOpenHelper;
import org.dalrodor.memopadnotestakingfree.DataBaseHelper.NotesProvider;
import org.dalrodor.memopadnotestakingfree.Model.DataItem;
import org.dalrodor.memopadnotestakingfree.R;

public class UpdateAll_DataSource {
    SQLiteOpenHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    private Context mContext;
    /**
     * Shared with the private helpers as the current row. It is valid only inside the
     * updateAllItems loop.
     */
    Cursor cursor;
    public UpdateAll_DataSource(Context context) {

        mContext = context;
        mDbHelper = new DBOpenHelper(mContext);
        // open the database
        mDatabase = mDbHelper.getWritableDatabase();
    }

    public void open(){
        mDatabase = mDbHelper.getWritableDatabase();

    }



    public void close(){
        mDbHelper.close();
    }



    /**
     * Inserts the item's values and returns the same object. The row id is discarded.
     */
    public DataItem createItem(DataItem item){

        ContentValues values = item.toValues();

        mDatabase.insert("notes", null, values);

        return item;

    }




    public long getDataItemsCount(){
        return DatabaseUtils.queryNumEntries(mDatabase, "notes" );
    }
    /**
     * Selection string rebuilt by each helper for the row being updated.
     */
    private String itemFilter;






    // fill in missing categories and convert old date strings to timestamps
    public void updateAllItems(){
         cursor = mDatabase.query("notes",
                DBOpenHelper.ALL_COLUMNS, null, null, null, null, null);
        // A single row can pass both checks and get two separate updates: the category one first,
        // then the date one.
        while (cursor.moveToNext()){
            if (cursor.getString(cursor.getColumnIndex("_id"))!= null) {
                if (cursor.getString(cursor.getColumnIndex("noteCategory")) == null) {
                    updateItem();
                }
            }
            if (cursor.getString(cursor.getColumnIndex("_id"))!= null) {
                // Stored timestamps are decimal epoch-millisecond strings, which contain no "-".
                // Converted rows therefore fail this check on later runs, and only text dates are
                // rewritten.
                if (cursor.getString(cursor.getColumnIndex("noteCreated")).contains("-")) {
                    updateDateOfItem();
                }
            }
        }
        cursor.close();
    }


    /**
     * Besides setting the category to the localized "uncategorized" string, this also overwrites
     * noteTitle with "".
     */
    private void updateItem(){
        itemFilter = "_id=" + cursor.getString(cursor.getColumnIndex("_id"));
        // create object of values
        ContentValues values = new ContentValues();

        // store values to be updated in object
        values.put("noteTitle","");
        values.put("noteCategory", mContext.getString(R.string.uncategorized));

        // perform the update
        mContext.getContentResolver().update(NotesProvider.CONTENT_URI, values,itemFilter, null);

    }
    private void updateDateOfItem(){
        // Filters on the cursor's current _id, so exactly that row is targeted.
        itemFilter = "_id=" + cursor.getString(cursor.getColumnIndex("_id"));
        ContentValues values = new ContentValues();
        String thedate=cursor.getString(cursor.getColumnIndex("noteCreated"));

        // Parses the text as "yyyy-MM-dd HH:mm:ss" in GMT.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = dateFormat.parse(thedate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the row is left unchanged. It still contains "-", so the next run
        // tries it again.
        if (date == null) {
            return;
        }

        // Milliseconds since the epoch, read as UTC. Text in "yyyy-MM-dd HH:mm:ss" form becomes a
        // digit string stored back into noteCreated.
        long time = date.getTime();

        values.put("noteCreated",""+ time );

        mContext.getContentResolver().update(NotesProvider.CONTENT_URI, values,itemFilter, null);

    }
}
