/*
 * A one-shot coroutine body acting on MainActivity's handler, frameHandler and syncButton. invoke
 * creates a copy bound to the given completion and runs invokeSuspend at once, which never
 * suspends and returns Empty.INSTANCE.
 */
package ads.main;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import checks.Checks;

import com.drabeza.discodisco.MainActivity;

import continuations.Resumable;

import failures.ResultChecks;

import functions.TwoArgFunction;

import results.Empty;

import suspending.SuspendBody;

public final class HideSyncButtonContinuation extends SuspendBody implements TwoArgFunction {
    public final MainActivity activity;

    public HideSyncButtonContinuation(MainActivity mainActivity, Resumable completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new HideSyncButtonContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideSyncButtonContinuation) create((Resumable) completion)).invokeSuspend(Empty.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // The activity's update runnable is posted, and the sync button's frame animation is
        // stopped.
        Handler handler = activity.handler;
        Runnable runnable = activity.updateRunnable;

        handler.post(runnable);
        // A null token removes every pending callback and message on frameHandler, not just one
        // runnable.
        activity.frameHandler.removeCallbacksAndMessages(null);
        ImageView imageView = activity.syncButton;
        // syncButton is a late-initialized field: when it is still null, throwUninitialized
        // reports the name, and the throw null ends the branch if that call returns.
        if (imageView == null) {
            Checks.throwUninitialized("syncButton");
            throw null;
        }
        // The button is hidden but keeps its layout space.
        imageView.setVisibility(View.INVISIBLE);
        return Empty.INSTANCE;
    }
}
