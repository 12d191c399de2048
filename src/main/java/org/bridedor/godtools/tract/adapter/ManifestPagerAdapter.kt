/*
 * Pages a tract manifest in a ViewPager, inflating one PageController per tract page as the pager
 * asks for it. It keeps the live controllers by position so the activity can reach a page's
 * controller. Changing the manifest or the tips flag makes the pager rebuild every page, since
 * getItemPosition always returns POSITION_NONE. setPrimaryItem marks only the page in view as
 * visible.
 */
package org.bridedor.godtools.tract.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import org.bridedor.godtools.tract.databinding.TractPageBinding
import org.bridedor.godtools.tract.ui.controller.PageController
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.R

/**
 * One tract page of the manifest per pager page.
 */
class ManifestPagerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val pageControllerFactory: PageController.Factory,
) : PagerAdapter() {
    fun interface Factory {
        fun create(lifecycleOwner: LifecycleOwner): ManifestPagerAdapter
    }

    var manifest: Manifest? = null
        set(value) {
            field = value
            // With POSITION_NONE this recreates every instantiated page, not just the changed
            // ones.
            notifyDataSetChanged()
        }
    /**
     * Not followed by a rebuild, so it only reaches pages instantiated after it is set.
     */
    var callbacks: PageController.Callbacks? = null
    var enableTips = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val controllers = mutableMapOf<Int, PageController>()

    fun pageController(position: Int) = controllers[position]

    /**
     * Zero pages while no manifest is set.
     */
    override fun getCount() = manifest?.tractPages?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<TractPageBinding>(LayoutInflater.from(container.context), R.layout.tract_page, container, false)
        return pageControllerFactory.create(binding, lifecycleOwner).also {
            it.callbacks = callbacks
            it.enableTips = enableTips
            it.model = manifest?.tractPages?.getOrNull(position)
            container.addView(it.root)
            // A later controller at the same position replaces the earlier one in the map.
            controllers[position] = it
        }
    }

    // only the page in view is visible: its first card may bounce
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        // Only controllers whose flag is wrong are touched, so each call changes at most the pages
        // entering or leaving view.
        controllers.values.filter { it.binding.mIsVisible != (it == item) }.forEach { it.binding.setIsVisible(it == item) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as PageController).root)
        // The entry is removed only while it still maps to this controller, so a controller
        // registered at that position since is kept.
        if (controllers[position] == item) controllers.remove(position)
    }

    override fun isViewFromObject(view: View, item: Any) = (item as PageController).root == view

    override fun getItemPosition(item: Any) = POSITION_NONE
}
