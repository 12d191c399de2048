/*
 * Binding adapters that tint a toolbar's menu item icons, navigation icon and overflow icon with
 * one color int.
 */
@file:JvmName("ToolbarBindingAdapters")

package org.bridedor.godtools.base.ui.databinding

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("menuItemIconTint")
fun setMenuItemIconTint(toolbar: Toolbar, color: Int) {
    // Menu items without an icon are skipped.
    for (i in 0 until toolbar.menu.size()) {
        val item = toolbar.menu.getItem(i)
        // mutate keeps the tint off other users of the same drawable state; the wrapped, tinted
        // drawable is set back on the item.
        item.icon?.let { item.icon = DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
    }
}

@BindingAdapter("navigationIconTint")
fun setNavigationIconTint(toolbar: Toolbar, color: Int) {
    toolbar.navigationIcon?.mutate()?.let { DrawableCompat.setTint(DrawableCompat.wrap(it), color) }
}

@BindingAdapter("overflowIconTint")
fun setOverflowIconTint(toolbar: Toolbar, color: Int) {
    toolbar.overflowIcon?.mutate()?.let { DrawableCompat.setTint(DrawableCompat.wrap(it), color) }
}
