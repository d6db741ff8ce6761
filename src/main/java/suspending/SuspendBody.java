/*
 * Subclasses supply create and SuspendFrame's invokeSuspend. The constructor's completion passes
 * straight to ContinuationImpl.
 */
package suspending;

import continuations.Resumable;

/**
 * Body of a suspend lambda. create makes a copy bound to a completion, and that copy runs.
 */
public abstract class SuspendBody extends SuspendFrame {
    public SuspendBody(Resumable completion) {
        super(completion);
    }

    public abstract Resumable create(Resumable completion);
}
