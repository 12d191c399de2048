// Stand-in for gto-support's Context helpers (not served by the registry).
package org.ccci.gto.android.common.util.content

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * A context whose resources are those of [locale].
 */
fun Context.localize(locale: Locale): Context =
    createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) })

/**
 * The string [id] in [locale] (the context's own language when null), formatted with [args].
 */
fun Context.getString(locale: Locale?, @StringRes id: Int, vararg args: Any?): String =
    (if (locale != null) localize(locale) else this).getString(id, *args)
