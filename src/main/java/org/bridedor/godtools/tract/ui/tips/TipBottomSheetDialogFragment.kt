/*
 * Shows one training tip in a bottom sheet, located by the tool, locale and tip id that
 * newInstance stores in the arguments. Once the binding exists, the tip is loaded from the latest
 * published manifest, and a missing tip dismisses the sheet. Each tip page is bound in an adapter
 * to its own TipPageController. The sheet and each page binding call back into goToNextPage and
 * closeTip, and completion is written to the database and read back as live data.
 */
package org.bridedor.godtools.tract.ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractTipBinding
import org.bridedor.godtools.tract.databinding.TractTipPageBinding
import org.bridedor.godtools.tract.ui.controller.tips.TipPageController
import org.bridedor.godtools.xml.model.tips.Tip
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * A training tip as a sheet: its pages, with next and close; finishing the last page marks the tip
 * done.
 */
class TipBottomSheetDialogFragment : Hilt_TipBottomSheetDialogFragment<TractTipBinding>(), TipCallbacks {
    /**
     * These must be set before onBindingCreated uses them; lateinit throws if one is read while
     * unset.
     */
    lateinit var dao: GodToolsDao
    lateinit var manifestManager: ManifestManager
    lateinit var cacheFactory: UiControllerCache.Factory

    /**
     * Read from the arguments on each use, so a missing argument throws through !!.
     */
    private val tool get() = requireArguments().getString(ARG_TOOL)!!
    /**
     * Parses the language tag that newInstance wrote, turning it back into a Locale.
     */
    private val locale get() = Locale.forLanguageTag(requireArguments().getString(ARG_LOCALE)!!)
    private val tipId get() = requireArguments().getString(ARG_TIP)!!

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TractTipBinding =
        DataBindingUtil.inflate(inflater, R.layout.tract_tip, container, false)

    override fun onBindingCreated(binding: TractTipBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCallbacks(this)
        // The completion flag is observed from the database, so it updates after closeTip writes
        // it.
        binding.setIsComplete(dao.isTipCompleteFlow(tool, locale, tipId).asLiveData())
        // Runs on the fragment's scope, so the load is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            // A missing manifest, missing tips or an unknown tip id all end in dismiss.
            val tip = manifestManager.getLatestPublishedManifest(tool, locale)?.tips?.get(tipId) ?: return@launch dismiss()
            binding.setTip(tip)
            binding.pages.adapter = TipPagesAdapter(tip)
        }
    }

    override fun goToNextPage() {
        // With no binding this does nothing.
        binding?.pages?.let { it.currentItem = it.currentItem + 1 }
    }

    override fun closeTip(completed: Boolean) {
        // the activity's scope: the write outlives this sheet
        if (completed) requireActivity().lifecycleScope.launch { dao.markTipComplete(tool, locale, tipId) }
        // Allowing state loss lets the sheet close even after its host has saved its state.
        dismissAllowingStateLoss()
    }

    private inner class TipPagesAdapter(private val tip: Tip) : RecyclerView.Adapter<TipPagesAdapter.PageHolder>() {
        /**
         * Each holder keeps its own page controller, so rebinding a recycled holder only swaps the
         * model.
         */
        inner class PageHolder(val binding: TractTipPageBinding, val controller: TipPageController) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = tip.pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val binding = DataBindingUtil.inflate<TractTipPageBinding>(LayoutInflater.from(parent.context), R.layout.tract_tip_page, parent, false)
            // Page views use the fragment's view lifecycle, like the main binding.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setCallbacks(this@TipBottomSheetDialogFragment)
            // Each page controller is created with no parent controller and attached to the
            // binding so the page layout can reach it.
            return PageHolder(binding, TipPageController(binding, null, cacheFactory).also { binding.setController(it) })
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // The position indexes tip.pages directly, matching getItemCount.
            val page = tip.pages[position]
            holder.controller.model = page
            holder.binding.setPage(page)
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        private const val ARG_TOOL = "tool"
        private const val ARG_LOCALE = "locale"
        private const val ARG_TIP = "tip"

        /**
         * Stores the three arguments that the tool, locale and tipId getters read.
         */
        fun newInstance(tool: String, locale: Locale, tip: String) = TipBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TOOL, tool)
                putString(ARG_LOCALE, locale.toLanguageTag())
                putString(ARG_TIP, tip)
            }
        }
    }
}
