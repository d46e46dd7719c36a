package org.dalrodor.memopadnotestakingfree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The start command's runner (README): starts the app from its launcher activity under
 * Robolectric and prints what the first screen after Splash shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = AppLauncher.<MainActivity>start().get();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title:  " + main.getTitle());
        RecyclerView list = main.findViewById(R.id.notesList);
        System.out.println("Notes:  " + list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = listRow(main, i);
            System.out.println("  - " + text(row, R.id.listNoteTitle) + " | " + text(row, R.id.listNoteText)
                    + " | " + text(row, R.id.listNoteCategory));
        }
    }
}
