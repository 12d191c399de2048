/*
 * Shows a tab bar with a single TabController under it whose model follows the selected tab.
 * Binding a new Tabs model rebuilds the bar from each tab's label text. Selection events then hand
 * the matching tab model to that one TabController, which lays out the tab's content. Validation
 * and value collection reach only the tab being shown.
 */
package org.bridedor.godtools.base.tool.ui.controller

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import org.bridedor.godtools.base.tool.databinding.ToolContentTabBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentTabsBinding
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.xml.model.Tabs
import org.fenvivex.godtools.android.R

/**
 * Tabs: a tab bar with each tab's label, and the selected tab's content below it.
 */
class TabsController private constructor(
    private val binding: ToolContentTabsBinding,
    parent: BaseController,
    tabFactory: TabController.Factory,
) : BaseController(binding.root, parent), TabLayout.OnTabSelectedListener {
    constructor(group: ViewGroup, parent: BaseController, tabFactory: TabController.Factory) :
        this(inflate(group, R.layout.tool_content_tabs), parent, tabFactory)

    /**
     * One tab controller is made at construction and reused for every tab and every bind.
     */
    private val tab = tabFactory.create(binding.tab, this)
    private val tabLayout get() = binding.tabs

    init {
        // Registered once, so rebuilding the tabs in onBind does not stack listeners.
        tabLayout.addOnTabSelectedListener(this)
    }

    override fun onBind() {
        val tabs = model as? Tabs
        binding.setModel(tabs)
        binding.executePendingBindings()
        tabLayout.removeAllTabs()
        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
        // binds the first tab's content.
        tabs?.tabs?.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.label?.text)) }
    }

    override fun onTabSelected(selected: TabLayout.Tab) {
        // A model that is not Tabs, or a position beyond the list, gives the tab controller a null
        // model.
        tab.model = (model as? Tabs)?.tabs?.getOrNull(selected.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun validate() = tab.validate()
    override fun collectValues(values: MutableMap<String, String>) = tab.collectValues(values)
}

class TabController(binding: ToolContentTabBinding, parent: TabsController, cacheFactory: UiControllerCache.Factory) :
    ParentController(binding.root, parent, binding.content, cacheFactory) {
    fun interface Factory {
        fun create(binding: ToolContentTabBinding, tabsController: TabsController): TabController
    }
}
