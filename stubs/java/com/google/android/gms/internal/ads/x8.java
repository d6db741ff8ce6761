/*
 * Stand-in for the Mobile Ads SDK's boolean flags: a (initialize on the background executor) and
 * b (on the worker), off unless a caller sets them.
 */
package com.google.android.gms.internal.ads;

public final class x8 {
    public static final x8 a = new x8();
    public static final x8 b = new x8();

    public volatile Boolean value = Boolean.FALSE;

    public Object r() {
        return value;
    }
}
