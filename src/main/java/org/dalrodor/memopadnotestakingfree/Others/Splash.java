/*
 * Shows a splash image sized from the screen and runs updateAllItems on an UpdateAll_DataSource,
 * synchronously on the UI thread. A background thread then waits 200 ms and starts MainActivity.
 * onPause closes the data source and finishes this activity, so the splash is not left on the back
 * stack.
 */
package org.dalrodor.memopadnotestakingfree.Others;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import org.dalrodor.memopadnotestakingfree.Data_SourceS.UpdateAll_DataSource;
import org.dalrodor.memopadnotestakingfree.MainActivity;
import org.dalrodor.memopadnotestakingfree.R;

public class Splash extends Activity {

    private UpdateAll_DataSource updateAllDataSource;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        setSplashImage(null);
        // Any exception from opening or updating is only printed, so the splash still goes on to
        // MainActivity.
        try {
            updateAllDataSource              =   new UpdateAll_DataSource(this);
            updateAllDataSource.open();
            updateAllDataSource.updateAllItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread splashThread             = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent i            = new Intent(Splash.this,
                                                     MainActivity.class);
                    startActivity(i);
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateAllDataSource.close();
      // Calling finish means pressing back from MainActivity does not return to this screen.
      finish();
    }

    // Sizes the splash image to half of the screen's shorter side for the current orientation
    public void setSplashImage(View V) {

        ImageView v               = findViewById(R.id.imageViewSplash);
        v.setImageResource(R.drawable.splash9);
        int          width        = getWindowManager().getDefaultDisplay().getWidth();
        int          height       = getWindowManager().getDefaultDisplay().getHeight();
        int          orientation  = this.getResources().getConfiguration().orientation;
        double halfSize;

        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            // Integer division runs before the widening to double. For example, a width of 1081
            // gives 540, not 540.5.
            halfSize              = (width/2);
            v.getLayoutParams().height = (int) halfSize;
            v.getLayoutParams().width  = (int) halfSize;
        } else {
            // In landscape the height is the shorter side. A height of 720, for example, gives a
            // square of 360 by 360.
            halfSize              = (height/2);
            v.getLayoutParams().height = (int) halfSize;
            v.getLayoutParams().width  = (int) halfSize;
        }
    }
}
