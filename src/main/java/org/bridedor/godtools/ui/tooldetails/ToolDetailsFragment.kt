/*
 * Shows one tool's details by handing the binding LiveData from a view model and filling a two-tab
 * pager whose pages come from PAGES. Each page is its own layout, inflated as a data binding that
 * gets the same view-model data plus this fragment as link listener. The tool code arrives through
 * newInstance as an argument that the view model reads back. The fragment starts the tips
 * tutorial, or a view of a clicked link, when asked.
 */
package org.bridedor.godtools.ui.tooldetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.databinding.ToolDetailsFragmentBinding
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Tool
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R
import org.greenrobot.eventbus.EventBus

/**
 * A tool's details: its banner, name, shares and actions, with its description and languages.
 */
class ToolDetailsFragment :
    Hilt_ToolDetailsFragment<ToolDetailsFragmentBinding>(R.layout.tool_details_fragment),
    LinkClickedListener {
    @Inject
    lateinit var manifestManager: Lazy<ManifestManager>
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var downloadManager: GodToolsDownloadManager

    /**
     * Created on first use and scoped to this fragment, so the view model and its LiveData outlive
     * re-creation of the view.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ToolDetailsFragmentViewModel::class.java] }

    override fun onBindingCreated(binding: ToolDetailsFragmentBinding, savedInstanceState: Bundle?) {
        binding.setFragment(this)
        binding.setTool(viewModel.tool)
        binding.setBanner(viewModel.banner)
        binding.setPrimaryTranslation(viewModel.primaryTranslation)
        binding.setParallelTranslation(viewModel.parallelTranslation)
        binding.setDownloadProgress(viewModel.downloadProgress)
        binding.setManifest(viewModel.manifest)
        // Pager page i uses PAGES[i], with the layout id as view type and the string as tab title;
        // for example, position 1 gives the languages layout and the languages tab.
        binding.pages.adapter = PagesAdapter()
        TabLayoutMediator(binding.tabs, binding.pages) { tab, position -> tab.setText(PAGES[position].second) }.attach()
    }

    fun launchTrainingTips(code: String?, type: Tool.Type?, locale: Locale?) {
        // Returns without starting anything when any of code, type or locale is null; the tutorial
        // is named by a class-name string, and the locale travels as a one-element array of
        // language tags.
        if (code == null || type == null || locale == null) return
        startActivity(
            Intent().setClassName(requireContext(), TUTORIAL_ACTIVITY)
                .putExtra(EXTRA_PAGE_SET, PAGE_SET_TIPS)
                .putExtra(EXTRA_TOOL, code)
                .putExtra(EXTRA_LANGUAGES, arrayOf(locale.toLanguageTag())),
        )
    }

    /**
     * Opens the URL in whatever activity handles ACTION_VIEW for it.
     */
    override fun onLinkClicked(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private inner class PagesAdapter : RecyclerView.Adapter<PagesAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = PAGES.size

        override fun getItemViewType(position: Int) = PAGES[position].first

        /**
         * setVariable returns false for a variable the inflated layout does not declare, so each
         * page takes only the ones it uses; with viewLifecycleOwner set, the LiveData values
         * update the page without any rebinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).also {
                it.lifecycleOwner = viewLifecycleOwner
                it.setVariable(BR.tool, viewModel.tool)
                it.setVariable(BR.translation, viewModel.primaryTranslation)
                it.setVariable(BR.autoLinkListener, this@ToolDetailsFragment)
                it.setVariable(BR.languages, viewModel.languages)
            },
        )

        /**
         * Nothing to bind per position, because each page gets all its data when created.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit
    }

    companion object {
        const val ARG_TOOL = "tool"
        const val EXTRA_PAGE_SET = "pageSet"
        const val PAGE_SET_TIPS = "TIPS"
        private const val TUTORIAL_ACTIVITY = "org.bridedor.godtools.tutorial.activity.TutorialActivity"
        private val PAGES = listOf(
            R.layout.tool_details_page_description to R.string.tool_details_tab_description,
            R.layout.tool_details_page_languages to R.string.tool_details_tab_languages,
        )

        /**
         * The code is stored under ARG_TOOL, the key the view model reads from its
         * SavedStateHandle.
         */
        fun newInstance(code: String) = ToolDetailsFragment().apply { arguments = Bundle().apply { putString(ARG_TOOL, code) } }
    }
}
