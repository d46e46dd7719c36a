/*
 * Checks that the theme chosen from the main menu is saved and reaches the other screens, and that
 * the About screen shows its texts and its buttons work. Colours are compared through each
 * activity's resolved colorPrimary attribute, and texts are found by walking the view tree.
 */
package org.dalrodor.memopadnotestakingfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.dalrodor.memopadnotestakingfree.Others.ScrollingActivityAbout;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ThemeAboutTest extends AppTestBase {

    /**
     * Resolves colorPrimary with reference following on, so data holds the final colour value
     * rather than a resource id.
     */
    private static int primaryColour(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Searches depth-first, parent before children, for the first TextView whose text equals the
     * given string, and returns null when no view in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chosenThemeColourShowsInEveryScreen() {
        ActivityController<MainActivity> main = AppLauncher.start();
        // This is the primary colour before any theme is chosen.
        assertEquals(0xFF1565C0, primaryColour(main.get()));
        shadowOf(main.get()).clickMenuItem(R.id.action_theme);
        assertArrayEquals(new String[]{"Blue", "Red", "Green", "Gold", "Yellow"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        // Index 4 is Yellow, and the choice is stored under MainActivity.THEME.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        assertEquals("Yellow", PreferenceManager.getDefaultSharedPreferences(main.get())
                .getString(MainActivity.THEME, null));

        main.get().findViewById(R.id.fabNewNote).performClick();
        ActivityController<EditorActivity> editor = AppLauncher.follow(main);
        // The editor, opened after the choice, must use the new colour, and so must About, opened
        // after returning to the list.
        assertEquals(0xFFE65100, primaryColour(editor.get()));
        editor.get().onBackPressed();
        // Robolectric moves an activity's lifecycle only through its controller, so main is
        // resumed by hand before its menu is used again.
        main.resume();
        shadowOf(main.get()).clickMenuItem(R.id.action_about);
        assertEquals(0xFFE65100, primaryColour(AppLauncher.follow(main).get()));
    }

    @Test
    public void aboutShowsVersionAndTeamsAndItsButtonsWork() {
        ActivityController<MainActivity> main = AppLauncher.start();
        shadowOf(main.get()).clickMenuItem(R.id.action_about);
        ScrollingActivityAbout about = AppLauncher.<ScrollingActivityAbout>follow(main).get();
        assertEquals("Version  1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertEquals("About developer\nAbout text teams",
                ((TextView) about.findViewById(R.id.teams)).getText().toString());

        about.findViewById(R.id.fab).performClick();
        idle();
        // The fab's result is found by its subject_title text anywhere in About's window.
        assertNotNull(findText(about.getWindow().getDecorView(), about.getString(R.string.subject_title)));

        ActionBar bar = about.getSupportActionBar();
        // Up navigation must be shown and must lead to MainActivity.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), about.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
