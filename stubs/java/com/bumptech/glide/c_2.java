/*
 * Stand-in for AndroidX customview's drag helper callback (not served here), under its shrunk
 * names: B capture, d and e clamp left and top, h horizontal range, p captured, q state changed,
 * r position changed, s released.
 */
package com.bumptech.glide;

import android.view.View;

public abstract class c_2 {
    public abstract boolean B(View child, int pointerId);

    public abstract int d(View child, int left);

    public abstract int e(View child, int top);

    public abstract int h(View child);

    public abstract void p(View capturedChild, int activePointerId);

    public abstract void q(int state);

    public abstract void r(View child, int left, int dx);

    public abstract void s(View child, float xVelocity, float yVelocity);
}
