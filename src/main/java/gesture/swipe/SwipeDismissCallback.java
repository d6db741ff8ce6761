package gesture.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import behavior.SettleTask;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Drag callback for swipe-to-dismiss. It tracks one pointer at a time, and activePointerId is -1
 * while no pointer holds the child.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int initialLeft;
    public int activePointerId = -1;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    // Whether the child may be captured by the given pointer.
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A capture is allowed when no pointer is active or the same pointer captures again, and
        // only if behavior.canSwipeDismissView also agrees.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && behavior.canSwipeDismissView(child);
    }

    // Clamps the horizontal position to the allowed swipe direction.
    @Override
    public int clampViewPositionHorizontal(View child, int left) {
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int min;
        int max;
        // swipeDirection: 0 allows only rightward drags in LTR and leftward in RTL,
        // 1 the reverse, and any other value both ways. For example, initialLeft 0, width 300 and
        // direction 0 in LTR clamp left to 0..300.
        if (behavior.swipeDirection == 0) {
            if (isRtl) {
                // max holds the width for a moment so min can be computed before max becomes
                // initialLeft.
                max = child.getWidth();
                min = this.initialLeft - max;
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = child.getWidth() + this.initialLeft;
            }
        } else if (behavior.swipeDirection != 1) {
            min = this.initialLeft - child.getWidth();
            max = child.getWidth() + this.initialLeft;
        } else if (isRtl) {
            min = this.initialLeft;
            max = child.getWidth() + this.initialLeft;
        } else {
            max = child.getWidth();
            min = this.initialLeft - max;
            max = this.initialLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    // Vertical movement is not allowed.
    @Override
    public int clampViewPositionVertical(View child, int top) {
        // Returning the current top means a vertical drag never moves the child.
        return child.getTop();
    }

    // Horizontal drag range.
    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    // Remembers the pointer and start position when the child is captured.
    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            behavior.requestingDisallowInterceptTouchEvent = true;
            // The flag is raised only for the duration of this call.
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    // Drag state changes need no handling.
    @Override
    public final void onViewDragStateChanged(int state) {
    }

    // Fades the child out as it moves away from its start position.
    @Override
    public final void onViewPositionChanged(View child, int left, int dx) {
        float alpha;
        float min;
        // Fade thresholds are fractions of the width. Width 200, from 0.1 to 0.6: the child
        // stays opaque up to 20px, is fully transparent from 120px, and has alpha 0.5 at 70px.
        float max = ((float) child.getWidth()) * this.behavior.alphaStartSwipeDistance;
        float max2 = ((float) child.getWidth()) * this.behavior.alphaEndSwipeDistance;
        float abs = (float) Math.abs(left - this.initialLeft);
        if (abs <= max) {
            alpha = 1.0f;
        } else if (abs >= max2) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f - ((abs - max) / (max2 - max));
        }
        min = Math.min(Math.max(0.0f, alpha), 1.0f);
        child.setAlpha(min);
    }

    // Decides on release whether to dismiss or settle back.
    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Clearing the pointer on release lets tryCaptureView accept any pointer next time.
        this.activePointerId = -1;
        int width = child.getWidth();
        // With velocity, only the direction decides: 2 dismisses on any fling, 0 and 1 dismiss
        // only toward their allowed side, and other values never dismiss by fling. With no
        // velocity, distance decides: width 300 and threshold 0.5 need 150px.
        if (xVelocity != 0.0f) {
            int layoutDirection = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
            if (behavior.swipeDirection != 2) {
                if (behavior.swipeDirection == 0) {
                    if (layoutDirection != 0 ? xVelocity < 0.0f : xVelocity > 0.0f) {
                        dismiss = true;
                    } else {
                        dismiss = false;
                    }
                } else if (behavior.swipeDirection != 1) {
                    dismiss = false;
                } else {
                    if (layoutDirection != 0 ? xVelocity > 0.0f : xVelocity < 0.0f) {
                        dismiss = true;
                    } else {
                        dismiss = false;
                    }
                }
            } else {
                dismiss = true;
            }
        } else {
            dismiss = Math.abs(child.getLeft() - this.initialLeft) >= Math.round(((float) child.getWidth()) * this.behavior.dragDismissThreshold);
        }
        if (dismiss) {
            // The target is one width beyond the start. It is to the left on a leftward fling, or
            // with no leftward velocity when the child sits left of its start; otherwise it is to
            // the right.
            targetLeft = !(xVelocity < 0.0f) ? (child.getLeft() < this.initialLeft) ? this.initialLeft - width : this.initialLeft + width : this.initialLeft - width;
        } else {
            targetLeft = this.initialLeft;
        }
        // SettleTask is posted only when this call returns true, and it carries the dismiss
        // decision.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleTask settleTask = new SettleTask(behavior, child, dismiss);
            child.postOnAnimation(settleTask);
        }
    }
}
