/*
 * Tests MainThreadExecutor's lazily created main-thread Handler and its IO pool under Robolectric.
 */
package executor

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadExecutorTest {

    @Test
    fun postToMainThreadRunsLaterOnTheMainLooperThroughOneHandler() {
        // Clearing the singleton gives a fresh delegate with no handler yet.
        MainThreadExecutor.instance = null
        val executor = MainThreadExecutor.getInstance()
        assertNull(executor.delegate.mainHandler)
        var ranOn: Thread? = null

        // Posting from another thread creates the handler on the main looper. The runnable waits
        // until that looper is idled.
        thread { executor.postToMainThread { ranOn = Thread.currentThread() } }.join()
        val handler = executor.delegate.mainHandler
        assertSame(Looper.getMainLooper(), handler.looper)
        assertNull(ranOn)

        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)

        // A second post reuses the same handler rather than making a new one.
        executor.postToMainThread {}
        assertSame(handler, executor.delegate.mainHandler)
    }

    @Test
    fun ioPoolRunsCommandsOnAPoolThread() {
        val done = CountDownLatch(1)
        var ranOn: Thread? = null

        MainThreadExecutor.ioPool.execute {
            ranOn = Thread.currentThread()
            done.countDown()
        }

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotNull(ranOn)
        assertNotSame(Thread.currentThread(), ranOn)
        // The prefix matches PoolThreadFactory naming with pool id 1.
        assertTrue(ranOn!!.name.startsWith("pool-1-thread-"))
    }
}
