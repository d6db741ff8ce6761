/*
 * Runs a full-screen disco display. The sync button loops through image frames on frameHandler,
 * and a random background colour runnable uses handler. Window brightness is forced to maximum
 * while the screen is in front and put back to the system level on pause. Startup work is launched
 * on an IO coroutine. The companion's syncNtpTime tries a fixed list of hosts through ntpSync and
 * sets the offset to 0 when none succeeds.
 */
package com.drabeza.discodisco

import ads.main.BaseAdActivity
import ads.main.ntpSync
import ads.main.startupMainActivity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.NetDefaults
import ntp.NtpClient

class MainActivity : BaseAdActivity() {

    lateinit var syncButton: ImageView
    private lateinit var rootView: View
    /**
     * System brightness scaled to the 0..1 window range, read once in onCreate and written back in
     * onPause.
     */
    private var originalBrightness: Float = 0f
    @JvmField
    var ntpOffset: Long = 0L

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val frameHandler = Handler(Looper.getMainLooper())
    private val colors = arrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA)
    private val colorIntervalMs = 500L

    private val imageResIds = intArrayOf(R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img4)
    private val frameDurationMs = 500L

    /**
     * Picks a random entry of colors each run and reposts itself every 500 ms, so once posted it
     * keeps going until onPause removes it from handler.
     */
    @JvmField
    val updateRunnable = object : Runnable {
        override fun run() {
            rootView.setBackgroundColor(colors.random())
            handler.postDelayed(this, colorIntervalMs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false)
        syncButton=rootView.findViewById<ImageView>(R.id.syncButton)
        setContentView(rootView)

        // This local name shadows the handler field, so the frame loop runs on frameHandler. The
        // removal in onPause leaves it running, and only onDestroy clears it.
        val handler = frameHandler

        // Cycle through the frames of the sync button
        var frameIndex = 0
        handler.post(object : Runnable {
            override fun run() {
                syncButton.setImageResource(imageResIds[frameIndex])
                // Modulo wraps the index back to 0 after the last frame, so the five entries loop
                // as 0..4 until the button hides or the screen goes.
                frameIndex = (frameIndex + 1) % imageResIds.size
                handler.postDelayed(this, frameDurationMs)
            }
        })

        originalBrightness = try {
            // The setting is 0..255, so 128 becomes about 0.502. A missing setting falls back to
            // full brightness.
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
        } catch (e: Settings.SettingNotFoundException) {
            1f
        }

        // Set max brightness
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams

        // startupMainActivity runs off the main thread in a new scope that is not cancelled when
        // the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            startupMainActivity(this@MainActivity)
        }
        initAdView()
    }

    override fun onPause() {
        super.onPause()

        // Restore original brightness
        val layoutParams = window.attributes
        layoutParams.screenBrightness = originalBrightness
        window.attributes = layoutParams
        handler.removeCallbacks(updateRunnable)
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = window.attributes
        // Sets maximum brightness again because onPause wrote back the saved level. This also runs
        // right after onCreate on first start.
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        frameHandler.removeCallbacksAndMessages(null)
    }


    companion object {
        // Public suspend function to synchronize time with NTP servers
        @JvmStatic
         suspend fun syncNtpTime(activity: MainActivity) {
            // Hosts are tried in this order, and the loop stops at the first one for which ntpSync
            // returns true.
            val list = listOf("pool.ntp.org", "time.google.com", "time.apple.com", "time.windows.com","time.nist.gov")
            val ntpClient = NtpClient(
                socket = null,
                connected = false,
                mode = NetDefaults.DEFAULT_MODE,
                version = 3,
                timeoutMs = 5000
            )
            var synced = false
            for (host in list) {
                try {
                    withContext(Dispatchers.IO) {
                        synced = ntpSync(host, ntpClient, activity)
                    }
                    if (synced) break
                } catch (e: Exception) {
                    Log.e("NTP", "Failed to resolve $host: ${e.message}")
                }
            }
            if (!synced) {
                Log.e("NTP", "Failed to synchronize time with any NTP server")
                // Clears any offset left from earlier attempts, so no correction applies when
                // every host failed.
                activity.ntpOffset = 0L
            } else {
                Log.d("NTP", "Time synchronization successful. Final offset: ${activity.ntpOffset}")
            }

            // The client is reset whatever the outcome, so a later call starts without an open
            // socket.
            ntpClient.socket?.close()
            ntpClient.socket = null
            ntpClient.connected = false
        }
    }
}
