/*
 * Stand-in for the store's in-app billing helper. The billing service can't be had here and is not
 * rebuilt: setup succeeds, the inventory holds no purchase, and the purchase flow fails, so the app
 * stays unpaid. Only a test's own call to ownForTest puts a purchase in the inventory.
 */
package org.dalrodor.memopadnotestakingfree.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

public class IabHelper {

    private static final String TAG = "IabHelper";
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_BILLING_UNAVAILABLE = 3;

    private final Inventory mInventory = new Inventory();
    private boolean mDebugLog = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(DialogFragment fragment, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(result(RESPONSE_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        listener.onQueryInventoryFinished(result(RESPONSE_OK, "Inventory refresh successful."), mInventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        listener.onIabPurchaseFinished(result(RESPONSE_BILLING_UNAVAILABLE,
                "Billing service unavailable: " + sku + " not bought."), null);
    }

    /**
     * The purchase flow never starts an activity here, so no result is ever its own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void disposeWhenFinished() {
    }

    /**
     * For tests only: the next inventory query reports sku as owned.
     */
    public void ownForTest(String sku) {
        mInventory.addPurchase(new Purchase(sku, ""));
    }

    private IabResult result(int response, String message) {
        if (mDebugLog) {
            Log.d(TAG, message);
        }
        return new IabResult(response, message);
    }
}
