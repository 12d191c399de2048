// Stand-in for gto-support's link span (not served by the registry): a link that hands its url to
// a listener instead of opening it.
package org.ccci.gto.android.common.androidx.databinding.adapters

import android.text.style.URLSpan
import android.view.View

class InterceptingUrlSpan(span: URLSpan, private val listener: AutoLinkClickedListener) : URLSpan(span.url) {
    override fun onClick(widget: View) = listener.onAutoLinkClicked(url)
}
