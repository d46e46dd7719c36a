/*
 * Checks the ads that EditorActivity shows, by saving one note and leaving the editor. Without a
 * purchase both ad flags are on and an interstitial object exists; with a purchase stored before
 * the start, the flags are off and no interstitial is made.
 */
package org.dalrodor.memopadnotestakingfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTestBase {

    /**
     * Walks the user's path: launch, tap the add button, type a body, save once, then press Back,
     * which must finish the editor.
     */
    private static EditorActivity saveANoteAndLeave() throws Exception {
        ActivityController<MainActivity> main = AppLauncher.start();
        main.get().findViewById(R.id.fabNewNote).performClick();
        EditorActivity editor = AppLauncher.<EditorActivity>follow(main).get();
        ((EditText) editor.findViewById(R.id.editText)).setText("note");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals(1, count());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        return editor;
    }

    private static Object interstitial(EditorActivity editor) throws Exception {
        // Reads the private field by reflection, so renaming mInterstitialAd breaks both tests.
        Field field = EditorActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return field.get(editor);
    }

    @Test
    public void aUserWithoutPremiumGetsBannerAndInterstitial() throws Exception {
        EditorActivity editor = saveANoteAndLeave();
        assertTrue(editor.Alartmode1 && editor.Alartmode2);
        assertNotNull(interstitial(editor));
        // Any name other than the two flag names gives false.
        assertFalse(MainActivity.getVariableData("Alartmode3"));
    }

    @Test
    public void aPremiumUserGetsNoAds() throws Exception {
        // Stored before the launch so that MainActivity's first onResume reads it.
        prefs().setAppPurchase(true);
        EditorActivity editor = saveANoteAndLeave();
        assertTrue(editor.myIsPremium);
        assertFalse(MainActivity.getVariableData("Alartmode1") || MainActivity.getVariableData("Alartmode2"));
        assertNull(interstitial(editor));
    }
}
