/*
 * Java entry to Kotlin's throwOnFailure, for checking a resumed coroutine's result before it is
 * used.
 */
package failures;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    // A result that holds a failure rethrows its exception.
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
