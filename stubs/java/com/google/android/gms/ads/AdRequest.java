/*
 * Stand-in for the Mobile Ads SDK's ad request, made from its builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
    }
}
