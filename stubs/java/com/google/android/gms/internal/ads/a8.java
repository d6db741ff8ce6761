/*
 * Stand-in for the Mobile Ads SDK's flag definitions: a(context) loads the defaults.
 */
package com.google.android.gms.internal.ads;

import adsinit.FlagRegistry;

import android.content.Context;

public final class a8 {
    // Whether initialization may leave the calling thread.
    public static final String ja = "init_off_calling_thread";

    private a8() {
    }

    public static void a(Context context) {
        FlagRegistry.instance.values.putIfAbsent(ja, Boolean.TRUE);
    }
}
