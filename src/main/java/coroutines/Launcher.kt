/*
 * scopeOf wraps a context in a new scope. launch starts a coroutine there and calls the body with
 * that scope and the coroutine's continuation, wrapped as a Resumable.
 */
package coroutines

import continuations.Resumable
import functions.TwoArgFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a coroutine body on kotlinx-coroutines. The body gets the launched coroutine as its
 * completion.
 */
object Launcher {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun launch(scope: CoroutineScope, body: TwoArgFunction): Job = scope.launch {
        // If the body returns COROUTINE_SUSPENDED, it must resume the continuation later. Any
        // other value completes the launched coroutine at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(this, ResumableOf(continuation)) }
    }
}

private class ResumableOf(continuation: Continuation<Any?>) : Resumable, Continuation<Any?> by continuation
