/*
 * A mutable holder for one note, with every field kept as a string. The data sources fill it from
 * cursor rows through the setters. toValues maps the fields back to the "notes" column names for
 * inserts, where noteDate is written to the noteCreated column.
 */
package org.dalrodor.memopadnotestakingfree.Model;

import android.content.ContentValues;

public class DataItem {

    private String noteId;
    private String noteTitle;
    private String noteText;
    private String noteDate;
    private String noteStatus;
    private String noteCategory;
    private String noteUpdated;

    public DataItem() {
    }

    /**
     * The fourth argument, noteDate, ends up in the noteCreated column through toValues.
     */
    public DataItem(String noteId, String noteTitle, String noteText,
                    String noteDate, String noteStatus, String noteCategory, String noteUpdated) {
        this.noteId = noteId;
        this.noteTitle = noteTitle;
        this.noteText = noteText;
        this.noteDate = noteDate;
        this.noteStatus = noteStatus;
        this.noteCategory = noteCategory;
        this.noteUpdated = noteUpdated;
    }

    public String getNoteId() { return noteId; }

    public void setNoteId(String itemId) { this.noteId = itemId; }

    public String getNoteTitle() { return noteTitle; }

    public void setNoteTitle(String itemName) { this.noteTitle = itemName; }

    public String getNoteText() { return noteText; }

    public void setNoteText(String itemText) { this.noteText = itemText; }

    public String getNoteDate() { return noteDate; }

    public void setNoteDate(String itemDate) { this.noteDate = itemDate; }

    public String getNoteStatus() { return noteStatus; }

    public void setNoteStatus(String itemStatus) { this.noteStatus = itemStatus; }

    // Category
    public String getNoteCategory() { return noteCategory; }

    public void setNoteCategory(String itemCategory) { this.noteCategory = itemCategory; }


    public String getNoteUpdated() { return noteUpdated; }

    public void setNoteUpdated(String itemUpdated) { this.noteUpdated = itemUpdated; }

    /**
     * Puts all seven fields, including _id. Fields that are null are put as null values rather
     * than omitted, and the capacity of 7 matches the entry count.
     */
    public ContentValues toValues(){
        ContentValues values = new ContentValues(7);
        values.put("_id", noteId);
        values.put("noteTitle", noteTitle);
        values.put("noteText", noteText);
        values.put("noteCreated", noteDate);
        values.put("noteStatus", noteStatus);
        values.put("noteCategory", noteCategory);
        values.put("noteUpdated", noteUpdated);

        return values;

    }

    /**
     * Includes every field in declaration order, with each value wrapped in single quotes. Null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "noteId='" + noteId + '\'' +
                ", noteTitle='" + noteTitle + '\'' +
                ", noteText='" + noteText + '\'' +
                ", noteDate='" + noteDate + '\'' +
                ", noteStatus='" + noteStatus + '\'' +
                ", noteCategory='" + noteCategory + '\'' +
                ", noteUpdated='" + noteUpdated + '\'' +
                '}';
    }
}
