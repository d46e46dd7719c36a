/*
 * Stand-in for the ads SDK's AdListener: no ad service is rebuilt here, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
