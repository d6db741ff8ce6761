/*
 * Stand-in for AndroidX customview's ViewDragHelper (not served here): it settles the captured view
 * in one step, and its Callback holds the calls the app's swipe callback makes.
 */
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public View capturedView;
    public int finalLeft;
    public int finalTop;

    // Settles the captured view at (left, top); says whether it has to move there.
    public boolean settleCapturedViewAt(int left, int top) {
        // Only records the target; AndroidX throws outside onViewReleased and starts a scroller
        // animation.
        finalLeft = left;
        finalTop = top;
        return capturedView.getLeft() != left || capturedView.getTop() != top;
    }

    /**
     * AndroidX leaves only tryCaptureView abstract; the rest have defaults.
     */
    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public abstract int clampViewPositionHorizontal(View child, int left);

        public abstract int clampViewPositionVertical(View child, int top);

        public abstract int getViewHorizontalDragRange(View child);

        public abstract void onViewCaptured(View capturedChild, int activePointerId);

        public abstract void onViewDragStateChanged(int state);

        public abstract void onViewPositionChanged(View child, int left, int dx);

        public abstract void onViewReleased(View child, float xVelocity, float yVelocity);
    }
}
