/*
 * Shows one tutorial's pages in a pager and inflates each layout with this activity as its
 * callbacks, so page buttons call nextPage or onTutorialAction. Every exit marks the set seen in
 * Settings before any follow-up and finish. A tips set already seen skips its pages and opens the
 * tract with tips shown.
 */
package org.bridedor.godtools.tutorial.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_SHOW_TIPS
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.base.tool.toolActivityIntent
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.tutorial.PageSet
import org.bridedor.godtools.tutorial.TutorialCallbacks
import org.bridedor.godtools.tutorial.databinding.TutorialActivityBinding
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R

/**
 * The pages of the tutorial named by its intent; seeing it to its end is kept in the settings. The
 * tips tutorial, once seen, goes straight to the tract with its tips.
 */
class TutorialActivity : Hilt_TutorialActivity<TutorialActivityBinding>(), TutorialCallbacks {
    lateinit var settings: Settings

    /**
     * Read from the intent on each access. A missing extra, or a name valueOf rejects such as
     * "tips" in lower case, gives ONBOARDING.
     */
    private val pageSet get() = intent.getStringExtra(ToolDetailsFragment.EXTRA_PAGE_SET)
        ?.let { runCatching { PageSet.valueOf(it) }.getOrNull() } ?: PageSet.ONBOARDING

    override fun onCreateBinding() = TutorialActivityBinding.inflate(layoutInflater)

    override fun onBindingChanged() {
        setSupportActionBar(binding.appbar)
        binding.pages.adapter = PagesAdapter(pageSet.layouts)
        binding.progressIndicator.setViewPager(binding.pages)
        // A seen tips tutorial leaves at once. lifecycleScope drops the check if the activity is
        // destroyed first.
        if (pageSet == PageSet.TIPS) lifecycleScope.launch { if (settings.isTutorialSeen(PageSet.TIPS.name)) openTipsTool() }
    }

    override fun nextPage() {
        val pages = binding.pages
        // For ONBOARDING's five layouts, positions 0 to 3 advance one page, and position 4, the
        // last, ends the tutorial.
        if (pages.currentItem < pageSet.layouts.size - 1) pages.currentItem = pages.currentItem + 1 else finishTutorial()
    }

    override fun onTutorialAction(view: View) {
        when (view.id) {
            R.id.action_onboarding_training -> finishTutorial { startActivity(intent(this, PageSet.TRAINING)) }
            R.id.action_tips_start -> finishTutorial { openTipsTool() }
            else -> finishTutorial()
        }
    }

    // marks this tutorial seen, then runs [then] and finishes
    private fun finishTutorial(then: () -> Unit = {}) {
        // The follow-up and finish run only after setTutorialSeen returns; if the scope is
        // cancelled first, neither runs.
        lifecycleScope.launch {
            settings.setTutorialSeen(pageSet.name)
            then()
            finish()
        }
    }

    private fun openTipsTool() {
        // Without a tool extra, or without a tract intent for that tool, this just finishes.
        val tool = intent.getStringExtra(EXTRA_TOOL) ?: return finish()
        val tract = toolActivityIntent(tool, Tool.Type.TRACT) ?: return finish()
        startActivity(tract.putExtra(EXTRA_LANGUAGES, intent.getStringArrayExtra(EXTRA_LANGUAGES)).putExtra(EXTRA_SHOW_TIPS, true))
        finish()
    }

    private inner class PagesAdapter(private val layouts: IntArray) : RecyclerView.Adapter<PagesAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = layouts.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder gets the layout to
         * inflate, and holders are reused only for the same layout.
         */
        override fun getItemViewType(position: Int) = layouts[position]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).also {
                it.lifecycleOwner = this@TutorialActivity
                it.setVariable(BR.callbacks, this@TutorialActivity)
            },
        )

        /**
         * Pages have no per-position data, so binding only runs the page binding's pending work at
         * once.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.executePendingBindings()
    }

    companion object {
        /**
         * The set goes in by name, which the pageSet getter reads back; languages go in as a
         * string array, empty when none are given.
         */
        fun intent(context: Context, pageSet: PageSet, tool: String? = null, vararg languages: String): Intent =
            Intent(context, TutorialActivity::class.java)
                .putExtra(ToolDetailsFragment.EXTRA_PAGE_SET, pageSet.name)
                .putExtra(EXTRA_TOOL, tool)
                .putExtra(EXTRA_LANGUAGES, languages)
    }
}
