/*
 * Shows one stored article. The activity passes its article extra to the fragment, which looks the
 * article up through the DAO and renders its HTML in a web view it adds at runtime.
 */
package org.bridedor.godtools.article.aem.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.bridedor.godtools.article.activity.BaseArticleActivity
import org.bridedor.godtools.article.aem.databinding.AemArticleFragmentBinding
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.R

/**
 * One article of an article tool.
 */
class AemArticleActivity : BaseArticleActivity() {
    /**
     * A missing article extra becomes an empty string, and the fragment then looks that string up
     * as it is.
     */
    override fun createFragment(manifest: Manifest) = AemArticleFragment.newInstance(intent.getStringExtra(EXTRA_ARTICLE).orEmpty())
}

/**
 * An article's stored content, in a web view.
 */
class AemArticleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.aem_article_fragment, container, false) as FrameLayout
        val binding = AemArticleFragmentBinding(root, root.findViewById<FrameLayout>(R.id.frame)!!)
        val webView = WebView(requireContext())
        binding.frame.addView(webView)
        val uri = requireArguments().getString(BaseArticleActivity.EXTRA_ARTICLE).orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // If no article matches the uri, the web view stays blank and the title is left
            // unchanged.
            val article = (requireActivity() as BaseArticleActivity).dependencies.dao().getArticle(uri) ?: return@launch
            requireActivity().title = article.title
            // Null content is replaced by an empty string, so an article without content loads a
            // blank page.
            webView.loadDataWithBaseURL(null, article.content.orEmpty(), "text/html", "UTF-8", null)
        }
        return binding.root
    }

    companion object {
        fun newInstance(uri: String) = AemArticleFragment().apply {
            arguments = Bundle().apply { putString(BaseArticleActivity.EXTRA_ARTICLE, uri) }
        }
    }
}
