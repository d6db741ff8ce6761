/*
 * This test asserts nothing and only prints. A missing launch intent, unmatched press text or
 * missing started activity fails it with a NullPointerException from !!.
 */
package com.drabeza.discodisco

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app under Robolectric: `mvn -q test -Dtest=StartApp`. It launches the manifest's
 * launcher activity, prints its views and the app's log, and keeps the main looper running a few
 * seconds. With -Dpress=Start (or any button's text) it presses that button and starts the
 * activity that the press asks for.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Sends android.util.Log output to stdout, so it appears next to the printed views.
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        System.getProperty("press")?.let { text ->
            find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!.performClick()
            activity = launch(shadowOf(activity).nextStartedActivity)
        }
        // 50 rounds of 100 ms real sleep plus 100 ms of looper time, about 5 s. Background threads
        // and main-looper work both advance.
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        println("${activity.javaClass.simpleName} after 5 s:")
        // The predicate prints each view and returns false, so find walks the whole tree and
        // returns null.
        find(activity.findViewById(android.R.id.content)) { view ->
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            println("  ${view.javaClass.simpleName}$text ${if (view.visibility == View.VISIBLE) "visible" else "hidden"}")
            false
        }
    }

    private fun launch(intent: Intent): Activity {
        println("Starting ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // The first view in the tree, depth first, that matches.
    private fun find(view: View, matches: (View) -> Boolean): View? {
        if (matches(view)) return view
        if (view is ViewGroup) {
            // Returns as soon as a child's subtree matches, so earlier siblings win.
            for (i in 0 until view.childCount) find(view.getChildAt(i), matches)?.let { return it }
        }
        return null
    }
}
