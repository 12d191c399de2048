/*
 * Actions that a tool card's binding invokes; ToolsFragment implements them and ToolsAdapter hands
 * it to each card.
 */
package org.bridedor.godtools.ui.tools

import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation

/**
 * What a tool card's actions call.
 */
interface ToolsAdapterCallbacks {
    fun openTool(tool: Tool?, primary: Translation?, parallel: Translation?)
    fun onToolInfo(code: String?)
    fun addTool(code: String)
    fun removeTool(tool: Tool, translation: Translation?)
}
