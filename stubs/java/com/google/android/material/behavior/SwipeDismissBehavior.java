/*
 * Stand-in for Material's SwipeDismissBehavior (not served here): its swipe settings, with
 * Material's defaults, and a drag helper that settles the captured view in one step.
 */
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public final DragHelper a = new DragHelper();
    // True while the behavior asks the parent not to intercept touches.
    public boolean c;
    // Swipe direction: 0 start to end, 1 end to start, 2 either.
    public int d = 2;
    // Distance that dismisses on release, as a fraction of the width.
    public float e = 0.5f;
    // Distances where fading starts and ends, as fractions of the width.
    public float f = 0f;
    public float g = 0.5f;

    // Whether the view may be swiped.
    public boolean r(View view) {
        return true;
    }

    public static class DragHelper {
        public View capturedView;
        public int finalLeft;
        public int finalTop;

        // Settles the captured view at (left, top); says whether it has to move there.
        public boolean o(int left, int top) {
            finalLeft = left;
            finalTop = top;
            return capturedView.getLeft() != left || capturedView.getTop() != top;
        }
    }
}
