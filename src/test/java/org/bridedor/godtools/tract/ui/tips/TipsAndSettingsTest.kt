/*
 * Drives the KGP tract, starting from a dashboard built under Robolectric, through two flows: tips
 * turned on from the settings sheet, and the sheet's share, tips toggle and language section.
 * openKgp records the intent the dashboard started on its first, argument-free call, so any call
 * that passes an intent must come after one. The helper extensions find a view by its shown text
 * and climb to its nearest clickable ancestor. They locate the pager's position-0 page with its
 * header tip and single inline tip, and poll the fragment manager for the "settings" and "tip"
 * sheets until their views exist.
 */
package org.bridedor.godtools.tract.ui.tips

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.tool.settings.ToolSettingsSheetDialogFragment
import org.bridedor.godtools.tract.activity.TractActivity
import org.bridedor.godtools.tract.databinding.TractContentInlineTipBinding
import org.bridedor.godtools.tract.databinding.TractPageBinding
import org.bridedor.godtools.tract.widget.HackyRtlViewPager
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class TipsAndSettingsTest {
    /**
     * A field initializer: JUnit makes a new instance for each test method, so each test starts on
     * a fresh dashboard.
     */
    private val main = startDashboard()
    /**
     * Set only by the no-argument path of openKgp; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kgpIntent: Intent

    // the app's start: KGP's card on All Tools starts the tract
    private fun openKgp(intent: Intent? = null): TractActivity {
        // With no intent the tract is reached through the UI; with one, a new TractActivity is
        // built straight from it.
        if (intent == null) {
            main.findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
            waitFor {
                // Looks in the first RecyclerView under the frame for the first bound card holding
                // a shown "KGP" text and clicks it; the trailing == true makes a missing list or
                // card count as not yet.
                main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
                    (0 until list.childCount).map(list::getChildAt).firstOrNull { it.text("KGP") != null }
                }?.performClick() == true
            }
            // Robolectric records the started intent instead of launching it; this pops it so the
            // test can build the activity itself.
            kgpIntent = shadowOf(main).nextStartedActivity
        }
        // setup() runs create, start and resume; the tract is returned only once its state is
        // LOADED and a first page exists.
        return Robolectric.buildActivity(TractActivity::class.java, intent ?: kgpIntent).setup().get().also { tract ->
            waitFor { tract.toolState.value == ToolState.LOADED && tract.firstPage() != null }
        }
    }

    /**
     * Pager children are not in page order, so this picks the child whose TractPageBinding's page
     * has position 0; null while none is bound.
     */
    private fun TractActivity.firstPage() = findViewById<HackyRtlViewPager>(R.id.pages)!!.let { pages ->
        (0 until pages.childCount).map(pages::getChildAt).firstOrNull { DataBindingUtil.getBinding<TractPageBinding>(it)?.mPage?.position == 0 }
    }

    /**
     * Exact whole-text match on shown TextViews only, first in descendants order.
     */
    private fun View.text(text: String) = descendants().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Recurses up the parents; returns null when it reaches a parent that is not a View without
     * meeting a clickable one.
     */
    private fun View.clickable(): View? = if (isClickable) this else (parent as? View)?.clickable()

    /**
     * Retried until a shown match has a clickable ancestor and its performClick returns true.
     */
    private fun View.click(text: String) = waitFor { text(text)?.clickable()?.performClick() == true }

    // a settings action: its label sits under its round button
    private fun View.clickAction(label: String) =
        waitFor { (text(label)?.parent as? View)?.findViewById<View>(R.id.background)?.performClick() == true }

    /**
     * The header tip is the first ShapeableImageView among the page's direct children; first()
     * throws if there is none.
     */
    private fun TractActivity.headerTip() = (firstPage() as ViewGroup).let { page ->
        (0 until page.childCount).map(page::getChildAt).filterIsInstance<ShapeableImageView>().first()
    }

    /**
     * single() requires exactly one inline-tip binding among the first page's descendants, failing
     * on zero or several.
     */
    private fun TractActivity.inlineTip() = firstPage()!!.descendants().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? TractContentInlineTipBinding }.single()

    private fun TractActivity.settings(): View {
        // Fires the options menu item directly, as if the user had picked it.
        shadowOf(this).clickMenuItem(R.id.action_settings)
        lateinit var sheet: ToolSettingsSheetDialogFragment
        // The sheet is captured inside the condition because the lambda must return a Boolean;
        // requireView below is safe once view != null held.
        waitFor { (supportFragmentManager.findFragmentByTag("settings") as? ToolSettingsSheetDialogFragment)?.also { sheet = it }?.view != null }
        return sheet.requireView()
    }

    private fun TractActivity.tipSheet(): View {
        lateinit var sheet: TipBottomSheetDialogFragment
        waitFor { (supportFragmentManager.findFragmentByTag("tip") as? TipBottomSheetDialogFragment)?.also { sheet = it }?.view != null }
        return sheet.requireView()
    }

    @Test
    fun tipsTurnOnFromTheSettingsSheetOpenAsSheetsAndStayDone() {
        val tract = openKgp()
        // With tips off the header tip is INVISIBLE, not GONE, so it keeps its place in the page.
        assertEquals(View.INVISIBLE, tract.headerTip().visibility)

        // the settings sheet turns tips on
        tract.settings().clickAction("Show tips")
        // Visibility must flip on the already open page, without rebuilding the activity.
        waitFor { tract.headerTip().visibility == View.VISIBLE }

        // the header tip has two pages: next, then close marks it done
        tract.headerTip().performClick()
        // Clicking the header tip shows the "tip" sheet.
        val sheet = tract.tipSheet()
        waitFor { sheet.text("Read the page through once before you share it.") != null }
        sheet.click("Next")
        waitFor { sheet.text("Then ask what the other person thinks.") != null }
        sheet.click("Close")
        // Completion is read from the page binding's LiveData; a null binding value counts as not
        // done.
        waitFor { DataBindingUtil.getBinding<TractPageBinding>(tract.firstPage()!!)!!.mIsHeaderTipComplete?.value == true }

        // the inline tip of the first card is done once its one page is closed, also in a new screen
        tract.firstPage()!!.click("His love")
        // Before being opened, the inline tip shows and is not completed.
        assertEquals(View.VISIBLE, tract.inlineTip().root.visibility)
        assertFalse(tract.inlineTip().mIsCompleted!!.value == true)
        tract.inlineTip().root.performClick()
        tract.tipSheet().click("Close")
        // Closing the tip's only page marks it completed.
        waitFor { tract.inlineTip().mIsCompleted!!.value == true }

        // A copy of the captured intent with EXTRA_SHOW_TIPS set builds a second, separate
        // TractActivity.
        val again = openKgp(Intent(kgpIntent).putExtra(org.bridedor.godtools.base.tool.EXTRA_SHOW_TIPS, true))
        again.firstPage()!!.click("His love")
        // The new activity shows the tip completed with no interaction, so completion outlives the
        // first activity.
        waitFor { again.inlineTip().mIsCompleted?.value == true }
    }

    @Test
    fun settingsSheetSharesTheToolAndListsTheLanguages() {
        val tract = openKgp()
        val sheet = tract.settings()

        sheet.clickAction("Share")
        val chooser = shadowOf(tract).nextStartedActivity
        // Share goes through a chooser, with the real share intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.org/en/kgp", share.getStringExtra(Intent.EXTRA_TEXT))
        // runBlocking lets the suspending DAO call run inside the polled condition; the kgp row's
        // share total must reach 1201 after this share.
        waitFor { runBlocking { tract.dao.getTools() }.first { it.code == "kgp" }.totalShares == 1201 }

        // the tips action turns tips off again
        sheet.clickAction("Show tips")
        // The same action relabels itself: once tips are on, the sheet shows "Hide tips" in place
        // of "Show tips".
        waitFor { tract.showTips.value == true && sheet.text("Hide tips") != null }
        sheet.clickAction("Hide tips")
        waitFor { tract.showTips.value == false }

        // The primary language dropdown is found among all AutoCompleteTextViews by its id.
        val primary = sheet.descendants().filterIsInstance<AutoCompleteTextView>().first { it.id == R.id.language_primary_dropdown }
        assertEquals("English", primary.text.toString())
        assertEquals(listOf("English"), (0 until primary.adapter.count).map { primary.adapter.getItem(it).toString() })
        // With English as the only listed language, the swap control is not VISIBLE.
        assertTrue(sheet.findViewById<View>(R.id.language_swap)!!.visibility != View.VISIBLE)
    }
}
