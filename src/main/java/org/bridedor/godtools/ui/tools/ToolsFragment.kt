/*
 * Hosts one dashboard page's tool list. The view model's tools LiveData feeds a ToolsAdapter.
 * Swipe-to-refresh starts a content sync, and its running flag drives the spinner. The fragment is
 * also every card's callbacks, turning card actions into activity launches or favorite updates.
 */
package org.bridedor.godtools.ui.tools

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import org.bridedor.godtools.base.tool.openToolActivity
import org.bridedor.godtools.databinding.ToolsFragmentBinding
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.ui.dashboard.Page
import org.fenvivex.godtools.android.R

/**
 * A dashboard page's list of tools.
 */
class ToolsFragment : Hilt_ToolsFragment<ToolsFragmentBinding>(R.layout.tools_fragment), ToolsAdapterCallbacks {
    /**
     * Implemented by the hosting activity; onToolInfo is forwarded only when the activity
     * implements it and is dropped otherwise.
     */
    interface Callbacks {
        fun onNoToolsAvailableAction()
        fun onToolInfo(code: String)
    }

    private val viewModel by lazy { ViewModelProvider(this)[ToolsFragmentViewModel::class.java] }

    override fun onBindingCreated(binding: ToolsFragmentBinding, savedInstanceState: Bundle?) {
        binding.setFragment(this)
        binding.setTools(viewModel.tools)
        val adapter = ToolsAdapter(viewLifecycleOwner, viewModel, this)
        binding.tools.adapter = adapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed even if
        // the fragment lives on.
        viewModel.tools.observe(viewLifecycleOwner) { adapter.tools = it }
        binding.refresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.isSyncRunning.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = it }
    }

    override fun openTool(tool: Tool?, primary: Translation?, parallel: Translation?) {
        // Null translations drop out and duplicates collapse, so a primary and parallel
        // translation in the same language pass that code once.
        val languages = listOfNotNull(primary?.languageCode, parallel?.languageCode).distinct()
        if (tool != null) requireActivity().openToolActivity(tool.code, tool.type, *languages.toTypedArray())
    }

    override fun onToolInfo(code: String?) {
        if (code != null) (activity as? Callbacks)?.onToolInfo(code)
    }

    override fun addTool(code: String) = viewModel.setFavorite(code, true)

    /**
     * Removing only clears the favorite flag; the translation argument is not used.
     */
    override fun removeTool(tool: Tool, translation: Translation?) = viewModel.setFavorite(tool.code, false)

    companion object {
        const val ARG_PAGE = "page"

        fun newInstance(page: Page) = ToolsFragment().apply { arguments = Bundle().apply { putSerializable(ARG_PAGE, page) } }
    }
}
