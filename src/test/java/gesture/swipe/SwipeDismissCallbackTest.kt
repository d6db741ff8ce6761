package gesture.swipe

import android.view.View
import behavior.SettleTask
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeDismissCallbackTest {

    // A child 300 wide at left 0, in either layout direction, that keeps what it posts.
    private class Child(val rtl: Boolean = false) : View(RuntimeEnvironment.getApplication()) {
        val posted = mutableListOf<Runnable>()

        init {
            layout(0, 10, 300, 60)
        }

        override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR

        override fun postOnAnimation(action: Runnable) {
            posted += action
        }
    }

    private var swipeable = true
    private val behavior = object : SwipeDismissBehavior() {
        override fun r(view: View) = swipeable
    }
    private val callback = SwipeDismissCallback(behavior)

    private fun captured(child: Child): Child {
        behavior.a.capturedView = child
        callback.p(child, 5)
        return child
    }

    @Test
    fun capturesWithNoActivePointerOrTheSameOneWhenTheBehaviorAgrees() {
        val child = Child()
        assertTrue(callback.B(child, 7))
        captured(child)
        assertFalse(callback.B(child, 7))
        assertTrue(callback.B(child, 5))
        swipeable = false
        assertFalse(callback.B(child, 5))

        swipeable = true
        callback.s(child, 0f, 0f)
        assertTrue(callback.B(child, 7))
    }

    @Test
    fun clampsLeftByDirectionAndLayoutDirectionAndKeepsTop() {
        // Direction, right to left, then the allowed range of left.
        val cases = listOf(
            Triple(0, false, 0..300), Triple(0, true, -300..0),
            Triple(1, false, -300..0), Triple(1, true, 0..300),
            Triple(2, false, -300..300), Triple(2, true, -300..300)
        )
        for ((direction, rtl, range) in cases) {
            behavior.d = direction
            val child = captured(Child(rtl))
            assertEquals("$direction $rtl", range.first, callback.d(child, -1000))
            assertEquals("$direction $rtl", range.last, callback.d(child, 1000))
            val inside = (range.first + range.last) / 2
            assertEquals(inside, callback.d(child, inside))
        }
        assertEquals(10, callback.e(Child(), 500))
        assertEquals(300, callback.h(Child()))
    }

    @Test
    fun fadesByDistanceFromTheStart() {
        behavior.f = 0.1f
        behavior.g = 0.6f
        val child = captured(Child())
        child.layout(0, 10, 200, 60)

        callback.r(child, 20, 0)
        assertEquals(1f, child.alpha)
        callback.r(child, 70, 0)
        assertEquals(0.5f, child.alpha, 0.001f)
        callback.r(child, 120, 0)
        assertEquals(0f, child.alpha, 0.001f)
    }

    @Test
    fun releaseDismissesByFlingOrDistanceAndPostsASettleOnlyWhenTheViewMoves() {
        // Any fling dismisses with direction 2, one width toward the fling.
        var child = captured(Child())
        callback.s(child, -800f, 0f)
        assertEquals(-300, behavior.a.finalLeft)
        val settle = child.posted.single() as SettleTask
        assertTrue(settle.dismiss)
        settle.run()
        assertEquals(-300, child.left)
        assertEquals(View.GONE, child.visibility)

        // Direction 0 left to right: a leftward fling settles back where it started, so nothing is posted.
        behavior.d = 0
        child = captured(Child())
        callback.s(child, -800f, 0f)
        assertEquals(0, behavior.a.finalLeft)
        assertTrue(child.posted.isEmpty())

        // Direction 0 right to left: the leftward fling dismisses.
        child = captured(Child(rtl = true))
        callback.s(child, -800f, 0f)
        assertTrue((child.posted.single() as SettleTask).dismiss)

        // Without velocity, half the width dismisses to the side the child is on, less settles back.
        child = captured(Child())
        child.offsetLeftAndRight(150)
        callback.s(child, 0f, 0f)
        assertEquals(300, behavior.a.finalLeft)
        assertTrue((child.posted.single() as SettleTask).dismiss)

        child = captured(Child())
        child.offsetLeftAndRight(149)
        callback.s(child, 0f, 0f)
        assertEquals(0, behavior.a.finalLeft)
        assertFalse((child.posted.single() as SettleTask).dismiss)
    }
}
