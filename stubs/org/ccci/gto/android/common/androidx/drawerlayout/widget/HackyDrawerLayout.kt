// Stand-in for gto-support's HackyDrawerLayout (not served by the registry): a DrawerLayout that
// the dashboard layout inflates.
package org.ccci.gto.android.common.androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

open class HackyDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerLayout(context, attrs, defStyleAttr)
