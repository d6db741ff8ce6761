/*
 * Robolectric tests of MainActivity on the paused main looper, with time driven by idle and
 * idleFor. They check the window brightness, the sync button's frames and visibility, and the
 * cycling background colour. They also check ntpOffset after syncing against a local UDP
 * responder.
 */
package com.drabeza.discodisco

import ads.main.ntpSync
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.io.Closeable
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import net.NetDefaults
import ntp.NtpClient
import org.apache.commons.net.ntp.NtpV3Impl
import org.apache.commons.net.ntp.NtpV3Packet
import org.apache.commons.net.ntp.TimeStamp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * On Robolectric's paused looper, posted work runs only when the test idles it.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Undoes setMain, so later tests get the real main dispatcher.
     */
    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun animatesTheSyncButtonUntilDestroyAndRestoresBrightnessOnPause() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Brightness 128 of 255 is the value pause should restore, as 128 / 255f.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        // Holds the step after the sync, which hides the button and stops its frames.
        Dispatchers.setMain(StandardTestDispatcher())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // While resumed, the window is forced to full brightness, 1f.
        assertEquals(1f, activity.window.attributes.screenBrightness)
        val firstFrame = shadowOf(activity.syncButton.drawable).createdFromResId
        assertEquals(R.drawable.img1, firstFrame)
        // 500 ms of looper time advances the button to the next frame, img2.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(R.drawable.img2, shadowOf(activity.syncButton.drawable).createdFromResId)

        controller.pause()
        assertEquals(128 / 255f, activity.window.attributes.screenBrightness)

        // Once the activity is gone, the frames stop.
        controller.stop().destroy()
        // The frame after destroy is still img2, so no later frame ran.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(R.drawable.img2, shadowOf(activity.syncButton.drawable).createdFromResId)
    }

    @Test
    fun afterTheSyncTheButtonHidesAndColoursCycleUntilPause() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.syncButton.parent as View
        // Waits up to 1200 rounds of 100 ms, two minutes of real time, for the sync to hide the
        // button. Sleeping lets background work progress, and idling runs what it posts to the
        // main looper.
        for (i in 0 until 1200) {
            if (activity.syncButton.visibility == View.INVISIBLE) break
            Thread.sleep(100)
            looper.idle()
        }
        assertEquals(View.INVISIBLE, activity.syncButton.visibility)

        // Samples the background ten times, 500 ms apart. More than one distinct colour shows the
        // colours are cycling.
        val colours = (1..10).map {
            looper.idleFor(Duration.ofMillis(500))
            (root.background as ColorDrawable).color
        }
        assertTrue(colours.toSet().size > 1)

        controller.pause()
        // After pause, five more seconds of looper time must leave the colour unchanged.
        val last = (root.background as ColorDrawable).color
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(last, (root.background as ColorDrawable).color)
    }

    @Test
    fun ntpSyncTakesTheOffsetOfAServerThatAnswers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // Version 3 with a 1 s socket timeout; the socket opens on the first request.
        val client = NtpClient(null, false, NetDefaults.DEFAULT_MODE, 3, 1000)
        // use closes the responder when the block ends, so the second sync finds no server.
        NtpResponder(skewMs = 3_600_000L).use {
            assertTrue(ntpSync("127.0.0.1", client, activity))
        }
        // A skew of one hour should appear as an offset near 3,600,000 ms. The 1000 ms delta
        // absorbs local delays.
        assertEquals(3_600_000.0, activity.ntpOffset.toDouble(), 1000.0)
        // connected was set when the first request opened the socket.
        assertTrue(client.connected)

        // With no server left to answer, the offset stays.
        assertFalse(ntpSync("127.0.0.1", client, activity))
        assertEquals(3_600_000.0, activity.ntpOffset.toDouble(), 1000.0)
        // NtpClient leaves closing its socket to the caller.
        client.socket!!.close()
    }

    @Test
    fun syncNtpTimeWithNoHostAnsweringResetsTheOffset() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // A nonzero starting offset makes the reset to 0 visible.
        activity.ntpOffset = 42L

        runBlocking { MainActivity.syncNtpTime(activity) }

        assertEquals(0L, activity.ntpOffset)
    }

    // Answers NTP requests on 127.0.0.1:123 with a clock that runs skewMs ahead.
    private class NtpResponder(skewMs: Long) : Closeable {
        /**
         * NtpClient always sends to NTP_PORT, so the responder binds that port on loopback.
         */
        private val socket = DatagramSocket(NtpV3Packet.NTP_PORT, InetAddress.getByName("127.0.0.1"))

        init {
            // A daemon thread, so it cannot keep the JVM alive. Once close makes receive throw,
            // runCatching ends the loop quietly.
            thread(isDaemon = true) {
                runCatching {
                    while (true) {
                        val request = NtpV3Impl()
                        socket.receive(request.datagramPacket)
                        // Server time is the local clock plus skewMs, so the client works out an
                        // offset of about skewMs.
                        val now = TimeStamp.getNtpTime(System.currentTimeMillis() + skewMs)
                        val reply = NtpV3Impl()
                        reply.mode = NtpV3Packet.MODE_SERVER
                        reply.version = request.version
                        reply.stratum = 1
                        // Echoing the request's transmit time as originate lets the client measure
                        // the round trip and offset against its own send time.
                        reply.originateTimeStamp = request.transmitTimeStamp
                        reply.receiveTimeStamp = now
                        reply.setTransmitTime(now)
                        // Replies to whatever address and port the request came from.
                        reply.datagramPacket.socketAddress = request.datagramPacket.socketAddress
                        socket.send(reply.datagramPacket)
                    }
                }
            }
        }

        override fun close() = socket.close()
    }
}
