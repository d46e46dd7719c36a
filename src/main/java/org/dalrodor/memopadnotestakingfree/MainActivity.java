/*
 * Shows the stored notes in a RecyclerView and keeps the list's filter, the ad flags and the
 * premium re-read in static fields, so they outlast a re-creation of the activity. A fresh start
 * counts launches in AppPreferences, resets the filter to status N and asks onResume to read the
 * premium state again. Every onResume rebuilds the list from Main_DataSource or Categ_DataSource,
 * depending on byCategory. Menu choices change the static status or category choices before
 * reloading, and a theme choice is stored and then applied by recreate, whose onCreate sets the
 * theme before any view exists.
 */
package org.dalrodor.memopadnotestakingfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dalrodor.memopadnotestakingfree.AlartDialog.DialogMyData;
import org.dalrodor.memopadnotestakingfree.DataBaseHelper.NotesProvider;
import org.dalrodor.memopadnotestakingfree.Data_SourceS.Categ_DataSource;
import org.dalrodor.memopadnotestakingfree.Data_SourceS.Main_DataSource;
import org.dalrodor.memopadnotestakingfree.Line_Decoration.SimpleDividerItemDecoration;
import org.dalrodor.memopadnotestakingfree.Model.DataItem;
import org.dalrodor.memopadnotestakingfree.Others.AppPreferences;
import org.dalrodor.memopadnotestakingfree.Others.ScrollingActivityAbout;
import org.dalrodor.memopadnotestakingfree.Spinner.SpinModelData;

/**
 * The list screen: the notes of the current status, or of the checked categories, newest first.
 * Its menu leads to the status and category filters, the theme choice and About; Back shows
 * DialogMyData, which closes the activity itself.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Key in the default SharedPreferences; chooseTheme writes it and themeChooser reads it.
     */
    public static final String THEME = "color_change_list";
    // The stored theme values and their styles, in the order the theme list shows them
    private static final String[] THEMES = {"Blue", "Red", "Green", "Gold", "Yellow"};
    /**
     * Parallel to THEMES: index i of one belongs to index i of the other, so a new theme needs an
     * entry in both arrays.
     */
    private static final int[] THEME_STYLES = {R.style.Blue, R.style.Red, R.style.Green, R.style.Gold, R.style.Ornage};

    // Ad flags read by EditorActivity through getVariableData; both are off for a premium user.
    private static boolean Alartmode1 = false;
    private static boolean Alartmode2 = false;
    // While set, the next onResume reads the premium state again from AppPreferences.
    private static boolean premiumStateFirst = true;
    // Whether the list shows the checked categories (Categ_DataSource) instead of one status.
    private static boolean byCategory = false;

    /**
     * Both data sources are opened here and closed in onDestroy.
     */
    private Main_DataSource mainDataSource;
    private Categ_DataSource categDataSource;
    private RecyclerView notesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the views are
        // inflated with the old theme.
        themeChooser();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A new start (not a re-creation after a theme change) counts a launch and shows the notes.
        if (savedInstanceState == null) {
            AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());
            appPreferences.incrementLaunchCount();
            if (appPreferences.getAppPurchase()) {
                appPreferences.incrementAfterPremiumLaunchCount();
            }
            if (!appPreferences.getAppRate()) {
                appPreferences.incrementAfterRateAppLaunchCount();
            }
            // premiumStateFirst is static, so it could still be false from an earlier activity in
            // the same process; setting it makes the coming onResume read the purchase again.
            setPremiumStateFirst(true);
            // Each fresh start returns to status N in both data sources and turns category mode
            // off.
            setStatus("N");
        }

        // The category filter offers the spinner's categories, in the same order.
        ArrayList<SpinModelData> categories = SpinModelData.spinnerData(new ArrayList<SpinModelData>());
        // Writes index i of the static itemChoicesSec array, which must hold at least as many
        // entries as the spinner's category list or this loop throws.
        for (int i = 0; i < categories.size(); i++) {
            Categ_DataSource.itemChoicesSec[i] = getString(categories.get(i).getCatText());
        }

        mainDataSource = new Main_DataSource(this);
        categDataSource = new Categ_DataSource(this);
        notesList = findViewById(R.id.notesList);
        notesList.setLayoutManager(new LinearLayoutManager(this));
        notesList.addItemDecoration(new SimpleDividerItemDecoration(this));

        findViewById(R.id.fabNewNote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, EditorActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after premiumStateFirst is set reads AppPreferences; later resumes
        // keep the flags. For example, a purchase of false turns both flags on, and true turns
        // both off.
        if (premiumStateFirst) {
            boolean premium = AppPreferences.getInstance(getApplicationContext()).getAppPurchase();
            Alartmode1 = !premium;
            Alartmode2 = !premium;
            premiumStateFirst = false;
        }
        // Runs on every resume, so a note saved or binned in EditorActivity shows its new state
        // when the user returns here.
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        mainDataSource.close();
        categDataSource.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The status choices change the static status and reload at once; the category choice
        // reloads only when its dialog's OK is tapped.
        switch (item.getItemId()) {
            case R.id.action_notes:
                setStatus("N");
                loadNotes();
                break;
            case R.id.action_recycle_bin:
                setStatus("D");
                loadNotes();
                break;
            case R.id.action_categories:
                chooseCategories();
                break;
            case R.id.action_theme:
                chooseTheme();
                break;
            case R.id.action_about:
                startActivity(new Intent(this, ScrollingActivityAbout.class));
                break;
        }
        // True for every item, including ids that no case handles.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back leaves the activity only when the dialog
        // finishes it.
        new DialogMyData().show(getSupportFragmentManager(), "DialogMyData");
    }

    /**
     * The ad flags by name, Alartmode1 and Alartmode2; false for any other name.
     */
    public static boolean getVariableData(String name) {
        // A null name makes the switch throw NullPointerException, as Java's switch on a String
        // does.
        switch (name) {
            case "Alartmode1":
                return Alartmode1;
            case "Alartmode2":
                return Alartmode2;
            default:
                return false;
        }
    }

    /**
     * Asks that the premium state be read again from AppPreferences when MainActivity next
     * resumes. It touches no Context, since DialogMyData calls it on an instance of its own.
     */
    public void setPremiumStateFirst(boolean state) {
        premiumStateFirst = state;
    }

    /**
     * Both data sources get the same status, and category mode is turned off, so the next
     * loadNotes lists that single status.
     */
    private static void setStatus(String status) {
        Main_DataSource.setStrStatus(status);
        Categ_DataSource.setStrStatus(status);
        byCategory = false;
    }

    private void loadNotes() {
        // A new adapter replaces the old one on each load, so the whole list is bound again.
        List<DataItem> items = byCategory ? categDataSource.getAllItems() : mainDataSource.getAllItems();
        notesList.setAdapter(new NotesAdapter(items));
    }

    private void chooseCategories() {
        // Ticks are written into selectedItemsSec as they happen, so they stay even if the dialog
        // is dismissed without OK; only OK switches the list to categories.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(R.string.categories)
                .setMultiChoiceItems(Categ_DataSource.itemChoicesSec, Categ_DataSource.selectedItemsSec,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                Categ_DataSource.selectedItemsSec[which] = isChecked;
                            }
                        })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Category mode stays on until setStatus turns it off.
                        byCategory = true;
                        loadNotes();
                    }
                })
                .show();
    }

    private void chooseTheme() {
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // indexOf gives -1 for a stored name that is not in THEMES, and the dialog then shows no
        // choice checked.
        int checked = Arrays.asList(THEMES).indexOf(sharedPrefs.getString(THEME, "Blue"));
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(R.string.theme)
                .setSingleChoiceItems(THEMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply updates the in-memory preferences at once, so themeChooser in the
                        // re-created activity already reads the new name.
                        sharedPrefs.edit().putString(THEME, THEMES[which]).apply();
                        dialog.dismiss();
                        // recreate passes a saved state to the new onCreate, so a theme change
                        // counts no launch and keeps the current filter.
                        recreate();
                    }
                })
                .show();
    }

    // The stored colour name, Blue when none or an unknown one is stored
    private void themeChooser() {
        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString(THEME, "Blue");
        // Math.max turns indexOf's -1 for an unknown name into 0; for example, a stored "Purple"
        // gives -1, then 0, then R.style.Blue.
        setTheme(THEME_STYLES[Math.max(0, Arrays.asList(THEMES).indexOf(theme))]);
    }

    /**
     * One row a note: title, text and category; a tap opens the note in EditorActivity.
     */
    private class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {
        /**
         * The list is kept as given; a change to it shows only after a new adapter or a notify
         * call.
         */
        private final List<DataItem> items;

        NotesAdapter(List<DataItem> items) {
            this.items = items;
        }

        class NoteHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView text;
            final TextView category;

            NoteHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.listNoteTitle);
                text = itemView.findViewById(R.id.listNoteText);
                category = itemView.findViewById(R.id.listNoteCategory);
            }
        }

        @Override
        public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new NoteHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.note_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NoteHolder holder, int position) {
            final DataItem item = items.get(position);
            holder.title.setText(item.getNoteTitle());
            holder.text.setText(item.getNoteText());
            holder.category.setText(item.getNoteCategory());
            // The listener is set again on every bind, so a recycled row opens the note that it
            // now shows, not one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, EditorActivity.class);
                    // Passes CONTENT_URI with the note's id appended, under the extra name "Note".
                    intent.putExtra("Note", Uri.withAppendedPath(NotesProvider.CONTENT_URI, item.getNoteId()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
