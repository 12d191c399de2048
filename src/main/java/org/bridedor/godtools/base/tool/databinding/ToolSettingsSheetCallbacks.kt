package org.bridedor.godtools.base.tool.databinding

/**
 * What the tool settings sheet's own controls call.
 */
interface ToolSettingsSheetCallbacks {
    /**
     * Takes no arguments: the implementer already knows which languages to swap.
     */
    fun swapLanguages()
}
