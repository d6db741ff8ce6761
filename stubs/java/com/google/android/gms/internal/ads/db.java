/*
 * Stand-in for the Mobile Ads SDK's adapter creator that the manager hands to its service.
 */
package com.google.android.gms.internal.ads;

public final class db {
}
