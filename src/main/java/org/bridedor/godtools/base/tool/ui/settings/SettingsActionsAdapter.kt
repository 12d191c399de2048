/*
 * RecyclerView adapter that shows one data-bound row per SettingsAction. Replacing the actions
 * list redraws every row.
 */
package org.bridedor.godtools.base.tool.ui.settings

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.bridedor.godtools.tool.databinding.ToolSettingsItemActionBindingImpl
import org.fenvivex.godtools.android.R

/**
 * The actions of the tool settings sheet, one button each.
 */
class SettingsActionsAdapter : RecyclerView.Adapter<SettingsActionsAdapter.ViewHolder>() {
    /**
     * background, iconTint and labelColor default to null; the colors are resource ids.
     */
    class SettingsAction(
        @StringRes val label: Int,
        @DrawableRes val icon: Int,
        val background: Drawable? = null,
        @ColorRes val iconTint: Int? = null,
        @ColorRes val labelColor: Int? = null,
        val onClick: () -> Unit,
    )

    class ViewHolder(val binding: ToolSettingsItemActionBindingImpl) : RecyclerView.ViewHolder(binding.root)

    var actions: List<SettingsAction> = emptyList()
        set(value) {
            field = value
            /**
             * Any assignment, even of an equal list, rebinds all rows.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = actions.size

    /**
     * Inflated unattached, because the RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), R.layout.tool_settings_item_action, parent, false),
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Applied at once so that a recycled row does not show its previous action for a frame.
        holder.binding.setAction(actions[position])
        holder.binding.executePendingBindings()
    }
}
