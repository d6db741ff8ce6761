package continuations;

import kotlin.coroutines.Continuation;

/**
 * A continuation as the coroutine bodies take it: Kotlin's own, so it can be handed to suspend
 * functions.
 */
public interface Resumable extends Continuation<Object> {
}
