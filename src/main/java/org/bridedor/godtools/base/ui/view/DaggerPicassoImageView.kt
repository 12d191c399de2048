/*
 * An image view that loads a file through the app's Picasso, or clears its image when given no
 * file.
 */
package org.bridedor.godtools.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import dagger.hilt.EntryPoints
import java.io.File

/**
 * An image view that loads its image file with the app's Picasso.
 */
open class DaggerPicassoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * Hilt entry point through which the view gets Picasso from the application.
     */
    interface PicassoProvider {
        fun picasso(): Picasso
    }

    fun setPicassoFile(file: File?) {
        if (file == null) {
            // A null file clears the image.
            setImageDrawable(null)
        } else {
            // Loads asynchronously into this view, reading Picasso from the application context at
            // each call.
            EntryPoints.get(context.applicationContext, PicassoProvider::class.java).picasso().load(file).into(this)
        }
    }
}
