/*
 * Lets the user create, edit, share, dictate and move to the recycle bin a note stored through
 * NotesProvider. Without a "Note" Uri extra it starts in insert mode; with one, it queries that
 * row and fills the title, text, category spinner and date labels, then closes the cursor. Leaving
 * through the up button or the first back press, or pressing save, runs saveEditing or
 * finishEditing, which insert, update, skip an unchanged note, or ask before marking an emptied
 * note deleted. A purchase flag and two mode flags from MainActivity decide which banner and
 * interstitial ads load and show. A touch listener, a layout listener and delayed runnables keep
 * the keyboard and scroll position in step.
 */
package org.dalrodor.memopadnotestakingfree;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.snackbar.Snackbar;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.dalrodor.memopadnotestakingfree.DataBaseHelper.DBOpenHelper;
import org.dalrodor.memopadnotestakingfree.DataBaseHelper.NotesProvider;
import org.dalrodor.memopadnotestakingfree.Others.AppPreferences;
import org.dalrodor.memopadnotestakingfree.Spinner.SpinCustumAdopter;
import org.dalrodor.memopadnotestakingfree.Spinner.SpinModelData;

/**
 * The activity is its own listener both for category spinner selections and for touches on the
 * title and text fields, so onItemSelected and onTouch below are driven by those views.
 */
public class EditorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnTouchListener{

    /**
     * Preference key for the theme name that themeChooser reads; a missing value falls back to
     * "Blue".
     */
    public static final String THEME = "color_change_list";
    /**
     * Request code that onActivityResult matches to pick out the speech recognizer's reply.
     */
    private static final int SPEECH_REQUEST_CODE = 0;
    /**
     * Set only in edit mode; it must still be open when date_Time_fetcher runs, and onCreate
     * closes it straight after.
     */
    private Cursor cursor;
    private EditText editor;
    private EditText titleEditor;
    private TextView lastUpdated;
    private TextView noteCreated;
    private Uri uri;
    /**
     * Either Intent.ACTION_INSERT or Intent.ACTION_EDIT, fixed in onCreate; it picks the menu and
     * the branch taken by both save methods.
     */
    private String action;
    /**
     * Body and title as loaded, compared with the trimmed fields to detect an unchanged note; they
     * stay null in insert mode.
     */
    private String oldText;
    private String oldTitleText;
    /**
     * Selection string such as "_id=42" that updateNote and deleteNote pass to the provider.
     */
    private String noteFilter;
    /**
     * Null until the first insert stores the new row's id, so later saves in insert mode update
     * that row; in edit mode it is set to the whole filter string.
     */
    private String noteId = null;
    /**
     * Category text of the current spinner item; written on every insert and update and compared
     * with spinnerItem for changes.
     */
    private String noteCategory;
    /**
     * Status read from the row; null for a new note, which makes updateNote write "N".
     */
    private String noteStatus = null;
    /**
     * These three flags together choose the ad mode; a purchase clears both mode flags in
     * onCreate.
     */
    boolean myIsPremium = false;
    boolean Alartmode1 = false;
    boolean Alartmode2 = false;
    /**
     * Only the first back press runs a save; every later press leaves directly.
     */
    private int onBackPressCount = 0;
    private SpinCustumAdopter spinnerAdapter = null;
    private ArrayList<SpinModelData> spinmodeldata = null;
    private View view;
    private boolean isKeyboardShown = false;
    /**
     * Touches on the text field since the last save or title touch; while it is at most 4, onTouch
     * re-adjusts the scroll position.
     */
    private short editTouchCount = 0;
    private Spinner mySpinner;
    /**
     * Category stored on the loaded row, used to preselect the spinner and to tell whether the
     * category changed.
     */
    private String spinnerItem;
    /**
     * Display height in pixels, kept as a short.
     */
    private short ScreenHeight;
    private ScrollView scrollView;
    private InterstitialAd mInterstitialAd;
    private PublisherAdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the layout is
        // inflated with it.
        themeChooser(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        // Context.getDrawable(int) exists only from Lollipop, so older versions go through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setBackgroundDrawable (getDrawable(R.drawable.side_nav_bar));
        } else {
            getSupportActionBar().setBackgroundDrawable (getResources().getDrawable (R.drawable.side_nav_bar));
        }

        // Status bar colour
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // From Lollipop the window draws its own system bar background, and the status bar is made
        // transparent so that background shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        myIsPremium = AppPreferences.getInstance(getApplicationContext()).getAppPurchase();
        Alartmode1 = MainActivity.getVariableData("Alartmode1");
        Alartmode2 = MainActivity.getVariableData("Alartmode2");

        // Non-premium with mode1 alone gets only a banner; with both modes it also builds and
        // preloads an interstitial; premium hides and drops both; any other mix loads no ads.
        if (myIsPremium == false && Alartmode1 == true && Alartmode2 == false) {
            bannerAds();
        } else if (myIsPremium == false && Alartmode1 == true && Alartmode2 == true) {
            bannerAds();
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        } else if (myIsPremium == true) {
            Alartmode1 = false;
            Alartmode2 = false;
            cleanbannerAds();
            cleanInterstitialAd();
        }

        // Views
        view = findViewById(R.id.rLayout);
        editor = findViewById(R.id.editText);
        titleEditor = findViewById(R.id.titleText);
        scrollView = findViewById(R.id.editor_main_ScrollView);
        // Category spinner
        spinmodeldata = new ArrayList<>();
        // spinnerData fills the list with the category models whose labels the adapter shows and
        // getIndexByString searches.
        spinmodeldata = SpinModelData.spinnerData(spinmodeldata);
        mySpinner = findViewById(R.id.mySpinner);
        mySpinner.setOnItemSelectedListener(this);
        spinnerAdapter = new SpinCustumAdopter(this, spinmodeldata);
        mySpinner.setAdapter(spinnerAdapter);

        Intent intent = getIntent();
        // The presence of this Uri alone decides between creating and editing.
        uri = intent.getParcelableExtra("Note");
        if (uri == null) {
            hideKeyboard();
            Snackbar.make(view, R.string.create_sample_note, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            action = Intent.ACTION_INSERT;
            setTitle(getString(R.string.new_note));
        } else {
            hideKeyboard();
            Snackbar.make(view, R.string.Update_note, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            action = Intent.ACTION_EDIT;
            // The row id is the Uri's last path segment, so a Uri ending in /42 gives the filter
            // "_id=42".
            noteFilter = "_id=" + uri.getLastPathSegment();
            noteId = noteFilter;

            // The cursor stays open and positioned on the first row; date_Time_fetcher reads from
            // it later, so it must run after this query, and the cursor is closed after it.
            cursor = getContentResolver().query(uri, DBOpenHelper.ALL_COLUMNS, noteFilter,null, null);
            cursor.moveToFirst();
            oldText = cursor.getString(cursor.getColumnIndex("noteText"));
            if (oldText != null) {
                editor.setText(oldText);
                editor.requestFocus();
                editor.setSelection(0);
            } else {
                editor.setText("");
            }

            // Null columns leave empty fields; the title requests focus after the body, so focus
            // ends on the title with the cursor at its start.
            oldTitleText = cursor.getString(cursor.getColumnIndex("noteTitle"));
            if (oldTitleText != null) {
                titleEditor.setText(oldTitleText);
                titleEditor.requestFocus();
                titleEditor.setSelection(0);
            } else {
                titleEditor.setText("");
            }

            spinnerItem = cursor.getString(cursor.getColumnIndex("noteCategory"));
            noteStatus = cursor.getString(cursor.getColumnIndex("noteStatus"));
        }

        // These views must be found before date_Time_fetcher fills them from the still open
        // cursor.
        noteCreated = findViewById(R.id.noteCreated);
        lastUpdated = findViewById(R.id.noteUpdated);
        date_Time_fetcher();
        if (cursor != null) {
            cursor.close();
        }
        // A category that matches no label, or none at all in insert mode, selects index 0; the
        // spinner's selection callback then sets noteCategory.
        mySpinner.setSelection(getIndexByString(mySpinner, spinnerItem));
        editor.setOnTouchListener(this);
        titleEditor.setOnTouchListener(this);

        ScreenHeight = (short) getScreenResolution(getBaseContext()).y;

        // The editor gets 55% of the display height, e.g. 1920 pixels gives (1920 * 55) / 100 =
        // 1056.
        short editorHeight = (short)((ScreenHeight * 55) /100);
        editor.getLayoutParams().height =  editorHeight;

        // Each layout pass rechecks keyboard visibility, and isKeyboardShown resets the scroll
        // when the keyboard is gone.
        ViewTreeObserver observer = editor.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isKeyboardShown(editor.getRootView());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (action.equals(Intent.ACTION_EDIT)) {
            getMenuInflater().inflate(R.menu.menu_editor, menu);
        } else if (action.equals(Intent.ACTION_INSERT)) {
            getMenuInflater().inflate(R.menu.menu_editor_insert, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The activity is left only when finishEditing returns true; while a delete
            // confirmation is open it stays.
            case android.R.id.home:
                hideKeyboard();
                if (finishEditing()) {
                    super.onBackPressed();
                }
                break;
            case R.id.action_save:
                saveEditing();
                break;
            case R.id.action_delete:
                hideKeyboard();
                deleteNote();
                break;
            case R.id.action_share:
                hideKeyboard();
                shareNote();
                break;
            case R.id.action_keyboard_voice:
                hideKeyboard();
                displaySpeechRecognizer();
                break;
        }
        return true;
    }

    /**
     * Save from the menu, and from the first back press when interstitials are on. Unlike
     * finishEditing, an empty new note also finishes the activity, and the displayed dates are
     * refreshed. An emptied existing note gets the delete confirmation, which finishes the activity
     * on yes; it returns false while that confirmation is open, so a caller must not leave.
     */
    private boolean saveEditing() {
        boolean leave = true;
        String newText = editor.getText().toString().trim();
        String  newTitleText = titleEditor.getText().toString().trim();
        // Trimming oldText lets the comparison with the trimmed new text ignore surrounding
        // whitespace.
        if (oldText != null) {
            oldText = oldText.trim();
        }

        if (uri != null && oldText != null) {
            oldText = oldText.trim();
        }

        switch (action) {
            case Intent.ACTION_INSERT:
                // A new note with both fields empty is discarded: cancelled result and the
                // activity finishes with nothing written.
                if (newText.length() == 0 && newTitleText.length() == 0 ) {
                    setResult(Activity.RESULT_CANCELED);
                    hideKeyboard();
                    finish();
                } else {
                    hideKeyboard();
                    Snackbar.make(view, R.string.note_saved, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    // The first save inserts and keeps the row id; a later save in the same
                    // session updates that row, e.g. an insert returning .../7 leads to the filter
                    // "_id=7".
                    if (noteId == null) {
                        insertNote(newTitleText, newText);
                        InstantTimeSetCreated();
                    } else {
                        noteFilter = "_id=" + noteId;
                        updateNote(newTitleText, newText);
                        InstantTimeSetUpdated();
                    }
                }
                break;
            case Intent.ACTION_EDIT:
                // An emptied existing note is not written; the delete confirmation opens and leave
                // stays false so the caller remains on screen.
                if (newText.length() == 0 && newTitleText.length() == 0) {
                    deleteNote();
                    hideKeyboard();
                    leave = false;
                } else if (TextUtils.equals(oldTitleText, newTitleText) && TextUtils.equals(oldText, newText) && TextUtils.equals(spinnerItem, noteCategory)){
                    setResult(Activity.RESULT_CANCELED);
                } else {
                    hideKeyboard();
                    Snackbar.make(view, R.string.note_updated, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    updateNote(newTitleText, newText);
                    InstantTimeSetUpdated();
                }
                break;
        }
        // Resetting the touch count makes the next text-field touches adjust the scroll again.
        editTouchCount = 0;
        hideKeyboard();
        // An interstitial is attempted after every save, whatever branch was taken.
        showInterstitialAds();
        return leave;
    }

    /**
     * Save on leaving via the up button or back. It follows the same insert/update/delete rules as
     * saveEditing, but uses toasts, because the activity finishes right after. It returns false
     * while the delete confirmation for an emptied note is open; the caller then stays.
     */
    private boolean finishEditing() {
        boolean leave = true;
        String newText = editor.getText().toString().trim();
        String  newTitleText = titleEditor.getText().toString().trim();
        if (oldText != null) {oldText = oldText.trim();
        }

        switch (action) {
            case Intent.ACTION_INSERT:
                // An empty new note just sets a cancelled result and returns true, so the caller
                // leaves without inserting anything.
                if (newText.length() == 0 && newTitleText.length() == 0) {
                    setResult(Activity.RESULT_CANCELED);
                } else {
                    hideKeyboard();
                    Toast.makeText(this, getString(R.string.note_saved), Toast.LENGTH_SHORT).show();
                    // Same insert-or-update choice as saveEditing, so a note saved earlier from
                    // the menu is updated rather than inserted twice.
                    if (noteId == null) {
                        insertNote(newTitleText, newText);
                    } else {
                        noteFilter = "_id=" + noteId;
                        updateNote(newTitleText, newText);
                    }
                }
                break;
            case Intent.ACTION_EDIT:
                if (newText.length() == 0 && newTitleText.length() == 0) {
                    deleteNote();
                    leave = false;
                } else if (TextUtils.equals(oldTitleText, newTitleText) && TextUtils.equals(oldText, newText) && TextUtils.equals(spinnerItem, noteCategory)){
                    setResult(Activity.RESULT_CANCELED);
                } else {
                    hideKeyboard();
                    Toast.makeText(this, getString(R.string.note_updated), Toast.LENGTH_SHORT).show();
                    updateNote(newTitleText, newText);
                }
                break;
        }

        // Runs before the caller leaves, so the interstitial opens on top as the editor finishes.
        showInterstitialAds();
        return leave;
    }

    private void InstantTimeSetCreated() {
        // Passes epoch milliseconds as text, which noteDateFormatting handles through its no-dash
        // branch; the label changes without reading the database.
        noteCreated.setText(noteDateFormatting("" + System.currentTimeMillis()));
    }

    private void InstantTimeSetUpdated() {
        lastUpdated.setText(noteDateFormatting("" + System.currentTimeMillis()));
    }

    /**
     * Reads the creation and update columns from the open cursor, so it has to run after the query
     * in onCreate and before the cursor is closed; in insert mode both labels are blanked.
     */
    private void date_Time_fetcher() {
        if (uri == null) {
            noteCreated.setText("");
            lastUpdated.setText("");
        } else {
            String createdDate = cursor.getString(cursor.getColumnIndex("noteCreated"));
            if (createdDate == null) {
                noteCreated.setText("");
            } else {
                noteCreated.setText(noteDateFormatting(createdDate));
            }

            String noteUpdated = cursor.getString(cursor.getColumnIndex("noteUpdated"));
            if (noteUpdated == null) {
                lastUpdated.setText("");
            } else {
                lastUpdated.setText(noteDateFormatting(noteUpdated));
            }
        }
    }

    /**
     * Moves the note to the recycle bin by setting noteStatus to "D" rather than removing the row.
     * The dialog is asynchronous: this returns at once, yes updates the row and finishes with
     * RESULT_OK, and no leaves everything as it is.
     */
    private void deleteNote() {
        ContentValues values = new ContentValues();
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // The filter is rebuilt from the launch Uri, not from noteId.
                        noteFilter = "_id=" + uri.getLastPathSegment();
                        values.put("noteStatus", "D");
                        getContentResolver().update(NotesProvider.CONTENT_URI, values, noteFilter, null);
                        hideKeyboard();
                        Toast.makeText(EditorActivity.this, getString(R.string.note_moved_to_the_recycle_bin), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setPositiveButton(getString(android.R.string.yes), dialogClickListener)
                .setNegativeButton(getString(android.R.string.no), dialogClickListener)
                .setMessage(R.string.are_you_sure_one_to_recycle_bin)
                .create()
                .show();
    }

    /**
     * Updates the rows matched by noteFilter with title, text and category. Status "N" is written
     * only when none was loaded, so a loaded status is kept, and noteUpdated is stamped only when
     * the note was opened from a Uri.
     */
    private void updateNote(String noteTitle, String noteText) {
        ContentValues values = new ContentValues();
        values.put("noteTitle", noteTitle);
        values.put("noteText", noteText);
        if (noteStatus == null) {
            values.put("noteStatus", "N");
        }
        values.put("noteCategory", noteCategory);
        if (uri != null) {
            values.put("noteUpdated", System.currentTimeMillis());
        }
        getContentResolver().update(NotesProvider.CONTENT_URI, values, noteFilter, null);
        setResult(Activity.RESULT_OK);
    }

    /**
     * Inserts a new row with creation time and status "N", then keeps the id from the returned
     * Uri's last segment so later saves update it.
     */
    private void insertNote(String noteTitle, String noteText) {
        ContentValues values = new ContentValues();
        values.put("noteTitle", noteTitle);
        values.put("noteText", noteText);
        values.put("noteCreated", System.currentTimeMillis());
        values.put("noteStatus", "N");
        values.put("noteCategory", noteCategory);
        Uri noteUri = getContentResolver().insert(NotesProvider.CONTENT_URI, values);
        noteId = noteUri.getLastPathSegment();
        setResult(RESULT_OK);
    }


    /**
     * Starts speech recognition; the recognized text is appended to the editor.
     */
    private void displaySpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Specify free form of the language model for the speech recognizer to use
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // The hint toast shows only when a recognizer started; with none installed,
            // ActivityNotFoundException leads to the other toast instead.
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
            Toast.makeText(getApplicationContext(), getString(R.string.voice_to_text) , Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.voice_recognition) , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first, best match is used, and it is appended to the end of the body with no
        // separator.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String spokenText = results.get(0);

            editor.append(spokenText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void shareNote(){
        String shareNoteTitle = titleEditor.getText().toString().trim();
        String shareNoteText = editor.getText().toString().trim();
        // Title and body go out as one text joined by a newline, and the same string is used as
        // the chooser title.
        String shareThisNote = shareNoteTitle + "\n" + shareNoteText;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share flow open as its own task entry.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareThisNote);
        startActivity(Intent.createChooser(sendIntent, shareThisNote));
    }

    public void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        if (getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard() {
        // Posting with a 100 ms delay gives the view time to be ready before focus is requested
        // and the keyboard forced open for the editor.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imn = (InputMethodManager)EditorActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imn.showSoftInput(editor, InputMethodManager.SHOW_FORCED);
            }
        },100);
    }

    private void bannerAds(){
        // Loads a smart-size banner into the editor's ad view; mAdView stays null when this is not
        // called.
        mAdView  = findViewById(R.id.adView_editor);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mAdView.setAdSizes(AdSize.SMART_BANNER);
            mAdView.loadAd(adRequest); // load an Ads to an activity
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Called from onResume: the banner is resumed when mode1 is on, and destroyed once the user is
     * premium.
     */
    private void showBannerAds() {
        if (Alartmode1 == true) {
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
                mAdView.resume();
            }
        }

        if (myIsPremium == false && Alartmode1 == true && Alartmode2 == true) {
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
                mAdView.resume();
            }
        } else if (myIsPremium == true) {
            cleanbannerAds();
        }
    }


    private InterstitialAd newInterstitialAd() {
        // Builds a fresh interstitial with the editor's ad unit id; its close callback is empty,
        // so closing the ad does nothing else.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_2));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reloadInterstitial();

        }
    }

    private void reloadInterstitial() {
        // Reload the ad.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }

    private void showInterstitialAds(){  // displays the InterstitialAds
        // Interstitials show only for non-premium users with both modes on; premium drops both
        // kinds of ad.
        if (myIsPremium == false && Alartmode1 == true && Alartmode2 == true) {
            showInterstitial();
        } else if (myIsPremium == true) {
            cleanbannerAds();
            cleanInterstitialAd();
        }
    }

    private void cleanInterstitialAd(){
        // Only the reference is dropped; the ad object is left to the garbage collector.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    private void cleanbannerAds(){
        // The banner is hidden and destroyed, but the field keeps pointing at the destroyed view.
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
            mAdView.destroy();
        }
    }
/*
  ----------------------------Change the theme-----------------------------------------------
* */
    public void themeChooser(View v) { // used when the OS SDK is Lollipop or newer
        SharedPreferences sharedPrefs;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Below Lollipop no theme is set here, so the manifest theme applies; from Lollipop an
        // unknown name falls back to Blue, and "Yellow" maps to the style Ornage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String cList = sharedPrefs.getString(THEME, "Blue");
            switch (cList) {
                case "Blue":
                    setTheme(R.style.Blue);
                    break;
                case "Red":
                    setTheme(R.style.Red);
                    break;
                case "Green":
                    setTheme(R.style.Green);
                    break;
                case "Gold":
                    setTheme(R.style.Gold);
                    break;
                case "Yellow":
                    setTheme(R.style.Ornage);
                    break;
                default:
                    setTheme(R.style.Blue);
            }
        }
    }

/*
 *---------------------------Change format of Date and Time-----------------------------------------------
 * */

    private String noteDateFormatting(String date) {

        // Returns the time alone for a date today, the "yesterday" string for the day before, and
        // month, day and year otherwise.
        String time = "hh:mm:ss aa";
        String monthDayYear = "MM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stored values come in two forms: a "yyyy-MM-dd HH:mm:ss" string in GMT, or epoch
        // milliseconds. A dash marks the first form.
        if (date.contains("-")) { // Original format is yyyy-MM-dd HH:mm:ss in GMT
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        } else {
            date = "" + new Timestamp(Long.parseLong(date));
        }
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar noteCalendar = Calendar.getInstance();
        noteCalendar.setTimeInMillis(d.getTime());

        Calendar cal = Calendar.getInstance();  //create a Calendar
        if ((cal.get(Calendar.DAY_OF_MONTH) == noteCalendar.get(Calendar.DAY_OF_MONTH)) &&
                (cal.get(Calendar.MONTH) == noteCalendar.get(Calendar.MONTH)) &&
                (cal.get(Calendar.YEAR) == noteCalendar.get(Calendar.YEAR))) {
            return "" + DateFormat.format(time, noteCalendar);
        }

        // Yesterday is found by a day-of-month difference of 1 in the same month and year, so the
        // last day of the previous month gets the date form.
        if ((cal.get(Calendar.DAY_OF_MONTH) - noteCalendar.get(Calendar.DAY_OF_MONTH)) == 1 &&
                (cal.get(Calendar.MONTH) == noteCalendar.get(Calendar.MONTH)) &&
                (cal.get(Calendar.YEAR) == noteCalendar.get(Calendar.YEAR))) {
            return getApplicationContext().getString(R.string.yesterday);
        }
        return "" + DateFormat.format(monthDayYear, noteCalendar);
    }

/*------------------Spinner Methods--------------------------------------------------
* **/

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the localized label text of the chosen model, not its resource id, as the
        // category.
        noteCategory = getText(spinmodeldata.get(position).getCatText()).toString();
    }

    public void onNothingSelected(AdapterView<?> parent) {
        noteCategory = getString(R.string.uncategorized);
    }

    /**
     * Matches the stored category against the localized labels ignoring case; a null or unmatched
     * category yields index 0.
     */
    private int getIndexByString(Spinner spinner, String string){
        int value  = 0;
        for (int i = 0; i < spinner.getCount(); i++){
            if (getText(spinmodeldata.get(i).getCatText()).toString().equalsIgnoreCase(string)){
                value = i;
                break;
            }
        }
        return value;
    }

/*
  ------------------------------------------------------------------------------------------------
  * Pause and resume method-----------------------------------------------------------------------
  * ------------------------------------------------------------------------------------------------
  * */

    @Override
    public void onPause(){
        super.onPause();
        hideKeyboard();
        // mAdView is null unless bannerAds ran, hence the check before pausing.
        if (mAdView != null) {
            mAdView.pause();
        }
    }
    @Override
    protected  void onResume() {
        super.onResume();
        // Each resume asks for the keyboard and brings the banner back when ads are on.
        showSoftKeyboard();
        showBannerAds();
    }

    @Override
    public void onBackPressed(){
        // The count increases even when the save keeps the user here, so the next press leaves
        // without saving again.
        onBackPressCount += 1;
        if (onBackPressCount == 1) {
            // With interstitials on, saveEditing is used so its snackbar and ad run; otherwise
            // finishEditing with toasts.
            if (myIsPremium == false && Alartmode2 == true) {
                hideKeyboard();
                if (saveEditing()) {
                    super.onBackPressed();
                }
            } else {
                hideKeyboard();
                if (finishEditing()) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        // Ads are torn down before super.onDestroy, while the views still exist.
        cleanbannerAds();
        cleanInterstitialAd();
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            // While a finger is down on the text field, the ScrollView may not intercept, so the
            // field scrolls its own content; lifting the finger hands scrolling back.
            case R.id.editText:
                editTouchCount += 1; // counts touches while the user is typing in the text view
                // Disallow ScrollView to intercept touch events.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        // Let the ScrollView intercept touch events again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;

            // A title touch adjusts the scroll and resets the count, so the check below adjusts it
            // a second time.
            case R.id.titleText:
                setScrollPosition(true); // controll the scrollView position when the titleText is Touched
                editTouchCount = 0;
                break;
        }

        // The first five text-field touches (counts 0 to 4) re-adjust the scroll; returning false
        // lets the views handle the touch normally.
        if (editTouchCount <= 4){ // controll the scroller position for the first touches on the editText
            setScrollPosition(true);
        }
        return false;
    }

    /**
     * Returns the default display's size in pixels, read through the window manager of the given
     * context.
     */
    public static Point getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            return point;
    }

    /**
     * Determines the soft keyboard is visible or not.
     *
     * @return True if soft keyboard is visible; False otherwise.
     */
    private boolean isKeyboardShown(View rootView) {
        // The 128 dp threshold becomes pixels by density, e.g. density 3 gives 384 px; a gap
        // between the root's bottom and the visible frame larger than that counts as the keyboard.
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
        // Once the keyboard is gone, the root layout's scroll is reset.
        if (isKeyboardShown == false) {
            reSetScrollAnimation();
        }
        return isKeyboardShown;
    }

    /**
     * After 200 ms it scrolls up by the content bottom plus scroll offset plus height;
     * smoothScrollBy clamps at 0, e.g. 2000 + 300 + 1000 = 3300 up lands on the top.
     */
    private void setScrollPosition(Boolean setPositon){ // called from onTouch()
        if(setPositon == true) {
            scrollView.postDelayed(new Runnable() {
                public void run() {
                    View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int bottom = lastChild.getBottom() + scrollView.getPaddingBottom();
                    int sy = scrollView.getScrollY();
                    int sh = scrollView.getHeight();
                    int delta = bottom + (sy + sh);
                    scrollView.smoothScrollBy(0, -delta);
                }
            },200);
        }
    }

    private void reSetScrollAnimation(){
        // A zero-length animation from 0 to 0 sets the root layout's scrollY to 0 at once.
        ObjectAnimator animation = ObjectAnimator.ofInt(view, "scrollY", 0,0);
        animation.setDuration(0).start();
    }

}
