/*
 * Runs the editor through the user's paths: a new note saved and updated, an edited note, emptied
 * and deleted notes, sharing, voice input, the category spinner's rows and the date labels. Each
 * test starts the app with AppLauncher, opens EditorActivity from the add button or from the
 * list's first row, and checks the stored row through the provider or what the list shows when
 * MainActivity resumes.
 */
package org.dalrodor.memopadnotestakingfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EditorTest extends AppTestBase {

    /**
     * Taps the add button, then opens the activity that the tap started.
     */
    private static ActivityController<EditorActivity> newNote(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.fabNewNote).performClick();
        return AppLauncher.follow(main);
    }

    /** Taps the list's first row, as a user opens a stored note. */
    private static ActivityController<EditorActivity> openFirst(ActivityController<MainActivity> main) {
        // Binding row 0 sets the click listener that starts EditorActivity with the note's URI.
        listRow(main.get(), 0).performClick();
        return AppLauncher.follow(main);
    }

    private static void type(EditorActivity editor, String title, String body) {
        ((EditText) editor.findViewById(R.id.titleText)).setText(title);
        ((EditText) editor.findViewById(R.id.editText)).setText(body);
    }

    private static String label(Activity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void newNoteSavesOnceThenUpdatesTheSameRowAndBackLeaves() {
        ActivityController<MainActivity> main = AppLauncher.start();
        ActivityController<EditorActivity> editor = newNote(main);
        type(editor.get(), "Groceries", "milk");
        ((Spinner) editor.get().findViewById(R.id.mySpinner)).setSelection(5);
        // Lets the spinner's selection callback run before the save.
        idle();
        shadowOf(editor.get()).clickMenuItem(R.id.action_save);
        // Saving keeps the editor open.
        assertFalse(editor.get().isFinishing());
        assertEquals(1, count());

        type(editor.get(), "Groceries", "milk, eggs");
        shadowOf(editor.get()).clickMenuItem(R.id.action_save);
        editor.get().onBackPressed();
        assertTrue(editor.get().isFinishing());
        // The second save changed the same row, so the count is still 1.
        assertEquals(1, count());
        // Resuming the list runs loadNotes, which picks up the saved text.
        main.resume();
        assertEquals(Arrays.asList("Groceries"), listed(main.get()));
        View row = listRow(main.get(), 0);
        assertEquals("milk, eggs", text(row, R.id.listNoteText));
        assertEquals("Shopping", text(row, R.id.listNoteCategory));
    }

    @Test
    public void anEmptyNewNoteIsNotSavedOnUp() {
        ActivityController<EditorActivity> editor = newNote(AppLauncher.start());
        // android.R.id.home is the Up button.
        shadowOf(editor.get()).clickMenuItem(android.R.id.home);
        assertTrue(editor.get().isFinishing());
        assertEquals(0, count());
    }

    @Test
    public void editLoadsTheNoteAndWritesOnlyAChange() {
        // Stored with category Work and a dashed creation time, so the editor must show spinner
        // position 7 (Work) and the date as "03 05, 2020".
        Uri note = insert("Plan", "draft", "Work", "N", "2020-03-05 10:00:00");
        ActivityController<EditorActivity> editor = openFirst(AppLauncher.start());
        EditorActivity screen = editor.get();
        assertEquals("Plan", label(screen, R.id.titleText));
        assertEquals("draft", label(screen, R.id.editText));
        assertEquals(7, ((Spinner) screen.findViewById(R.id.mySpinner)).getSelectedItemPosition());
        assertEquals("03 05, 2020", label(screen, R.id.noteCreated));
        // noteUpdated was never set, so the label is empty.
        assertEquals("", label(screen, R.id.noteUpdated));
        idle();

        shadowOf(screen).clickMenuItem(R.id.action_save);
        // A save with nothing changed leaves noteUpdated unset.
        assertNull(row(note).getAsString("noteUpdated"));

        type(screen, "Plan", "final");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        ContentValues saved = row(note);
        assertEquals("final", saved.getAsString("noteText"));
        assertEquals("Work", saved.getAsString("noteCategory"));
        // A changed body keeps the category and sets noteUpdated.
        assertNotNull(saved.getAsString("noteUpdated"));

        // Emptying both fields of a stored note turns saving into a question about the recycle
        // bin; the editor stays open until it is answered.
        type(screen, "", "");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.are_you_sure_one_to_recycle_bin),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(screen.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer sets the status to D.
        assertEquals("D", row(note).getAsString("noteStatus"));
    }

    @Test
    public void anEmptiedNoteIsBinnedOnlyWhenConfirmedOnUpOrBack() {
        Uri note = insert("Old", "text", "Office", "N", null);
        EditorActivity screen = openFirst(AppLauncher.start()).get();
        type(screen, "", "");
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertFalse(screen.isFinishing());
        // The negative answer keeps status N.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("N", row(note).getAsString("noteStatus"));

        // Back asks the same question, and the positive answer both bins the note and finishes the
        // editor.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("D", row(note).getAsString("noteStatus"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNoteStoredWithoutTitleOrTextCanBeEdited() {
        // Null title and text must load without failing and still accept a new body.
        Uri note = insert(null, null, "Work", "N", null);
        EditorActivity screen = openFirst(AppLauncher.start()).get();
        type(screen, "", "written");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals("written", row(note).getAsString("noteText"));
    }

    @Test
    public void deleteMovesTheNoteToTheRecycleBin() {
        Uri note = insert("Old", "text", "Office", "N", null);
        ActivityController<MainActivity> main = AppLauncher.start();
        ActivityController<EditorActivity> editor = openFirst(main);
        shadowOf(editor.get()).clickMenuItem(R.id.action_delete);
        // Confirms the delete question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("D", row(note).getAsString("noteStatus"));
        assertTrue(editor.get().isFinishing());

        main.resume();
        // The list shows status N, where the binned note no longer is; the recycle bin entry
        // switches to status D.
        assertTrue(listed(main.get()).isEmpty());
        shadowOf(main.get()).clickMenuItem(R.id.action_recycle_bin);
        assertEquals(Arrays.asList("Old"), listed(main.get()));
    }

    @Test
    public void shareSendsTitleAndBody() {
        ActivityController<EditorActivity> editor = newNote(AppLauncher.start());
        type(editor.get(), "Title", "Body");
        shadowOf(editor.get()).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Title and body are sent as one text joined by a newline.
        assertEquals("Title\nBody", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voiceAppendsTheFirstResult() {
        ActivityController<EditorActivity> editor = newNote(AppLauncher.start());
        // The body ends in a space, so appending the first result "spoken" gives "note spoken";
        // the second result is ignored.
        type(editor.get(), "", "note ");
        shadowOf(editor.get()).clickMenuItem(R.id.action_keyboard_voice);
        Intent request = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<String>(Arrays.asList("spoken", "other")));
        shadowOf(editor.get()).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("note spoken", label(editor.get(), R.id.editText));
    }

    @Test
    public void voiceWithoutARecognizerSaysSo() {
        // With this switch on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, and the editor must answer with its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityController<EditorActivity> editor = newNote(AppLauncher.start());
        shadowOf(editor.get()).clickMenuItem(R.id.action_keyboard_voice);
        assertEquals(editor.get().getString(R.string.voice_recognition), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryRowsAlternateAndTintTheirIcon() {
        ActivityController<EditorActivity> editor = newNote(AppLauncher.start());
        Spinner spinner = editor.get().findViewById(R.id.mySpinner);
        SpinnerAdapter adapter = spinner.getAdapter();
        // The eight categories in spinner order; index 5 is Shopping and index 7 is Work, as the
        // tests above rely on.
        String[] labels = {"Uncategorized", "Office", "Personal", "Family affair", "Study", "Shopping", "Health", "Work"};
        int[] tints = {R.color.Uncategorized, R.color.Office, R.color.Personal, R.color.Family_affair,
                R.color.Study, R.color.Shopping, R.color.Health, R.color.Work};
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getDropDownView(i, null, spinner);
            shown[i] = text(row, R.id.spinnerItemText);
            // Even positions use the odd colour: row 0 gets R.color.odd and row 1 R.color.even.
            int background = editor.get().getColor(i % 2 == 0 ? R.color.odd : R.color.even);
            assertEquals(background, ((ColorDrawable) row.getBackground()).getColor());
            // Each icon is tinted with its category's colour in SRC_ATOP mode.
            assertEquals(new PorterDuffColorFilter(editor.get().getColor(tints[i]), PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) row.findViewById(R.id.spinItemImage)).getColorFilter());
        }
        assertArrayEquals(labels, shown);
    }

    @Test
    public void datesShowTimeTodayYesterdayAndDateOlder() {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        noon.set(Calendar.SECOND, 0);
        Calendar yesterday = (Calendar) noon.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Stored as milliseconds rather than the dashed form, so the editor has to read both.
        Uri note = insert("Dated", "text", "Office", "N", "" + noon.getTimeInMillis());
        ContentValues updated = new ContentValues();
        updated.put("noteUpdated", "" + yesterday.getTimeInMillis());
        // The selection names the row, since the provider ignores the URI's id.
        resolver().update(note, updated, "_id=" + note.getLastPathSegment(), null);

        EditorActivity editor = openFirst(AppLauncher.start()).get();
        // A time of today shows as the time only.
        assertEquals("12:30:00 PM", label(editor, R.id.noteCreated));
        // Yesterday is told only within the same month; across a month's start the date shows.
        String expected = yesterday.get(Calendar.MONTH) == noon.get(Calendar.MONTH) ? "Yesterday"
                : android.text.format.DateFormat.format("MM dd, yyyy", yesterday).toString();
        assertEquals(expected, label(editor, R.id.noteUpdated));
    }
}
