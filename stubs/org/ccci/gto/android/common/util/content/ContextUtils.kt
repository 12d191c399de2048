// Stand-in for gto-support's Context helpers (not served by the registry).
package org.ccci.gto.android.common.util.content

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources are those of [locale].
 */
fun Context.localize(locale: Locale): Context =
    createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) })
