/*
 * Shows the articles from the host's manifest and opens the one tapped. The fragment observes the
 * host BaseArticleActivity's manifest LiveData. Each new manifest switches to a database flow of
 * that manifest's AEM import articles, filtered by the category argument. The filtered list is
 * pushed into ArticlesAdapter, which redraws all rows. A tap starts AemArticleActivity, and
 * pull-to-refresh runs the AEM import again.
 */
package org.bridedor.godtools.article.ui.articles

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.bridedor.godtools.article.activity.BaseArticleActivity
import org.bridedor.godtools.article.aem.activity.AemArticleActivity
import org.bridedor.godtools.article.aem.model.Article
import org.bridedor.godtools.article.databinding.FragmentArticlesBinding
import org.bridedor.godtools.article.databinding.ListItemArticleBinding
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.R

/**
 * The articles of a category (by the tag of its id), or all the tool's articles; pull-to-refresh
 * imports them again.
 */
class ArticlesFragment : Fragment(), ArticlesAdapter.Callbacks {
    /**
     * Every use casts the current activity, so the fragment must sit in a BaseArticleActivity.
     */
    private val host get() = requireActivity() as BaseArticleActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentArticlesBinding>(inflater, R.layout.fragment_articles, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setManifest(host.manifest)
        val adapter = ArticlesAdapter(viewLifecycleOwner, host.manifest, this)
        binding.articles.layoutManager = LinearLayoutManager(requireContext())
        binding.articles.adapter = adapter
        val category = arguments?.getString(BaseArticleActivity.EXTRA_CATEGORY)
        // switchMap drops the previous manifest's article source when the manifest changes, so
        // rows from two manifests never mix. A null manifest queries with an empty import list.
        host.manifest.switchMap { manifest -> articles(manifest, category) }.observe(viewLifecycleOwner) { adapter.articles = it }
        binding.refresh.setOnRefreshListener {
            // With no manifest loaded yet there is nothing to import, so the spinner is turned off
            // at once.
            val manifest = host.manifest.value ?: return@setOnRefreshListener run { binding.refresh.isRefreshing = false }
            // The import's true or false result is ignored; the spinner stops once the call
            // returns.
            lifecycleScope.launch {
                host.dependencies.aemArticleManager().importArticles(manifest)
                binding.refresh.isRefreshing = false
            }
        }
        return binding.root
    }

    /**
     * Tag filtering runs in memory after the query: with category "x" only articles whose tags
     * contain "x" pass, and a null category keeps every article.
     */
    private fun articles(manifest: Manifest?, category: String?): LiveData<List<Article>> =
        host.dependencies.dao().getArticlesFlow(manifest?.aemImports.orEmpty())
            .map { articles -> articles.filter { category == null || category in it.tags } }
            .asLiveData()

    /**
     * The extras are the tool code copied from this activity's own intent, one language tag taken
     * from the host locale, and the article URI as a string.
     */
    override fun onArticleSelected(article: Article?) {
        if (article == null) return
        startActivity(
            Intent(requireContext(), AemArticleActivity::class.java)
                .putExtra(EXTRA_TOOL, requireActivity().intent.getStringExtra(EXTRA_TOOL))
                .putExtra(EXTRA_LANGUAGES, arrayOf(host.locale.toLanguageTag()))
                .putExtra(BaseArticleActivity.EXTRA_ARTICLE, article.uri.toString()),
        )
    }

    companion object {
        fun newInstance(category: String?) = ArticlesFragment().apply {
            arguments = Bundle().apply { putString(BaseArticleActivity.EXTRA_CATEGORY, category) }
        }
    }
}

class ArticlesAdapter(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val manifest: LiveData<Manifest?>,
    callbacks: Callbacks,
) : RecyclerView.Adapter<ArticlesAdapter.ViewHolder>() {
    interface Callbacks {
        fun onArticleSelected(article: Article?)
    }

    class ViewHolder(val binding: ListItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    private val callbacks = ObservableField(callbacks)

    /**
     * Each new list replaces the old one and redraws every row, with no diffing.
     */
    var articles: List<Article> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate<ListItemArticleBinding>(LayoutInflater.from(parent.context), R.layout.list_item_article, parent, false).also {
            // The lifecycle owner lets the row binding observe the manifest LiveData.
            it.lifecycleOwner = lifecycleOwner
            it.setCallbacks(callbacks)
            it.setManifest(manifest)
        },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the article now, so a recycled row does not briefly show
        // its previous article.
        holder.binding.setArticle(articles[position])
        holder.binding.executePendingBindings()
    }
}
