/*
 * Base of the app tests: runs each under Robolectric and, before each, puts back the static state
 * that a new process starts with. Its helpers store and read notes through NotesProvider by way of
 * the application's ContentResolver, run the main looper and read the rows that MainActivity's
 * list shows.
 */
package org.dalrodor.memopadnotestakingfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dalrodor.memopadnotestakingfree.DataBaseHelper.NotesProvider;
import org.dalrodor.memopadnotestakingfree.Data_SourceS.Categ_DataSource;
import org.dalrodor.memopadnotestakingfree.Data_SourceS.Main_DataSource;
import org.dalrodor.memopadnotestakingfree.Others.AppPreferences;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test runs as a new process would: the app's static state is reset, and notes are stored
 * through the app's own provider.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Runs before every test, so no test sees the singleton, status or category choices that an
     * earlier test left behind.
     */
    @Before
    public void newProcess() throws Exception {
        // Robolectric keeps statics between tests; a new process starts with these values.
        Field instance = AppPreferences.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clearing the singleton field makes the next getInstance build a new AppPreferences.
        instance.set(null, null);
        Main_DataSource.setStrStatus("");
        Categ_DataSource.setStrStatus("N");
        // No category starts checked.
        Arrays.fill(Categ_DataSource.selectedItemsSec, false);
    }

    /**
     * Uses the application context, as MainActivity does when it calls getInstance.
     */
    protected static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Stores a note; a null created leaves the column's default. */
    protected static Uri insert(String title, String text, String category, String status, String created) {
        ContentValues values = new ContentValues();
        values.put("noteTitle", title);
        values.put("noteText", text);
        values.put("noteCategory", category);
        values.put("noteStatus", status);
        if (created != null) {
            values.put("noteCreated", created);
        }
        // The provider answers with CONTENT_URI and the new id appended.
        return resolver().insert(NotesProvider.CONTENT_URI, values);
    }

    protected static ContentValues row(Uri note) {
        // The provider ignores the URI's path, so the selection "_id=<last segment>" is what picks
        // the single row; try-with-resources closes the cursor.
        try (Cursor cursor = resolver().query(note, null, "_id=" + note.getLastPathSegment(), null, null)) {
            // The row must exist; the copy below reads the cursor's current row.
            cursor.moveToFirst();
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            return values;
        }
    }

    /**
     * Counts every row, whatever its status.
     */
    protected static int count() {
        try (Cursor cursor = resolver().query(NotesProvider.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, such as fragment transactions and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view that the list shows at position. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View listRow(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.notesList);
        // Creates and binds a new holder instead of reading a laid-out child, so rows can be read
        // even when the list has had no layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The titles that the list shows, top first. */
    protected static List<String> listed(MainActivity main) {
        List<String> titles = new ArrayList<String>();
        RecyclerView list = main.findViewById(R.id.notesList);
        // Covers every item of the adapter that the list holds now, in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(listRow(main, i), R.id.listNoteTitle));
        }
        return titles;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
