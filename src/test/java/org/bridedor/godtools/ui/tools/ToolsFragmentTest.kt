/*
 * Walks the dashboard's favourites, all-tools and lessons pages against the bundled tools,
 * checking card order and text and the intents that card clicks start. list and cards read the
 * first RecyclerView in the frame and its laid-out children only. The tall screen config lets all
 * three tool cards be laid out together. texts flattens a card's TextViews depth-first, and the
 * first string is taken as the card's title.
 */
package org.bridedor.godtools.ui.tools

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.descendants
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.bridedor.godtools.ui.dashboard.Page
import org.fenvivex.godtools.android.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ToolsFragmentTest {
    private val activity = startDashboard()

    private fun list() = activity.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().first()

    /**
     * Only laid-out children are returned, not every adapter item.
     */
    private fun cards() = list().let { list -> (0 until list.childCount).map(list::getChildAt) }

    private fun cardTitled(title: String) = cards().first { card -> card.texts().contains(title) }

    /**
     * Depth-first in child order, so the first text found is the card's first TextView.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Pops the next started intent and checks it is the tract, for the given tool, in English.
     */
    private fun assertTractStarted(code: String) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("org.bridedor.godtools.tract.activity.TractActivity", intent.component!!.className)
        assertEquals(code, intent.getStringExtra(EXTRA_TOOL))
        assertArrayEquals(arrayOf("en"), intent.getStringArrayExtra(EXTRA_LANGUAGES))
    }

    @Test
    fun pagesListTheBundledToolsAndTheCardsActOnThem() {
        // the favorites page starts empty, and its action brings the all tools page
        val emptyAction = activity.findViewById<View>(R.id.frame)!!.let { frame ->
            waitFor { frame.findViewById<View>(R.id.icon)?.let { (it.parent as View).visibility == View.VISIBLE } == true }
            (frame.findViewById<View>(R.id.icon)!!.parent as ViewGroup).let { group -> (0 until group.childCount).map(group::getChildAt).last() }
        }
        emptyAction.performClick()
        // Three bundled tools fill the all-tools page.
        waitFor { cards().size == 3 }
        // The empty state's action also switches the selected page.
        assertEquals(Page.ALL_TOOLS, activity.selectedPage.value)
        assertEquals(listOf("KGP", "Four Laws", "Satisfied?"), cards().map { it.texts().first() })
        assertTrue(cardTitled("Four Laws").texts().contains("Gospel Invitation"))

        // a tool card and its open button start the tract in the tool's language
        cardTitled("KGP").performClick()
        assertTractStarted("kgp")
        // The Open button is found by its label inside the card.
        cardTitled("Satisfied?").descendants().first { it is TextView && it.text.toString() == "Open" }.performClick()
        assertTractStarted("satisfied")

        // add to favorites from the card, and the favorites page lists it
        val favorite = cardTitled("Four Laws").findViewById<View>(R.id.favorite_button)!!
        favorite.performClick()
        // The favourite button's selected state shows the tool is now a favourite.
        waitFor { cardTitled("Four Laws").findViewById<View>(R.id.favorite_button)!!.isSelected }
        activity.findViewById<View>(R.id.dashboard_page_favorites)!!.performClick()
        waitFor { cards().map { it.texts().first() } == listOf("Four Laws") }
        cardTitled("Four Laws").performClick()
        assertTractStarted("fourlaws")

        // remove it again
        cardTitled("Four Laws").findViewById<View>(R.id.favorite_button)!!.performClick()
        // Removing the only favourite leaves the favourites page with no cards.
        waitFor { cards().isEmpty() }

        // lessons, and open starts the tool's screen
        activity.findViewById<View>(R.id.dashboard_page_lessons)!!.performClick()
        // The lessons page has a single card.
        waitFor { cards().size == 1 }
        cards().single().performClick()
        assertEquals("teachmetoshare", shadowOf(activity).nextStartedActivity.getStringExtra(EXTRA_TOOL))
    }
}
