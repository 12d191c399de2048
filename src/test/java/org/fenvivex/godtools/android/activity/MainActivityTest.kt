/*
 * Builds MainActivity and checks that the bottom navigation starts on the default page. It then
 * opens the drawer through the toolbar's navigation button and switches to the all-tools page,
 * checking that the activity's selected page and the bottom navigation agree.
 */
package org.fenvivex.godtools.android.activity

import android.os.Looper
import android.widget.ImageButton
import java.time.Duration
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.bridedor.godtools.ui.dashboard.Page
import org.fenvivex.godtools.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun dashboardOpensWithDrawerAndSwitchesPages() {
        // use closes the controller when the block ends, even if an assertion throws.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val toolbar = activity.findViewById<Toolbar>(R.id.appbar)!!
            // The drawer layout is taken as the direct parent of the drawer menu.
            val drawer = activity.findViewById<android.view.View>(R.id.drawer_menu)!!.parent as DrawerLayout
            val bottomNav = activity.findViewById<android.view.View>(R.id.dashboard_page_all_tools)!!
                .let { generateSequence(it.parent) { p -> p.parent }.filterIsInstance<BottomNavigationView>().first() }
            assertEquals(Page.DEFAULT.id, bottomNav.selectedItemId)

            (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().first().performClick()
            // the drawer slides in as frames are drawn
            repeat(50) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))

            activity.findViewById<android.view.View>(R.id.dashboard_page_all_tools)!!.performClick()
            // Lets posted work from the click run before the selected page is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Page.ALL_TOOLS, activity.selectedPage.value)
            // The bottom navigation's selection follows the clicked item.
            assertEquals(R.id.dashboard_page_all_tools, bottomNav.selectedItemId)
        }
    }
}
