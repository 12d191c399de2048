// Stand-in for gto-support's view binding adapters (not served by the registry).
@file:JvmName("ViewBindingAdapters")

package org.ccci.gto.android.common.databinding.adapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("visibleIf")
fun View.visibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("goneIf")
fun View.goneIf(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("backgroundTint")
fun View.bindBackgroundTintCompat(tint: ColorStateList?) = ViewCompat.setBackgroundTintList(this, tint)

@BindingAdapter("tint")
fun ImageView.bindImageTintListCompat(tint: ColorStateList?) = ImageViewCompat.setImageTintList(this, tint)
