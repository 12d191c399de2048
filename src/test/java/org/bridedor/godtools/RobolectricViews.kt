package org.bridedor.godtools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Duration
import org.bridedor.godtools.tutorial.activity.TutorialActivity
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, while storage works in the background, until [condition] holds.
 */
fun waitFor(condition: () -> Boolean) {
    // At most 3000 rounds of 10 ms looper time and 10 ms real sleep each, about 30 s of real time,
    // before the test fails.
    repeat(3000) {
        // Idling moves the main looper clock on, so posted work runs. The sleep gives background
        // storage threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

/**
 * Depth first, with the view itself first.
 */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/**
 * Starts the dashboard as the launcher does, and takes the first start's onboarding off the
 * started activities.
 */
fun startDashboard(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The first start opens the onboarding tutorial. Popping it leaves only the activities a test
    // starts itself.
    waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == TutorialActivity::class.java.name }
    shadowOf(main).nextStartedActivity
    return main
}

/**
 * Opens the dashboard's all tools page and pulls its list, as a user does to refresh it.
 */
fun MainActivity.refreshAllTools() {
    findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
    // The tools fragment enters the frame after the click, so wait until its refresh layout is
    // there.
    waitFor { findViewById<View>(R.id.frame)!!.descendants().any { it is SwipeRefreshLayout } }
    findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<SwipeRefreshLayout>().first().pull()
}

/**
 * Pulls the list down, as a user does to refresh it.
 */
fun SwipeRefreshLayout.pull() {
    // The listener is private, so it is read by reflection. Calling onRefresh runs the refresh
    // without a swipe gesture.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
    (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
