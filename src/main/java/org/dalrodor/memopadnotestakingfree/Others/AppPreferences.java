/*
 * Wraps a private SharedPreferences file named "app_prefs" in one lazily created instance. It
 * stores a purchase flag, a rate flag and three launch counters. Each getter returns a stored
 * default when the key is absent. Each counter change reads the current value through its getter
 * and then writes the new value. Every write is saved with commit().
 */
package org.dalrodor.memopadnotestakingfree.Others;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences  mPrefs;
    /**
     * Created on the first getInstance call and reused after that, so later callers share the same
     * SharedPreferences object.
     */
    private static AppPreferences sInstance;
    private static final String	PREF_APP_PURCHASE                     = "pref_app_purchase";
    private static final String	PREF_APP_RATE                         = "pref_app_rate";
    private static final String	PREF_LAUNCH_COUNT                     = "pref_launch_count";
    private static final String	AFTER_RATE_LAUNCH_COUNT               = "pref_after_rateapp_launch_count";
    private static final String	AFTER_Premium_LAUNCH_COUNT            = "pref_after_premium_launch_count";

    /**
     * Only the Context passed on the first call is used, and only to open the preferences file.
     * The check is not synchronized.
     */
    public static AppPreferences getInstance(Context c) {
        if (sInstance == null) {
            sInstance = new AppPreferences(c);
        }
        return sInstance;
    }


    private AppPreferences(Context c) {
        // MODE_PRIVATE limits the file to this app's user ID.
        mPrefs               = c.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean getAppPurchase() {
        // Returns false until setAppPurchase has stored a value.
        return mPrefs.getBoolean(PREF_APP_PURCHASE, false);
    }

    public void setAppPurchase(boolean mPurcased) {

        SharedPreferences.Editor ed     =      mPrefs.edit();
        ed.putBoolean(PREF_APP_PURCHASE, mPurcased);
        // commit() writes to disk synchronously and returns whether the write succeeded. That
        // result is not used here.
        ed.commit();
    }

    public boolean getAppRate() {
        // Unlike the purchase flag, this one defaults to true when nothing is stored.
        return mPrefs.getBoolean(PREF_APP_RATE, true);
    }

    public void setAppRate(boolean mRate) {

        SharedPreferences.Editor ed       =  mPrefs.edit();
        ed.putBoolean(PREF_APP_RATE, mRate);
        ed.commit();
    }

    public int getLaunchCount() {
        return mPrefs.getInt(PREF_LAUNCH_COUNT, 0);
    }

    public void incrementLaunchCount() {
        int mLaunchCount  =  getLaunchCount();
        SharedPreferences.Editor ed       =  mPrefs.edit();
        // For example, a stored count of 3 becomes 4, and an absent key reads as 0 and becomes 1.
        ed.putInt(PREF_LAUNCH_COUNT, mLaunchCount + 1);
        ed.commit();
    }

    public void decrementLaunchCount() {
        int mLaunchCount  =  getLaunchCount();
        SharedPreferences.Editor ed       =  mPrefs.edit();
        // There is no lower bound: with the key absent, this stores -1.
        ed.putInt(PREF_LAUNCH_COUNT, mLaunchCount - 1);
        ed.commit();
    }

    public int getLaunchCountAfterRate() {
        return mPrefs.getInt(AFTER_RATE_LAUNCH_COUNT, 0);
    }

    public void incrementAfterRateAppLaunchCount() {
        int mLaunchCount  =  getLaunchCountAfterRate();
        SharedPreferences.Editor ed       =  mPrefs.edit();
        ed.putInt(AFTER_RATE_LAUNCH_COUNT, mLaunchCount + 1);
        ed.commit();
    }

    public int getLaunchCountAfterPremium() {
        return mPrefs.getInt(AFTER_Premium_LAUNCH_COUNT, 0);
    }

    public void incrementAfterPremiumLaunchCount() {
        int mLaunchCount  =  getLaunchCountAfterPremium();
        SharedPreferences.Editor ed       =  mPrefs.edit();
        ed.putInt(AFTER_Premium_LAUNCH_COUNT, mLaunchCount + 1);
        ed.commit();
    }

    public void resetAfterPremiumLaunchCount() {
        SharedPreferences.Editor ed       =  mPrefs.edit();
        // Removing the key instead of writing 0 still makes getLaunchCountAfterPremium return 0,
        // through its default.
        ed.remove(AFTER_Premium_LAUNCH_COUNT);
        ed.commit();
    }

    public void resetLaunchCount() {
        SharedPreferences.Editor ed       =  mPrefs.edit();
        ed.remove(PREF_LAUNCH_COUNT);
        ed.commit();
    }
}
