/*
 * Stand-in for AndroidX Activity's enableEdgeToEdge (not served here): the window draws behind the
 * system bars.
 */
package androidx.activity

import android.app.Activity

fun Activity.enableEdgeToEdge() {
    // Only this; AndroidX also makes the system bars transparent or scrimmed and sets their icon
    // colors.
    window.setDecorFitsSystemWindows(false)
}
