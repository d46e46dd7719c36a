/*
 * Checks the main notes list under Robolectric. Each test inserts rows with a title, text,
 * category, status and creation milliseconds, starts MainActivity through AppLauncher, and
 * compares listed(main) with the expected titles. Together the tests cover the newest-first order,
 * the divider decoration, the category dialog and the switch between active notes ("N") and the
 * recycle bin ("D").
 */
package org.dalrodor.memopadnotestakingfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.dalrodor.memopadnotestakingfree.Line_Decoration.SimpleDividerItemDecoration;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class NotesListTest extends AppTestBase {

    /**
     * Opens the categories dialog, toggles each given item index, confirms with the positive
     * button and idles so the list is rebuilt before the caller checks it. The indices follow the
     * dialog's item order, so 1 is Office and 7 is Work.
     */
    private static void filterCategories(MainActivity main, int... checked) {
        shadowOf(main).clickMenuItem(R.id.action_categories);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int index : checked) {
            shadowOf(dialog).clickOnItem(index);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listShowsTheNotesOfTheStatusNewestFirst() {
        insert("First", "a", "Office", "N", "1700000000000");
        // This is the newest row, but its status is D, so it must stay out of the active list.
        insert("Binned", "b", "Office", "D", "1700000003000");
        insert("Second", "c", "Work", "N", "1700000002000");
        MainActivity main = AppLauncher.<MainActivity>start().get();
        assertEquals(Arrays.asList("Second", "First"), listed(main));
        RecyclerView list = main.findViewById(R.id.notesList);
        // The divider must be the first decoration on the list.
        assertTrue(list.getItemDecorationAt(0) instanceof SimpleDividerItemDecoration);
    }

    @Test
    public void categoryFilterGroupsTheCheckedCategoriesInOrder() {
        insert("Office old", "a", "Office", "N", "1700000001000");
        insert("Work", "b", "Work", "N", "1700000003000");
        insert("Office new", "c", "Office", "N", "1700000002000");
        insert("Personal", "d", "Personal", "N", "1700000004000");
        insert("Office binned", "e", "Office", "D", "1700000005000");
        MainActivity main = AppLauncher.<MainActivity>start().get();

        shadowOf(main).clickMenuItem(R.id.action_categories);
        assertArrayEquals(new String[]{"Uncategorized", "Office", "Personal", "Family affair", "Study",
                "Shopping", "Health", "Work"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        // Work is ticked before Office, yet the Office rows come first, each group newest first.
        // Office binned and Personal stay out.
        filterCategories(main, 7, 1);
        assertEquals(Arrays.asList("Office new", "Office old", "Work"), listed(main));
    }

    @Test
    public void statusFilterShowsTheRecycleBinAndBack() {
        insert("Active", "a", "Office", "N", "1700000001000");
        insert("Binned office", "b", "Office", "D", "1700000002000");
        insert("Binned work", "c", "Work", "D", "1700000003000");
        ActivityController<MainActivity> main = AppLauncher.start();

        shadowOf(main.get()).clickMenuItem(R.id.action_recycle_bin);
        assertEquals(Arrays.asList("Binned work", "Binned office"), listed(main.get()));
        filterCategories(main.get(), 1);
        assertEquals(Arrays.asList("Binned office"), listed(main.get()));
        // A pause and resume must keep both the recycle bin and the Office filter.
        main.pause().resume();
        assertEquals(Arrays.asList("Binned office"), listed(main.get()));

        shadowOf(main.get()).clickMenuItem(R.id.action_notes);
        assertEquals(Arrays.asList("Active"), listed(main.get()));
    }
}
