// Stand-in for gto-support's HackyNestedScrollView (not served by the registry): a plain NestedScrollView.
package org.ccci.gto.android.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class HackyNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs)
