/*
 * Stand-in for the Mobile Ads SDK's ad request builder, under its shrunk name; the argument picks
 * its variant.
 */
package androidx.lifecycle;

public final class D_2 {
    public final int variant;

    public D_2(int variant) {
        this.variant = variant;
    }
}
