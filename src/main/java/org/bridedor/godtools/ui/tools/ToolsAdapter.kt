/*
 * Shows a dashboard page's tools as RecyclerView cards through a generic data binding, so lesson
 * and other cards share one holder type. Setting tools rebinds every row. Each row's view type is
 * the layout to inflate, and each bind pushes the tool and the view model's LiveData into the
 * binding.
 */
package org.bridedor.godtools.ui.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.bridedor.godtools.model.Tool
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R

/**
 * One card per tool: a lesson card for lessons, a tool card for the others.
 */
class ToolsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ToolsFragmentViewModel,
    callbacks: ToolsAdapterCallbacks,
) : RecyclerView.Adapter<ToolsAdapter.ViewHolder>() {
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val callbacks = ObservableField(callbacks)

    var tools: List<Tool> = emptyList()
        set(value) {
            field = value
            /**
             * Redraws every row, because no diff between the old and new lists is computed.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = tools.size

    /**
     * The returned layout id is used directly as the view type, so onCreateViewHolder inflates it
     * without any mapping.
     */
    override fun getItemViewType(position: Int) =
        if (tools[position].type == Tool.Type.LESSON) R.layout.tools_list_item_lesson else R.layout.tools_list_item_tool

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).also {
            // Lets the LiveData variables set in onBindViewHolder update the card while the owner
            // is active.
            it.lifecycleOwner = lifecycleOwner
            it.setVariable(BR.callbacks, callbacks)
        },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tool = tools[position]
        with(holder.binding) {
            setVariable(BR.tool, tool)
            setVariable(BR.banner, viewModel.banner(tool))
            setVariable(BR.primaryTranslation, viewModel.primaryTranslation(tool))
            setVariable(BR.parallelTranslation, viewModel.parallelTranslation(tool))
            setVariable(BR.primaryLanguage, viewModel.primaryLanguage)
            setVariable(BR.downloadProgress, viewModel.downloadProgress(tool))
            // Applies the new variables now rather than on the next frame, so a recycled card does
            // not briefly show the previous tool.
            executePendingBindings()
        }
    }
}
