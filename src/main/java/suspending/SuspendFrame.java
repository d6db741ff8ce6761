/*
 * Because a frame is itself a Resumable, it can serve as another frame's completion. Frames chain
 * this way, so a callee's outcome resumes its caller.
 */
package suspending;

import continuations.Resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame of a suspend function. Kotlin's ContinuationImpl resumes it: invokeSuspend runs, and its
 * outcome goes on to the completion unless it suspended again.
 */
public abstract class SuspendFrame extends ContinuationImpl implements Resumable {
    public SuspendFrame(Resumable completion) {
        super(completion);
    }
}
