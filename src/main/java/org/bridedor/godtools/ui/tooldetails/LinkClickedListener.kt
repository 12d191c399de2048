/*
 * Single-method callback that receives the URL of a clicked link.
 */
package org.bridedor.godtools.ui.tooldetails

fun interface LinkClickedListener {
    fun onLinkClicked(url: String)
}
