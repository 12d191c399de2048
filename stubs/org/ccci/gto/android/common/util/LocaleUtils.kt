// Stand-in for gto-support's Locale helpers (not served by the registry).
package org.ccci.gto.android.common.util

import android.content.Context
import java.util.Locale

/**
 * The locale's name in the context's language.
 */
fun Locale.getDisplayName(context: Context?): String =
    getDisplayName(context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault())
