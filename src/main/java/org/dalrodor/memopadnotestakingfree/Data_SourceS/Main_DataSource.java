/*
 * Provides insert, count and a status-filtered read over the "notes" table of the helper's
 * writable database. getAllItems builds one DataItem per row, orders rows by noteCreated
 * descending, and replaces null title, status and category values the same way the category-based
 * source does. The status filter is a static field shared by all instances, and it must be set
 * through setStrStatus before reading.
 */
package org.dalrodor.memopadnotestakingfree.Data_SourceS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.dalrodor.memopadnotestakingfree.DataBaseHelper.DBOpenHelper;
import org.dalrodor.memopadnotestakingfree.Model.DataItem;
import org.dalrodor.memopadnotestakingfree.R;

/**
 * Loads every note whose status equals the static strStatus, in one query.
 */
public class Main_DataSource {

    /**
     * Package-private, unlike mDatabase.
     */
    SQLiteOpenHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    private Context mContext;
    /**
     * Until setStrStatus is called, the filter is the empty string. SQL equality never matches
     * NULL, so rows with a null noteStatus are not returned by this query.
     */
    public static  String strStatus = "";
    /**
     * Opens the writable database immediately, so callers need open() only after close().
     */
    public Main_DataSource(Context context) {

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
     * Returns the argument itself, and the insert's row id is discarded.
     */
    public DataItem createItem(DataItem item){

        ContentValues values = item.toValues();

        mDatabase.insert("notes", null, values);

        return item;

    }


    /**
     * Total number of rows in notes, whatever their status.
     */
    public long getDataItemsCount(){
        return DatabaseUtils.queryNumEntries(mDatabase, "notes" );
    }





    /**
     * Each call creates a new list, and the result is empty when no row has the current status.
     */
    public List<DataItem> getAllItems(){
        List<DataItem> items = new ArrayList<DataItem>();
        String[] args = {strStatus };
        Cursor cursor = mDatabase.query("notes",
                DBOpenHelper.ALL_COLUMNS, "noteStatus=?",
                args,null,null,"noteCreated DESC");
        while(cursor.moveToNext()){
            DataItem item = new DataItem();
            item.setNoteId(cursor.getString(cursor.getColumnIndex("_id")));
            // A null title becomes "" so that callers get a non-null string.
            if (cursor.getString(cursor.getColumnIndex("noteTitle"))==null)
            {item.setNoteTitle("");}
            else
            {item.setNoteTitle(cursor.getString(cursor.getColumnIndex("noteTitle")));}
            item.setNoteText(cursor.getString(cursor.getColumnIndex("noteText")));
            item.setNoteDate(cursor.getString(cursor.getColumnIndex("noteCreated")));
            if (cursor.getString(cursor.getColumnIndex("noteStatus"))==null)
                {item.setNoteStatus("N");}
            else
            {item.setNoteStatus(cursor.getString(cursor.getColumnIndex("noteStatus")));}

            // A missing category is filled only on the returned item, from the localized
            // "uncategorized" string.
            if (cursor.getString(cursor.getColumnIndex("noteCategory"))==null){
                item.setNoteCategory(mContext.getString(R.string.uncategorized));
            } else {
                item.setNoteCategory(cursor.getString(cursor.getColumnIndex("noteCategory")));
            }
            item.setNoteUpdated(cursor.getString(cursor.getColumnIndex("noteUpdated")));

            // Writes each row's text and creation value to the debug log under TAG.
            Log.d(TAG,"- NOTE CREATED-->> " + cursor.getString(cursor.getColumnIndex("noteText"))+" --> "+cursor.getString(cursor.getColumnIndex("noteCreated")));
            items.add(item);
        }
        // Closed after the last row is copied, before the list is returned.
        cursor.close();
        return items;
    }



    public static void setStrStatus(String status){
        strStatus = status;

    }
    public static String getStrStatus(){
        return strStatus;
    }

    /**
     * An instance field initialized at construction, so getAllItems can use it even though it is
     * declared last.
     */
    public String TAG = "Main_DataSource";
}
