/*
 * Drives the dialog that Back on the list shows, choosing its layout by the launch, rate and
 * purchase counts stored in AppPreferences before the app starts. The helpers press Back, find the
 * dialog by its tag, tap its buttons and read the view intents that they start. The tests check
 * the rate, later, pro-version, remove-ads, exit and app-list paths, and that a purchases
 * broadcast makes the dialog read the inventory again.
 */
package org.dalrodor.memopadnotestakingfree.AlartDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.dalrodor.memopadnotestakingfree.AppLauncher;
import org.dalrodor.memopadnotestakingfree.AppTestBase;
import org.dalrodor.memopadnotestakingfree.MainActivity;
import org.dalrodor.memopadnotestakingfree.R;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class DialogMyDataTest extends AppTestBase {

    /**
     * Prefix of the store page URLs that the dialog opens.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** Starts the app after `launches` earlier starts. */
    private static ActivityController<MainActivity> startAfter(int launches) {
        // Each increment stands for one earlier start; MainActivity.onCreate then counts the start
        // made by AppLauncher.start.
        for (int i = 0; i < launches; i++) {
            prefs().incrementLaunchCount();
        }
        return AppLauncher.start();
    }

    /** Back on the list: the dialog that it shows. */
    private static DialogMyData leave(ActivityController<MainActivity> main) {
        main.get().onBackPressed();
        // DialogFragment.show commits its transaction later, so the looper has to run before the
        // fragment can be found.
        idle();
        // The tag is the one MainActivity passes to show.
        return (DialogMyData) main.get().getSupportFragmentManager().findFragmentByTag("DialogMyData");
    }

    private static String opened(ActivityController<MainActivity> main) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started after the one before.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static void click(DialogMyData dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void rateUsOpensTheStorePageAndStopsFurtherRateDialogs() {
        ActivityController<MainActivity> main = startAfter(1);
        click(leave(main), R.id.btnrate_us_1);
        assertTrue(opened(main).startsWith(STORE));
        // The test expects the rate flag to read false once the store page has been opened.
        assertFalse(prefs().getAppRate());

        // the next Back finds no dialog that applies, and the list closes
        leave(main);
        // With rating done, the test expects Back to finish the list instead of showing a dialog.
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void laterCloses() {
        ActivityController<MainActivity> main = startAfter(3);
        click(leave(main), R.id.btnLater_1);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void launchesAfterRatingBringThePremiumLayoutSooner() {
        // Rating off plus five launches after it, with eight earlier starts, must already give the
        // premium layout with the remove-ads button.
        prefs().setAppRate(false);
        for (int i = 0; i < 5; i++) {
            prefs().incrementAfterRateAppLaunchCount();
        }
        assertNotNull(leave(startAfter(8)).getView().findViewById(R.id.btnRemove_Ads_3));
    }

    @Test
    public void premiumLayoutListsTheAppsInALoop() {
        ActivityController<MainActivity> main = startAfter(14);
        DialogMyData dialog = leave(main);
        ListView apps = dialog.getView().findViewById(R.id.list_container3);
        assertTrue(apps.getAdapter().getCount() > 13);
        View first = apps.getAdapter().getView(0, null, apps);
        // Row 13 must repeat row 0; with CircularListAdapter's position % count, a wrapped list of
        // 13 apps maps 13 to 13 % 13 = 0.
        View again = apps.getAdapter().getView(13, null, apps);
        assertEquals(((TextView) first.findViewById(R.id.appTitales)).getText(),
                ((TextView) again.findViewById(R.id.appTitales)).getText());
        assertNotNull(((ImageView) again.findViewById(R.id.imageAppsIcons)).getDrawable());

        // Rows 0 and 13 must open the same page and row 1 another, so clicks follow the wrapped
        // position too.
        apps.performItemClick(first, 0, 0);
        String firstPage = opened(main);
        apps.performItemClick(again, 13, 13);
        assertEquals(firstPage, opened(main));
        apps.performItemClick(first, 1, 1);
        assertFalse(firstPage.equals(opened(main)));

        click(dialog, R.id.btnPro_Version_3);
        assertEquals(STORE + "org.dalrodor.memopadnotestakingpaid", opened(main));
    }

    @Test
    public void removeAdsRunsThePurchaseFlowAndTheAppStaysUnpaid() {
        ActivityController<MainActivity> main = startAfter(14);
        DialogMyData dialog = leave(main);
        // The default is true, so reading false shows that the dialog has stored myPremium as
        // false in the activity's own preferences.
        assertFalse(dialog.getActivity().getPreferences(0).getBoolean("myPremium", true));
        click(dialog, R.id.btnRemove_Ads_3);
        // In the test the purchase flow grants nothing, so after a pause and resume both ad flags
        // are still on.
        assertFalse(prefs().getAppPurchase());
        main.pause().resume();
        assertTrue(MainActivity.getVariableData("Alartmode1") && MainActivity.getVariableData("Alartmode2"));
    }

    @Test
    public void aPurchasesBroadcastQueriesTheInventoryAgain() {
        ActivityController<MainActivity> main = startAfter(14);
        // ownForTest marks the premium SKU as owned in the dialog's helper; the broadcast then has
        // to lead to a new inventory query that stores the purchase.
        leave(main).mHelper.ownForTest(DialogMyData.SKU_PREMIUM);
        main.get().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        assertTrue(prefs().getAppPurchase());
    }

    @Test
    public void premiumUsersGetOurAppsAndExitCloses() {
        // A purchase with four launches after it and three earlier starts gives the layout with
        // the app list and the exit button.
        prefs().setAppPurchase(true);
        for (int i = 0; i < 4; i++) {
            prefs().incrementAfterPremiumLaunchCount();
        }
        ActivityController<MainActivity> main = startAfter(3);
        DialogMyData dialog = leave(main);
        ListView apps = dialog.getView().findViewById(R.id.list_container3);
        assertTrue(apps.getAdapter().getCount() > 13);
        click(dialog, R.id.btnExit_3);
        assertTrue(main.get().isFinishing());
    }
}
