/*
 * Checks MenuActivity's two buttons through Robolectric's record of started activities.
 */
package com.drabeza.discodisco

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    private val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    @Test
    fun startOpensTheMainScreenAndKeepsTheMenu() {
        menu.findViewById<Button>(R.id.startButton).performClick()

        // The start button's intent names MainActivity explicitly.
        assertEquals(MainActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        // The menu does not finish, so Back returns to it.
        assertEquals(false, menu.isFinishing)
    }

    @Test
    fun aboutViewsTheAboutPageAndNothingCatchesAMissingViewer() {
        val about = menu.findViewById<Button>(R.id.aboutButton)
        about.performClick()

        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://app.example/about.html"), intent.data)

        // checkActivities(true) makes startActivity throw when no activity can handle the intent.
        // The second press shows the listener does not catch that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertThrows(ActivityNotFoundException::class.java) { about.performClick() }
    }
}
