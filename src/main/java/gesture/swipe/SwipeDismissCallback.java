package gesture.swipe;

import android.view.View;
import android.view.ViewParent;

import behavior.SettleTask;

import com.bumptech.glide.c_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ViewRegistry;

import java.util.WeakHashMap;

/**
 * Drag callback for swipe-to-dismiss. It tracks one pointer at a time, and activePointerId is -1
 * while no pointer holds the child.
 */
public final class SwipeDismissCallback extends c_2 {
    public int initialLeft;
    public int activePointerId = -1;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    // Whether the child may be captured by the given pointer.
    @Override
    public final boolean B(View child, int pointerId) {
        // A capture is allowed when no pointer is active or the same pointer captures again, and
        // only if behavior.r also agrees.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && behavior.r(child);
    }

    // Clamps the horizontal position to the allowed swipe direction.
    @Override
    public int d(View child, int left) {
        WeakHashMap views = ViewRegistry.views;
        boolean isRtl = child.getLayoutDirection() == 1;
        int min;
        int max;
        // behavior.d sets the direction. 0 allows only rightward drags in LTR and leftward in RTL,
        // 1 the reverse, and any other value both ways. For example, initialLeft 0, width 300 and
        // d 0 in LTR clamp left to 0..300.
        if (behavior.d == 0) {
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
        } else if (behavior.d != 1) {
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
    public int e(View child, int top) {
        // Returning the current top means a vertical drag never moves the child.
        return child.getTop();
    }

    // Horizontal drag range.
    @Override
    public int h(View child) {
        return child.getWidth();
    }

    // Remembers the pointer and start position when the child is captured.
    @Override
    public final void p(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            behavior.c = true;
            // The flag is raised only for the duration of this call.
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    // Drag state changes need no handling.
    @Override
    public final void q(int state) {
        behavior.getClass();
    }

    // Fades the child out as it moves away from its start position.
    @Override
    public final void r(View child, int left, int dx) {
        float alpha;
        float min;
        // Fade thresholds are fractions of the width. With width 200, f 0.1 and g 0.6, the child
        // stays opaque up to 20px, is fully transparent from 120px, and has alpha 0.5 at 70px.
        float max = ((float) child.getWidth()) * this.behavior.f;
        float max2 = ((float) child.getWidth()) * this.behavior.g;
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
    public final void s(View child, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Clearing the pointer on release lets B accept any pointer next time.
        this.activePointerId = -1;
        int width = child.getWidth();
        // With velocity, only the direction decides. d 2 dismisses on any fling, 0 and 1 dismiss
        // only toward their allowed side, and other values never dismiss by fling. With no
        // velocity, distance decides: width 300 and e 0.5 need 150px.
        if (xVelocity != 0.0f) {
            WeakHashMap views = ViewRegistry.views;
            int layoutDirection = child.getLayoutDirection() == 1 ? 1 : 0;
            if (behavior.d != 2) {
                if (behavior.d == 0) {
                    if (layoutDirection != 0 ? xVelocity < 0.0f : xVelocity > 0.0f) {
                        dismiss = true;
                    } else {
                        dismiss = false;
                    }
                } else if (behavior.d != 1) {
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
            dismiss = Math.abs(child.getLeft() - this.initialLeft) >= Math.round(((float) child.getWidth()) * this.behavior.e);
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
        if (behavior.a.o(targetLeft, child.getTop())) {
            SettleTask settleTask = new SettleTask(behavior, child, dismiss);
            WeakHashMap weakHashMap = ViewRegistry.views;
            child.postOnAnimation(settleTask);
        }
    }
}
