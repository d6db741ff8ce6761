/*
 * Stand-in for the Mobile Ads SDK's listener that is told when initialization completes.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Object in this stub; the SDK passes an InitializationStatus.
     */
    void onInitializationComplete(Object status);
}
