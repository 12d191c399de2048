/*
 * Checks TutorialActivity's page sets: onboarding at first start, training from the drawer, tips
 * opened from tool details that lead into the tract, and live share opened from the tract's
 * settings sheet. Each tutorial is built from the intent a previous step started, as Robolectric
 * records started activities without launching them. pages() is the ViewPager2, and page() finds
 * the view holder for its current item in the pager's inner RecyclerView. The onboarding and tips
 * tests also check that, once their pages have been seen, a second start skips them.
 */
package org.bridedor.godtools.tutorial

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_SHOW_TIPS
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.descendants
import org.bridedor.godtools.tool.settings.ToolSettingsSheetDialogFragment
import org.bridedor.godtools.tract.activity.TractActivity
import org.bridedor.godtools.tutorial.activity.TutorialActivity
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class TutorialActivityTest {
    /**
     * setup() runs create, start and resume before the activity is returned.
     */
    private fun tutorial(intent: Intent) = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()

    private fun TutorialActivity.pages() = findViewById<ViewPager2>(R.id.pages)!!

    private fun TutorialActivity.page(): View {
        // ViewPager2 holds its pages in a RecyclerView as its first child; getChildAt(0) relies on
        // that.
        val list = pages().getChildAt(0) as RecyclerView
        lateinit var page: View
        // The holder for the current item is null until laid out, so it is polled and captured
        // through also.
        waitFor { list.findViewHolderForAdapterPosition(pages().currentItem)?.itemView?.also { page = it } != null }
        return page
    }

    /**
     * takeIf(isShown) keeps a button with that id on a hidden page from being clicked.
     */
    private fun View.click(id: Int) = waitFor { findViewById<View>(id)?.takeIf { it.isShown }?.performClick() == true }

    @Test
    fun onboardingAtTheFirstStartGoesToItsEndAndIsNotShownAgain() {
        // A fresh MainActivity with onboarding not yet seen starts the tutorial.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // peek does not consume the recorded intent, so nextStartedActivity below still returns
        // it.
        waitFor { shadowOf(first).peekNextStartedActivity() != null }
        val onboarding = tutorial(shadowOf(first).nextStartedActivity)
        assertEquals(PageSet.ONBOARDING.layouts.size, onboarding.pages().adapter!!.itemCount)
        // Clicks Next size - 1 times: with 4 layouts the current item goes 0→1→2→3, and it + 1 is
        // the index expected after each zero-based click.
        repeat(PageSet.ONBOARDING.layouts.size - 1) {
            onboarding.page().click(R.id.action_next)
            waitFor { onboarding.pages().currentItem == it + 1 }
        }
        // The finish action exists only on the last page, which the loop has reached.
        onboarding.page().click(R.id.action_onboarding_finish)
        waitFor { onboarding.isFinishing }

        // a second start goes straight to the dashboard
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Thirty always-met waits before asserting, so that a start the second activity would make
        // has had the chances the first start needed.
        repeat(30) { waitFor { true } }
        assertNull(shadowOf(second).nextStartedActivity)
    }

    @Test
    fun drawerTrainingShowsTheTrainingPages() {
        // Marking onboarding seen keeps MainActivity from starting it, which would otherwise be
        // the next started intent below.
        runBlocking { Settings(RuntimeEnvironment.getApplication()).setTutorialSeen(PageSet.ONBOARDING.name) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.drawer_menu)!!
        // performIdentifierAction runs the drawer item as if it were chosen.
        menu.menu.performIdentifierAction(R.id.drawer_training, 0)
        val training = tutorial(shadowOf(main).nextStartedActivity)
        assertEquals(PageSet.TRAINING.layouts.size, training.pages().adapter!!.itemCount)
        // A training page embeds a video player view.
        assertTrue(training.page().descendants().any { it is com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView })
    }

    @Test
    fun tipsPagesStartTheTractWithTipsAndAreSkippedOnceSeen() {
        // The same extras ToolDetailsFragment puts on its training intent: page set, tool code and
        // languages.
        val intent = Intent(RuntimeEnvironment.getApplication(), TutorialActivity::class.java)
            .putExtra(ToolDetailsFragment.EXTRA_PAGE_SET, ToolDetailsFragment.PAGE_SET_TIPS)
            .putExtra(EXTRA_TOOL, "kgp")
            .putExtra(EXTRA_LANGUAGES, arrayOf("en"))
        val tips = tutorial(intent)
        assertEquals(PageSet.TIPS.layouts.size, tips.pages().adapter!!.itemCount)
        // Jumps without animation to index 2, where the tips start action sits.
        tips.pages().setCurrentItem(2, false)
        tips.page().click(R.id.action_tips_start)
        waitFor { tips.isFinishing }
        val tract = shadowOf(tips).nextStartedActivity
        assertEquals(TractActivity::class.java.name, tract.component!!.className)
        // The tract is asked to open with tips on.
        assertTrue(tract.getBooleanExtra(EXTRA_SHOW_TIPS, false))

        // seen: the next time goes straight to the tract
        val again = tutorial(intent)
        // The same intent now finishes with no user action, since the tips pages were seen.
        waitFor { again.isFinishing }
        assertEquals(TractActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenShareOfTheSettingsSheetShowsTheLiveSharePages() {
        // The tract is built directly, with only the tool and language extras.
        val tract = Robolectric.buildActivity(
            TractActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TractActivity::class.java).putExtra(EXTRA_TOOL, "kgp").putExtra(EXTRA_LANGUAGES, arrayOf("en")),
        ).setup().get()
        // Screen share is used only after canScreenShare turns true.
        waitFor { tract.canScreenShare.value == true }
        shadowOf(tract).clickMenuItem(R.id.action_settings)
        lateinit var sheet: ToolSettingsSheetDialogFragment
        waitFor { (tract.supportFragmentManager.findFragmentByTag("settings") as? ToolSettingsSheetDialogFragment)?.also { sheet = it }?.view != null }
        // Same lookup as clickAction in the tips test: the label's parent holds the round
        // background button that takes the click.
        waitFor {
            (sheet.requireView().descendants().firstOrNull { it is TextView && it.text.toString() == "Screen share" }?.parent as? View)
                ?.findViewById<View>(R.id.background)?.performClick() == true
        }
        val liveShare = tutorial(shadowOf(tract).nextStartedActivity)
        assertEquals(PageSet.LIVE_SHARE.layouts.size, liveShare.pages().adapter!!.itemCount)
        // Index 2 holds the live share finish action.
        liveShare.pages().setCurrentItem(2, false)
        liveShare.page().click(R.id.action_live_share_finish)
        waitFor { liveShare.isFinishing }
    }
}
