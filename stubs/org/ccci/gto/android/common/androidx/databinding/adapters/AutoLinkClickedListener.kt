// Stand-in for gto-support's auto-link data binding listener (not served by the registry).
package org.ccci.gto.android.common.androidx.databinding.adapters

fun interface AutoLinkClickedListener {
    fun onAutoLinkClicked(url: String)
}
