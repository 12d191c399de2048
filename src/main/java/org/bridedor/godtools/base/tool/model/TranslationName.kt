@file:JvmName("TranslationNameKt")

package org.bridedor.godtools.base.tool.model

import android.content.Context
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation

/**
 * A tool's name: its translation's name, else the tool's own name.
 */
@Suppress("UNUSED_PARAMETER")
fun getTranslationName(translation: Translation?, tool: Tool?, context: Context?): String? = translation?.name ?: tool?.name
