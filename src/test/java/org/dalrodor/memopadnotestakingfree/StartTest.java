/*
 * Checks the launch path: the splash screen's image, its fix-up of stored notes and its hand-over
 * to MainActivity. Rows are inserted before launch so the fix-up finds them, then read back with
 * row().
 */
package org.dalrodor.memopadnotestakingfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

    @Test
    public void splashShowsItsImageFixesStoredNotesAndOpensTheList() throws Exception {
        // Category and creation time are null, and the creation value stored for this row is read
        // back as the dashed string that the fix-up must convert.
        Uri stored = insert("Untitled", "text", null, "N", null);
        String dashed = row(stored).getAsString("noteCreated");
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));

        ActivityController<Activity> splash = AppLauncher.launch();
        ImageView image = splash.get().findViewById(R.id.imageViewSplash);
        assertNotNull(image.getDrawable());
        assertEquals(splash.get().getWindowManager().getDefaultDisplay().getWidth() / 2,
                image.getLayoutParams().width);
        ContentValues fixed = row(stored);
        assertEquals("Uncategorized", fixed.getAsString("noteCategory"));
        assertEquals("", fixed.getAsString("noteTitle"));
        // The fix-up stores the dashed time as epoch milliseconds, read in GMT and kept as a
        // decimal string.
        assertEquals("" + gmt.parse(dashed).getTime(), fixed.getAsString("noteCreated"));

        ActivityController<Activity> next = AppLauncher.follow(splash);
        assertTrue(next.get() instanceof MainActivity);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void fixUpReadsNoonAsNoonAndLeavesMillisecondsAndCategoriesAlone() {
        Uri noon = insert("Noon", "text", "Office", "N", "2026-06-01 12:30:00");
        Uri millis = insert("Millis", "text", "Work", "N", "1780000000000");
        AppLauncher.start();
        // 1780317000000 ms is 12:30 GMT, so the hour is read on the 24-hour clock. A 12-hour
        // reading would give 43,200,000 ms less.
        assertEquals("1780317000000", row(noon).getAsString("noteCreated"));
        assertEquals("Noon", row(noon).getAsString("noteTitle"));
        // A value already in milliseconds and a category that is already set pass through
        // untouched.
        assertEquals("1780000000000", row(millis).getAsString("noteCreated"));
        assertEquals("Work", row(millis).getAsString("noteCategory"));
    }
}
