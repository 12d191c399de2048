package org.bridedor.godtools.base.tool.widget

import android.content.Context
import android.util.AttributeSet
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView

/**
 * An image view for manifest images, scaled as the manifest says.
 */
class SimpleScaledPicassoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DaggerPicassoImageView(context, attrs)
