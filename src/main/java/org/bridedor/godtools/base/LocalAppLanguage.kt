/*
 * Supplies the app language to Compose. A Locale provided through LocalComposition takes
 * precedence; otherwise the language is read from the context as state, starting from the
 * context's current language and recomposing when it changes.
 */
package org.bridedor.godtools.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * A CompositionLocal to easily access the current app language within Jetpack Compose
 */
object LocalAppLanguage {
    val LocalComposition = staticCompositionLocalOf<Locale?> { null }
    val current: Locale @Composable get() = LocalComposition.current ?: rememberAppLanguage()

    @Composable
    private fun rememberAppLanguage(): Locale {
        val context = LocalContext.current
        // Keyed on context, so the flow is rebuilt only for a new context; distinctUntilChanged
        // drops repeated equal locales.
        val languageFlow = remember(context) {
            context.getAppLanguageFlow().distinctUntilChanged().flowOn(Dispatchers.Default)
        }
        // Unkeyed, so the starting value is read once and kept across recompositions.
        val initialLocale = remember { context.appLanguage }

        return languageFlow.collectAsState(initialLocale).value
    }
}
