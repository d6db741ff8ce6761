/*
 * Stand-in for Material's settle step after a swipe is released: the view moves to where the drag
 * helper settles it and, when dismissed, is hidden.
 */
package behavior;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SettleTask implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SettleTask(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // One jump here; Material steps the view frame by frame, then calls its dismiss listener
        // instead of hiding it.
        view.offsetLeftAndRight(behavior.viewDragHelper.finalLeft - view.getLeft());
        view.offsetTopAndBottom(behavior.viewDragHelper.finalTop - view.getTop());
        if (dismiss) {
            view.setVisibility(View.GONE);
        }
    }
}
