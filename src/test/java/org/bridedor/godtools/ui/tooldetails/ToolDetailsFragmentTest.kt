/*
 * Opens a tool's details from the dashboard's All Tools list and checks its text, banners,
 * favourite buttons, training button, description link, languages page and open action.
 * openDetails clicks a card's details button and waits until the title shows. view and text look
 * only under the dashboard frame. page(position) moves the details ViewPager2 and returns the
 * bound page, which is a plain TextView.
 */
package org.bridedor.godtools.ui.tooldetails

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.descendants
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ToolDetailsFragmentTest {
    /**
     * Built per test instance, since JUnit makes a new instance for each test method.
     */
    private val activity = startDashboard()

    private fun frame() = activity.findViewById<View>(R.id.frame)!!
    private fun view(id: Int) = frame().findViewById<View>(id)
    /**
     * Throws ClassCastException if the id's view is not a TextView, and NullPointerException if it
     * is absent.
     */
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun openDetails(title: String) {
        activity.findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
        // performClick gives a Boolean, so the != null check means only that a matching card with
        // a details button was found and clicked.
        waitFor {
            frame().descendants().filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
                (0 until list.childCount).map(list::getChildAt).firstOrNull { card ->
                    card.descendants().any { it is TextView && it.text.toString() == title }
                }?.findViewById<View>(R.id.details_button)?.performClick()
            } != null
        }
        waitFor { view(R.id.title_text)?.let { it is TextView && it.text.toString() == title } == true }
    }

    /**
     * Sets the item with animation and polls until its holder is bound.
     */
    private fun page(position: Int): TextView {
        val pages = view(R.id.pages) as ViewPager2
        pages.currentItem = position
        waitFor { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        return (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView as TextView
    }

    @Test
    fun detailsShowTheToolAndItsActionsWork() {
        openDetails("Four Laws")
        assertEquals("900 shares", text(R.id.shares_text))
        assertEquals(View.VISIBLE, view(R.id.image_banner)!!.visibility)
        // the hidden video banner stands where the image is: no band under the image
        assertEquals(View.INVISIBLE, view(R.id.video_banner)!!.visibility)
        // Equal bottoms show the video banner overlays the image without extending below it.
        assertEquals(view(R.id.image_banner)!!.bottom, view(R.id.video_banner)!!.bottom)

        // add and remove change the favourite, and only one of the two buttons shows
        assertEquals(View.VISIBLE, view(R.id.add_button)!!.visibility)
        assertEquals(View.INVISIBLE, view(R.id.remove_button)!!.visibility)
        view(R.id.add_button)!!.performClick()
        // Each click swaps which of the two buttons is VISIBLE.
        waitFor { view(R.id.remove_button)!!.visibility == View.VISIBLE && view(R.id.add_button)!!.visibility == View.INVISIBLE }
        view(R.id.remove_button)!!.performClick()
        waitFor { view(R.id.add_button)!!.visibility == View.VISIBLE }

        // no tips in this tool's manifest: no training
        waitFor { view(R.id.training_button)!!.visibility == View.GONE }

        // the description's link opens that link
        val description = page(0)
        assertTrue(description.text.startsWith("Four simple statements"))
        // single() requires exactly one ClickableSpan in the description.
        val link = (description.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        // The span is triggered directly, with the TextView as the clicked widget.
        link.onClick(description)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/fourlaws", intent.dataString)

        // the languages page lists the tool's languages
        assertEquals("English", page(1).text.toString())

        // open starts the tool's screen
        view(R.id.open_button)!!.performClick()
        // Open starts the tool's screen with its code in EXTRA_TOOL.
        assertEquals("fourlaws", shadowOf(activity).nextStartedActivity.getStringExtra(EXTRA_TOOL))
    }

    @Test
    fun trainingShowsWhenTheManifestHasTips() {
        openDetails("KGP")
        waitFor { view(R.id.training_button)!!.visibility == View.VISIBLE }
        view(R.id.training_button)!!.performClick()
        val tips = shadowOf(activity).nextStartedActivity
        // The training intent carries the tips page set and the tool code.
        assertEquals(ToolDetailsFragment.PAGE_SET_TIPS, tips.getStringExtra(ToolDetailsFragment.EXTRA_PAGE_SET))
        assertEquals("kgp", tips.getStringExtra(EXTRA_TOOL))
    }
}
