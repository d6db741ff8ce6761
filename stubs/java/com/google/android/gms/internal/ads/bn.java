/*
 * Stand-in for the Mobile Ads SDK's init listener that the manager hands to its service.
 */
package com.google.android.gms.internal.ads;

import adsinit.AdsInitManager;

public final class bn {
    public final AdsInitManager manager;
    public final int variant;

    public bn(AdsInitManager manager, int variant) {
        this.manager = manager;
        this.variant = variant;
    }
}
