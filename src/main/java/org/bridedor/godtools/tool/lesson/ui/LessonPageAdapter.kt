/*
 * Feeds a lesson's pages to a RecyclerView, one LessonPageController per view holder. Holders are
 * recycled, so a controller is created once per holder and then given whichever page it is bound
 * to as its model. Every controller shares the lifecycle owner and callbacks passed in, so page
 * events reach the same receiver.
 */
package org.bridedor.godtools.tool.lesson.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.bridedor.godtools.tool.lesson.ui.controller.LessonPageController
import org.bridedor.godtools.xml.model.lesson.LessonPage

/**
 * The pages of a lesson, each shown by its own [LessonPageController].
 */
class LessonPageAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callbacks: LessonPageController.Callbacks,
    private val pageControllerFactory: LessonPageController.Factory,
) : RecyclerView.Adapter<LessonPageAdapter.PageViewHolder>() {
    fun interface Factory {
        fun create(lifecycleOwner: LifecycleOwner, callbacks: LessonPageController.Callbacks): LessonPageAdapter
    }

    class PageViewHolder(val controller: LessonPageController) : RecyclerView.ViewHolder(controller.root)

    /**
     * Replacing the list rebinds every item, because the change is not diffed.
     */
    var pages: List<LessonPage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = pages.size

    /**
     * All items share one view type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageViewHolder(pageControllerFactory.create(parent, lifecycleOwner, callbacks))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A recycled controller drops its previous page here and takes the page at this position.
        holder.controller.model = pages[position]
    }
}
