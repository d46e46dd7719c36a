/*
 * Calls its single listener for every broadcast it receives and reads nothing from the intent, so
 * which broadcasts arrive depends only on the filter that it is registered with.
 */
package org.dalrodor.memopadnotestakingfree.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's PURCHASES_UPDATED broadcast and tells its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    /**
     * Set once in the constructor; onReceive calls it with no null check, so it must not be null.
     */
    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mListener.receivedBroadcast();
    }
}
