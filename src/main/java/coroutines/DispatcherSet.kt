/*
 * @JvmField makes background a plain static field that Java reads directly.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherSet {
    // Work that may block, such as the ads start-up.
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
