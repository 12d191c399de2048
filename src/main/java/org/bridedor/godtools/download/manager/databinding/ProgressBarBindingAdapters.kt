/*
 * Binds a DownloadProgress to a ProgressBar and hides the bar on null.
 */
@file:JvmName("ProgressBarBindingAdapters")

package org.bridedor.godtools.download.manager.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import org.bridedor.godtools.download.manager.DownloadProgress

@BindingAdapter("downloadProgress")
fun bindProgress(view: ProgressBar, progress: DownloadProgress?) {
    view.visibility = if (progress != null) View.VISIBLE else View.GONE
    if (progress == null) return
    view.isIndeterminate = progress.isIndeterminate
    // Set max first, because ProgressBar clamps progress to the current max: a progress of 250 set
    // under an old max of 100 would stay 100.
    view.max = progress.max
    view.progress = progress.progress
}
