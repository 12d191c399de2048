/*
 * Carries a tract link's tool, its primary, parallel and active locales, and an optional page.
 */
package org.bridedor.godtools.tool.tract

import java.util.Locale

data class TractDeepLink(
    @JvmField val tool: String,
    @JvmField val primaryLocales: List<Locale>,
    @JvmField val parallelLocales: List<Locale>,
    @JvmField val activeLocale: Locale,
    @JvmField val page: Int?,
)
