package org.bridedor.godtools.base.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.Locale
import org.bridedor.godtools.model.Tool

const val EXTRA_TOOL = "tool"
const val EXTRA_LANGUAGES = "languages"
const val EXTRA_SHOW_TIPS = "showTips"

/**
 * Activities are named by string, so a moved or renamed class is not caught at compile time and
 * fails only when started.
 */
private val TOOL_ACTIVITIES = mapOf(
    Tool.Type.TRACT to "org.bridedor.godtools.tract.activity.TractActivity",
    Tool.Type.LESSON to "org.bridedor.godtools.tool.lesson.ui.LessonActivity",
    Tool.Type.ARTICLE to "org.bridedor.godtools.article.activity.CategoriesActivity",
)

/**
 * The intent that starts the screen of a tool of [type] in the given languages; null for a type
 * that has none.
 */
fun Context.toolActivityIntent(code: String, type: Tool.Type, vararg languages: Locale): Intent? {
    val activity = TOOL_ACTIVITIES[type] ?: return null
    return Intent().setClassName(this, activity)
        .putExtra(EXTRA_TOOL, code)
        .putExtra(EXTRA_LANGUAGES, languages.map { it.toLanguageTag() }.toTypedArray())
}

/**
 * Starts the screen of a tool of [type] in the given languages.
 */
fun Activity.openToolActivity(code: String, type: Tool.Type, vararg languages: Locale) {
    // A type with no screen does nothing.
    startActivity(toolActivityIntent(code, type, *languages) ?: return)
}
