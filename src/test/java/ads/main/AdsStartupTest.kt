/*
 * Robolectric tests of ads start-up through AdsInitContinuation and the singleton AdsInitManager.
 * Each test rebuilds the singleton and presets its flags or service. It then starts initialization
 * and checks the queued listeners, the service's set-up count, the "Ads" log and the initialized
 * flag.
 */
package ads.main

import adsinit.AdsInitManager
import adsinit.AdsService
import android.os.Looper
import android.os.RemoteException
import com.drabeza.discodisco.MainActivity
import com.drabeza.discodisco.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.bn
import com.google.android.gms.internal.ads.x8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsStartupTest {

    /**
     * Set by freshManager before every test.
     */
    private lateinit var manager: AdsInitManager
    /**
     * Only created, never set up, so none of MainActivity's lifecycle runs for this instance.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    // Counts the service's set-up calls, and fails them when asked.
    private class CountingService(private val failing: Boolean) : AdsService() {
        var setUps = 0

        override fun setInitListener(listener: bn) {
            // Counted before the throw, so failing calls are counted too.
            setUps++
            if (failing) throw RemoteException("service gone")
        }
    }

    @Before
    fun freshManager() {
        // Clearing the static instance makes getInstance build a new manager, so one test's flags
        // and listeners do not carry into the next.
        AdsInitManager.instance = null
        manager = AdsInitManager.getInstance()
    }

    @After
    fun flagsOff() {
        // flagsMoveInitializationOffTheCallingThread sets x8.a true, so it is put back here.
        x8.a.value = false
    }

    /**
     * Null scope and completion, the same way ntpSync starts its body.
     */
    private fun start() = AdsInitContinuation(activity, null).invoke(null, null)

    private fun awaitInitialized() {
        // Polls up to 100 times, 50 ms apart, for about 5 s in all, because initialization may
        // finish on another thread. The assert after the loop fails if it never does.
        for (i in 0 until 100) {
            if (manager.initialized) break
            Thread.sleep(50)
        }
        assertTrue(manager.initialized)
    }

    @Test
    fun initAdViewLoadsOneRequestIntoTheAdView() {
        // setup runs the full lifecycle through resume, so onCreate loads the ad and starts
        // initialization.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val adView = main.findViewById<AdView>(R.id.adView)
        assertSame(adView, main.adView)
        assertEquals(1, adView.requests.size)
        awaitInitialized()
    }

    @Test
    fun onCreateInitializesOnce() {
        val service = CountingService(failing = false)
        manager.service = service

        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitInitialized()
        // A second activity starts after initialization is done. The sleep and looper idle give
        // any extra start-up work time to run before the count is checked.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, service.setUps)
        assertTrue(manager.listeners.isEmpty())
    }

    @Test
    fun aCallWhileAnotherInitializesOnlyQueuesItsListener() {
        // Another caller appears to be mid-initialization, so start should only queue its listener
        // and leave the service unset.
        manager.initializing = true

        start()

        assertEquals(1, manager.listeners.size)
        assertNull(manager.service)
        assertFalse(manager.initialized)
    }

    @Test
    fun aCallAfterInitializationAddsNoListener() {
        // Already initialized, so start should neither queue a listener nor touch the service.
        manager.initialized = true

        start()

        assertTrue(manager.listeners.isEmpty())
        assertNull(manager.service)
    }

    @Test
    fun aRemoteExceptionIsLoggedAndInitializationGoesOn() {
        manager.service = CountingService(failing = true)

        start()

        // The RemoteException thrown by setInitListener is logged, and initialization still
        // completes.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "MobileAdsSettingManager initialization failed" })
        assertTrue(manager.initialized)
    }

    @Test
    fun flagsMoveInitializationOffTheCallingThread() {
        // With x8.a false, initialization finishes on this thread before start returns.
        start()
        assertTrue(manager.initialized)
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Initializing on calling thread" })

        // The singleton is reset mid-test so that the second start initializes again, this time on
        // a background thread, hence the wait below.
        freshManager()
        x8.a.value = true
        start()
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Initializing on bg thread" })
        awaitInitialized()
    }
}
