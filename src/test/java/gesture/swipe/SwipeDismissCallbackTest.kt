/*
 * Tests SwipeDismissCallback, a ViewDragHelper-style callback for a SwipeDismissBehavior, using a
 * hand-laid child 300 px wide. It covers which pointer may capture, how far left may move for each
 * swipe direction and layout direction, the fade by distance, and where a release settles.
 */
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
            // Left 0, top 10, width 300; the clamps and drag range below derive from these.
            layout(0, 10, 300, 60)
        }

        override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR

        /**
         * Keeps posted runnables instead of running them, so tests can inspect the SettleTask and
         * run it themselves.
         */
        override fun postOnAnimation(action: Runnable) {
            posted += action
        }
    }

    private var swipeable = true
    private val behavior = object : SwipeDismissBehavior() {
        // Toggling swipeable decides whether the behavior agrees to a capture.
        override fun canSwipeDismissView(view: View) = swipeable
    }
    private val callback = SwipeDismissCallback(behavior)

    private fun captured(child: Child): Child {
        // Marks the child as captured in the drag helper and makes pointer 5 the active one.
        behavior.viewDragHelper.capturedView = child
        callback.onViewCaptured(child, 5)
        return child
    }

    @Test
    fun capturesWithNoActivePointerOrTheSameOneWhenTheBehaviorAgrees() {
        val child = Child()
        // No pointer is active yet, so any id, here 7, may capture.
        assertTrue(callback.tryCaptureView(child, 7))
        captured(child)
        // With pointer 5 active, 7 is refused, and 5 is allowed only while the behavior agrees.
        assertFalse(callback.tryCaptureView(child, 7))
        assertTrue(callback.tryCaptureView(child, 5))
        swipeable = false
        assertFalse(callback.tryCaptureView(child, 5))

        swipeable = true
        // Release clears the active pointer, so 7 may capture again.
        callback.onViewReleased(child, 0f, 0f)
        assertTrue(callback.tryCaptureView(child, 7))
    }

    @Test
    fun clampsLeftByDirectionAndLayoutDirectionAndKeepsTop() {
        // Direction, right to left, then the allowed range of left.
        val cases = listOf(
            Triple(0, false, 0..300), Triple(0, true, -300..0),
            Triple(1, false, -300..0), Triple(1, true, 0..300),
            Triple(2, false, -300..300), Triple(2, true, -300..300)
        )
        // Direction 0 allows one width toward the layout's end, 1 one width the other way, and 2
        // both ways; RTL swaps 0 and 1. From left 0 and width 300, direction 0 in LTR gives
        // 0..300.
        for ((direction, rtl, range) in cases) {
            behavior.swipeDirection = direction
            val child = captured(Child(rtl))
            assertEquals("$direction $rtl", range.first, callback.clampViewPositionHorizontal(child, -1000))
            assertEquals("$direction $rtl", range.last, callback.clampViewPositionHorizontal(child, 1000))
            // The midpoint, such as 150 for 0..300 or 0 for -300..300, comes back unchanged.
            val inside = (range.first + range.last) / 2
            assertEquals(inside, callback.clampViewPositionHorizontal(child, inside))
        }
        // The vertical clamp keeps the child's top, 10, whatever is requested.
        assertEquals(10, callback.clampViewPositionVertical(Child(), 500))
        // The horizontal drag range is the child's width, 300.
        assertEquals(300, callback.getViewHorizontalDragRange(Child()))
    }

    @Test
    fun fadesByDistanceFromTheStart() {
        behavior.alphaStartSwipeDistance = 0.1f
        behavior.alphaEndSwipeDistance = 0.6f
        val child = captured(Child())
        // Relaid to width 200, so the fade runs from 0.1 × 200 = 20 px to 0.6 × 200 = 120 px from
        // the start.
        child.layout(0, 10, 200, 60)

        // At 20 px the fade has not begun, so the child stays fully opaque.
        callback.onViewPositionChanged(child, 20, 0)
        assertEquals(1f, child.alpha)
        // At 70 px the drag is (70 − 20) / (120 − 20) = 0.5 of the way through the fade, giving
        // alpha 0.5.
        callback.onViewPositionChanged(child, 70, 0)
        assertEquals(0.5f, child.alpha, 0.001f)
        // At 120 px or beyond, alpha is 0.
        callback.onViewPositionChanged(child, 120, 0)
        assertEquals(0f, child.alpha, 0.001f)
    }

    @Test
    fun releaseDismissesByFlingOrDistanceAndPostsASettleOnlyWhenTheViewMoves() {
        // Any fling dismisses with direction 2, one width toward the fling.
        var child = captured(Child())
        callback.onViewReleased(child, -800f, 0f)
        // Direction 2 with a left fling settles at 0 − 300 = −300.
        assertEquals(-300, behavior.viewDragHelper.finalLeft)
        // A settle that moves the view posts exactly one SettleTask.
        val settle = child.posted.single() as SettleTask
        assertTrue(settle.dismiss)
        // Running the task by hand finishes the move, and because dismiss is true the child ends
        // up gone.
        settle.run()
        assertEquals(-300, child.left)
        assertEquals(View.GONE, child.visibility)

        // Direction 0 left to right: a leftward fling settles back where it started, so nothing is posted.
        behavior.swipeDirection = 0
        child = captured(Child())
        callback.onViewReleased(child, -800f, 0f)
        // finalLeft 0 equals the start, so the view does not move and no task is posted.
        assertEquals(0, behavior.viewDragHelper.finalLeft)
        assertTrue(child.posted.isEmpty())

        // Direction 0 right to left: the leftward fling dismisses.
        child = captured(Child(rtl = true))
        callback.onViewReleased(child, -800f, 0f)
        assertTrue((child.posted.single() as SettleTask).dismiss)

        // Without velocity, half the width dismisses to the side the child is on, less settles back.
        child = captured(Child())
        // 150 is exactly half of 300, so the release dismisses toward the right, to 300.
        child.offsetLeftAndRight(150)
        callback.onViewReleased(child, 0f, 0f)
        assertEquals(300, behavior.viewDragHelper.finalLeft)
        assertTrue((child.posted.single() as SettleTask).dismiss)

        child = captured(Child())
        // 149 is just under half, so the child settles back to 0. It still moves, so a task that
        // does not dismiss is posted.
        child.offsetLeftAndRight(149)
        callback.onViewReleased(child, 0f, 0f)
        assertEquals(0, behavior.viewDragHelper.finalLeft)
        assertFalse((child.posted.single() as SettleTask).dismiss)
    }
}
