/*
 * Binding adapter that shows a downloaded attachment's local file in a DaggerPicassoImageView, and
 * clears the image in any other case.
 */
@file:JvmName("ImageViewBindingAdapters")

package org.bridedor.godtools.base.ui.databinding

import androidx.databinding.BindingAdapter
import dagger.hilt.EntryPoints
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.model.Attachment

@BindingAdapter("attachment")
fun bindAttachment(view: DaggerPicassoImageView, attachment: Attachment?) {
    // A null attachment, one not downloaded, or a null filename each give a null file, which
    // clears the image.
    val filename = attachment?.takeIf { it.isDownloaded }?.filename
    val fileManager = EntryPoints.get(view.context.applicationContext, ToolFileManager.Provider::class.java).fileManager
    view.setPicassoFile(filename?.let { fileManager.getFile(it) })
}
