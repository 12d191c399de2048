// Stand-in for gto-support's ViewPager2 binding adapters (not served by the registry).
@file:JvmName("ViewPager2BindingAdapters")

package org.ccci.gto.android.common.androidx.viewpager2.databinding

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

fun interface OnPageSelected {
    fun onPageSelected(position: Int)
}

private class PageSelectedCallback(val listener: OnPageSelected) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = listener.onPageSelected(position)
}

private val callbacks = java.util.WeakHashMap<ViewPager2, PageSelectedCallback>()

/**
 * Calls [listener] whenever the pager selects a page, in place of the one set before.
 */
@BindingAdapter("onPageSelected")
fun ViewPager2.setOnPageChangeCallback(old: OnPageSelected?, listener: OnPageSelected?) {
    callbacks.remove(this)?.let { unregisterOnPageChangeCallback(it) }
    if (listener != null) PageSelectedCallback(listener).also { callbacks[this] = it; registerOnPageChangeCallback(it) }
}
