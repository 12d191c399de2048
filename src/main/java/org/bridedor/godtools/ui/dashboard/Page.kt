package org.bridedor.godtools.ui.dashboard

import org.fenvivex.godtools.android.R

/**
 * The dashboard's pages; [id] is the page's bottom navigation item id.
 */
enum class Page(@JvmField val id: Int) {
    LESSONS(R.id.dashboard_page_lessons),
    FAVORITE_TOOLS(R.id.dashboard_page_favorites),
    ALL_TOOLS(R.id.dashboard_page_all_tools);

    companion object {
        val DEFAULT = FAVORITE_TOOLS

        /**
         * Returns null when no page has that id. If two pages shared an id, the first entry would
         * win.
         */
        fun findPage(id: Int) = entries.firstOrNull { it.id == id }
    }
}
