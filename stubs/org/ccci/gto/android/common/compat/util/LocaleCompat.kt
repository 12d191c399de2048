// Stand-in for gto-support's Locale compatibility helper (not served by the registry).
package org.ccci.gto.android.common.compat.util

import java.util.Locale

object LocaleCompat {
    enum class Category(val category: Locale.Category) {
        DISPLAY(Locale.Category.DISPLAY),
        FORMAT(Locale.Category.FORMAT),
    }

    @JvmStatic
    fun getDefault(category: Category): Locale = Locale.getDefault(category.category)
}
