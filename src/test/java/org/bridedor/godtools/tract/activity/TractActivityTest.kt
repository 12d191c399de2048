/*
 * Robolectric tests of TractActivity. They open the KGP tract from the dashboard and check its
 * pages, cards, modal and call to action. They also cover the follow-up form's check and storage,
 * the first card's bounce, and the missing state for an unknown tool. currentPage finds the view
 * in view by the page position bound to it. The text and click helpers match only shown TextViews
 * and click their nearest clickable ancestor, retrying until the click is taken.
 */
package org.bridedor.godtools.tract.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.tract.databinding.TractPageBinding
import org.bridedor.godtools.tract.widget.HackyRtlViewPager
import org.bridedor.godtools.tract.widget.PageContentLayout
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class TractActivityTest {
    private val main = startDashboard()

    // the app's start: the KGP card on All Tools starts the tract with its intent
    private fun openFromDashboard(title: String): TractActivity {
        main.findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
        waitFor {
            main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
                (0 until list.childCount).map(list::getChildAt).firstOrNull { it.text(title) != null }
            }?.performClick() == true
        }
        // Builds the tract from the intent the dashboard started for the clicked card.
        return start(shadowOf(main).nextStartedActivity)
    }

    /**
     * setup() moves the activity through create, start and resume before it is returned.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(TractActivity::class.java, intent).setup().get()

    private fun TractActivity.pages() = findViewById<HackyRtlViewPager>(R.id.pages)!!

    /**
     * Picks the pager child whose bound page position equals currentItem, rather than going by the
     * child's index. first() throws if no child is bound to that position.
     */
    private fun TractActivity.currentPage(): View = pages().let { pages ->
        (0 until pages.childCount).map(pages::getChildAt)
            .first { DataBindingUtil.getBinding<TractPageBinding>(it)?.mPage?.position == pages.currentItem }
    }

    private fun View.text(text: String) = descendants().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Recurses up through the parents and returns null once the root is reached without a
     * clickable view.
     */
    private fun View.clickable(): View? = if (isClickable) this else (parent as? View)?.clickable()

    private fun View.click(text: String) = waitFor { text(text)?.clickable()?.performClick() == true }

    @Test
    fun tractShowsItsPagesCardsAndContent() {
        val tract = openFromDashboard("KGP")
        waitFor { tract.toolState.value == ToolState.LOADED && tract.pages().childCount > 0 }

        // first page: header and hero
        val page = tract.currentPage()
        // The hero text shows before any card is opened.
        assertTrue(page.text("God loves you") != null && page.text("A short conversation guide about knowing God.") != null)

        // a card opens from its header and shows its content; its button opens the next card
        page.click("His love")
        waitFor { page.text("God loves you and made you to know him.") != null }
        page.click("See his plan")
        waitFor { page.text("God has a plan for your life.") != null }
        // Opening the next card hides the previous card's text, so it no longer counts as shown.
        assertTrue(page.text("God loves you and made you to know him.") == null)
        // The animation and the video sit in the card that is now open.
        assertTrue(page.descendants().any { it is LottieAnimationView && it.isShown })
        assertTrue(page.descendants().any { it is YouTubePlayerView && it.isShown })
        page.click("Verse")
        waitFor { page.text("I came that they may have life.") != null }
        page.click("Why?")
        waitFor { page.text("Because he loves you.") != null }

        // a button event opens the modal, whose close button closes it
        page.click("Read more")
        // The modal comes as a separate activity started by the tract.
        val modalIntent = shadowOf(tract).nextStartedActivity
        assertEquals(TractModalActivity::class.java.name, modalIntent.component!!.className)
        val modal = Robolectric.buildActivity(TractModalActivity::class.java, modalIntent).setup().get()
        // Close is found in the modal's whole window, because the modal's views live there.
        modal.window.decorView.click("Close")
        assertTrue(modal.isFinishing)

        // the call to action goes to the next page
        assertTrue(page.text("Swipe to continue") != null)
        // The call to action's arrow moves the pager to the second page.
        page.findViewById<View>(R.id.call_to_action_arrow)!!.performClick()
        waitFor { tract.pages().currentItem == 1 }
    }

    @Test
    fun formRefusesAnEmptyRequiredInputAndStoresAValidFollowup() {
        val tract = openFromDashboard("KGP")
        waitFor { tract.toolState.value == ToolState.LOADED && tract.pages().childCount > 0 }
        // a link event names the second page
        tract.currentPage().click("His love")
        tract.currentPage().click("Go to the answer")
        // The link event moves the pager to the second page, where the form is.
        waitFor { tract.pages().currentItem == 1 }
        val page = tract.currentPage()
        page.click("Stay in touch")
        val email = page.descendants().filterIsInstance<TextInputLayout>().first { it.hint == "Email" }

        page.click("Send")
        // Sending with the required email empty sets the field's error and stores nothing.
        assertEquals("Please fill in email", email.error?.toString())
        val dao = tract.dao
        assertTrue(runBlocking { dao.getFollowups() }.isEmpty())

        // The text is set on the EditText inside the Email layout.
        email.descendants().filterIsInstance<EditText>().first().setText("ann@example.org")
        page.click("Send")
        // A valid send stores exactly one followup with the entered email.
        waitFor { runBlocking { dao.getFollowups() }.singleOrNull()?.email == "ann@example.org" }
        // the send also opens the thank you card
        waitFor { page.text("We will write to you soon.") != null }
    }

    @Test
    fun firstCardBouncesUntilACardIsOpened() {
        // frames come only as the test's clock moves on, so the bounce can be seen as it runs
        ShadowChoreographer.setPaused(true)
        val tract = openFromDashboard("KGP")
        // More than one page must exist so that a page not in view can be checked.
        waitFor { tract.toolState.value == ToolState.LOADED && tract.pages().childCount > 1 }
        val page = tract.currentPage()
        val firstCard = page.findViewById<View>(R.id.card)!!
        // A negative translationY shows the first card moving up as part of the bounce.
        waitFor { firstCard.translationY < 0 }
        // only the page in view bounces
        val others = (0 until tract.pages().childCount).map(tract.pages()::getChildAt).filter { it != page }
        assertTrue(others.none { it.findViewById<PageContentLayout>(R.id.page_content_layout)!!.bounceFirstCard })

        // opening a card ends the bounce, also in a new tract
        page.click("His love")
        // Once a card is opened, the flag clears and the card settles back at 0.
        waitFor { !page.findViewById<PageContentLayout>(R.id.page_content_layout)!!.bounceFirstCard && firstCard.translationY == 0f }
        // A new activity from the same intent checks that the discovered state outlasts the first
        // tract.
        val again = start(tract.intent)
        waitFor { again.toolState.value == ToolState.LOADED && again.pages().childCount > 0 }
        val binding = DataBindingUtil.getBinding<TractPageBinding>(again.currentPage())!!
        // Waits until the page is visible and its cards count as discovered before checking the
        // bounce.
        waitFor { binding.mIsVisible == true && binding.mCardsDiscovered?.value == true }
        assertFalse(again.currentPage().findViewById<PageContentLayout>(R.id.page_content_layout)!!.bounceFirstCard)
    }

    @Test
    fun unknownToolShowsTheMissingState() {
        val tract = start(
            Intent(main, TractActivity::class.java).putExtra(EXTRA_TOOL, "unknown").putExtra(EXTRA_LANGUAGES, arrayOf("en")),
        )
        waitFor { tract.toolState.value == ToolState.NOT_FOUND }
        // An unknown tool code ends in NOT_FOUND. The no-content view is then shown and the main
        // content stays invisible.
        assertEquals(View.VISIBLE, tract.findViewById<View>(R.id.no_content)?.visibility)
        assertEquals(View.INVISIBLE, tract.findViewById<View>(R.id.main_content)!!.visibility)
    }
}

