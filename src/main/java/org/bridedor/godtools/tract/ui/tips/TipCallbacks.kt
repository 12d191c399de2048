package org.bridedor.godtools.tract.ui.tips

/**
 * What a tip sheet's controls call.
 */
interface TipCallbacks {
    fun goToNextPage()
    /**
     * True also marks the tip complete; the sheet closes either way.
     */
    fun closeTip(completed: Boolean)
}
