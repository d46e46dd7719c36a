/*
 * Shows an About screen. It applies a color theme read from the default shared preferences, then
 * inflates the layout and sets up a toolbar with an up button. It also wires a floating button
 * that shows a snackbar, and fills two text views. One view gets the installed versionName from
 * PackageManager. The other gets two string resources joined by the line_new resource.
 */
package org.dalrodor.memopadnotestakingfree.Others;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import org.dalrodor.memopadnotestakingfree.R;

public class ScrollingActivityAbout extends AppCompatActivity {

    // Preference key of the selected theme
    public static final String THEME      = "color_change_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, so the views are
        // inflated with that theme's attributes.
        themeChooser(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_about);
        Toolbar toolbar                   = findViewById(R.id.toolbarabout);
        setSupportActionBar(toolbar);
        FloatingActionButton fab          = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, R.string.subject_title, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        // setSupportActionBar was called just above, so getSupportActionBar returns the toolbar's
        // action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView app_version_txt          = findViewById(R.id.app_version);
        TextView teams_txt                = findViewById(R.id.teams);
        PackageInfo pinfo                 = null;

        try {
            // Flag 0 asks only for basic package data, which is enough for versionName.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

       // append keeps whatever text the layout already gives this view and adds two spaces and the
       // version after it.
       app_version_txt.append("  " + pinfo.versionName);

        String developer_name             = getText(R.string.about_developer).toString();
        String developer_name_teams       = getText(R.string.about_text_teams).toString();
        // The result is the developer string, then the line_new string, then the teams string,
        // with nothing else between them.
        String teams                      = developer_name+getText(R.string.line_new).toString()+developer_name_teams;
        teams_txt.setText(teams);
    }

    /**
     * This function used to chose the theme of this activity ,
     * before setContentView(R.layout.activity_scrolling_about);.
     * @param v
     */
    public void themeChooser(View v) {

        // The theme key is read from the app's default SharedPreferences, which is a different
        // file from the "app_prefs" file used by AppPreferences.
        SharedPreferences settings        = PreferenceManager.getDefaultSharedPreferences(this);

        // Below Lollipop (API 21) no theme is set here, so the activity keeps the theme it was
        // given elsewhere.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String themeVal               = settings.getString(THEME, "Blue");
            // A missing key reads as "Blue", and any unknown value also falls to Blue in the
            // default case. Note that "Yellow" selects the style named Ornage.
            switch (themeVal) {
                case "Blue"               : this.setTheme(R.style.Blue);
                    break;
                case "Red"                : this.setTheme(R.style.Red);
                    break;
                case "Gold"               : this.setTheme(R.style.Gold);
                    break;
                case "Yellow"             : this.setTheme(R.style.Ornage);
                    break;
                case "Green"              : this.setTheme(R.style.Green);
                    break;
                default                   : this.setTheme(R.style.Blue);
            }
        }
    }
}
