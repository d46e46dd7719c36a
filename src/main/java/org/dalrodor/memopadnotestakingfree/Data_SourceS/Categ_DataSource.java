/*
 * Reads notes from the "notes" table, filtered by one status and by whichever categories are
 * flagged in the static selection arrays. getAllItems walks selectedItemsSec and itemChoicesSec by
 * index. For each flagged slot it writes the choice into the static strCategory, then calls
 * Fetch_Data, which queries with strStatus and strCategory and appends the matching rows to one
 * shared list. The filter values are static, so every instance sees the same settings, and they
 * must be set before getAllItems runs. Null title, status and category columns are given defaults
 * as rows are read.
 */
package org.dalrodor.memopadnotestakingfree.Data_SourceS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.dalrodor.memopadnotestakingfree.DataBaseHelper.DBOpenHelper;
import org.dalrodor.memopadnotestakingfree.Model.DataItem;
import org.dalrodor.memopadnotestakingfree.R;

public class Categ_DataSource {
    private SQLiteOpenHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    private Context mContext;
    ////////// Category
    private static int numItems = 8;
    /**
     * Paired with selectedItemsSec by index, both of length numItems (8). Choice i is read only
     * when flag i is true.
     */
    public static String[] itemChoicesSec = new String[numItems];
    public static boolean[] selectedItemsSec = new boolean[numItems];
    public  static  String strStatus = "N";
    /**
     * Overwritten by getAllItems once for each flagged slot, so after a call it holds the last
     * selected choice.
     */
    public  static  String strCategory = "Office";
    /**
     * The database is opened here, so open() is only needed again after close().
     */
    public Categ_DataSource(Context context) {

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
     * Inserts item.toValues() into notes and returns the same object unchanged. The insert's row
     * id is discarded.
     */
    public DataItem createItem(DataItem item){

        ContentValues values = item.toValues();

        mDatabase.insert("notes", null, values);

        return item;

    }




    /**
     * Counts every row in notes, ignoring the status and category filters.
     */
    public long getDataItemsCount(){
        return DatabaseUtils.queryNumEntries(mDatabase, "notes" );
    }



    /**
     * If only flags 1 and 3 are true, two queries run, and the list holds slot 1's notes followed
     * by slot 3's, each group ordered newest first. With no flag set, it returns an empty list.
     */
    public List<DataItem> getAllItems(){

        List<DataItem> items = new ArrayList<DataItem>();

        // collect the notes of every selected category
        for (int i = 0; i < selectedItemsSec.length; i++) {
            if (selectedItemsSec[i]) {
                strCategory = itemChoicesSec[i];
             Fetch_Data(items);


            }
        }


        return items;
    }
    /**
     * Appends to the caller's list rather than replacing it, which lets getAllItems merge several
     * categories into one result.
     */
    private void Fetch_Data(List<DataItem> items){
        String[] args = { strStatus,strCategory };
        Cursor cursor = mDatabase.query("notes",
                DBOpenHelper.ALL_COLUMNS, "noteStatus=? AND noteCategory=?",
                args, null, null, "noteCreated DESC");
        while(cursor.moveToNext()){
            DataItem item = new DataItem();
            item.setNoteId(cursor.getString(cursor.getColumnIndex("_id")));
            if (cursor.getString(cursor.getColumnIndex("noteTitle")) == null) {
                item.setNoteTitle("");
            } else {
                item.setNoteTitle(cursor.getString(cursor.getColumnIndex("noteTitle")));
            }
            item.setNoteText(cursor.getString(cursor.getColumnIndex("noteText")));
            item.setNoteDate(cursor.getString(cursor.getColumnIndex("noteCreated")));
            if (cursor.getString(cursor.getColumnIndex("noteStatus")) == null) {
                item.setNoteStatus("N");
            } else {
                item.setNoteStatus(cursor.getString(cursor.getColumnIndex("noteStatus")));
            }
            if (cursor.getString(cursor.getColumnIndex("noteCategory")) == null) {
                // A null category is shown as the localized "uncategorized" string. The row in the
                // database is not changed.
                item.setNoteCategory(mContext.getString(R.string.uncategorized));
            } else {
                item.setNoteCategory(cursor.getString(cursor.getColumnIndex("noteCategory")));
            }

            item.setNoteUpdated(cursor.getString(cursor.getColumnIndex("noteUpdated")));

            items.add(item);
        }
        // Closed only after the loop has copied every row into DataItem objects.
        cursor.close();
    }


 public static void setStrStatus(String status){
        strStatus = status;

    }
    public static String getStrStatus(){
        return strStatus;
    }



}
