/*
 * Stand-in for Material's SwipeDismissBehavior (not served here): its swipe settings, with
 * Material's defaults, and its drag helper.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /**
     * Built eagerly in this stub; Material creates it lazily on the first intercepted touch.
     */
    public final ViewDragHelper viewDragHelper = new ViewDragHelper();
    // True while the behavior asks the parent not to intercept touches.
    public boolean requestingDisallowInterceptTouchEvent;
    // Swipe direction: 0 start to end, 1 end to start, 2 either.
    public int swipeDirection = 2;
    // Distance that dismisses on release, as a fraction of the width.
    public float dragDismissThreshold = 0.5f;
    // Distances where fading starts and ends, as fractions of the width.
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    // Whether the view may be swiped.
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
