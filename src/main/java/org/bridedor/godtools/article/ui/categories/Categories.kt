/*
 * Lists the categories of the host's manifest and passes taps to the activity. CategoriesFragment
 * inflates a layout whose root is itself the RecyclerView and feeds CategoriesAdapter on every
 * manifest change. Every row binding gets its category and the same listener field, which holds
 * the activity only when it implements CategorySelectedListener.
 */
package org.bridedor.godtools.article.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.bridedor.godtools.article.activity.BaseArticleActivity
import org.bridedor.godtools.article.databinding.ArticleCategoriesFragmentBinding
import org.bridedor.godtools.article.databinding.ListItemCategoryBinding
import org.bridedor.godtools.xml.model.Category
import org.fenvivex.godtools.android.R

interface CategorySelectedListener {
    fun onCategorySelected(category: Category?)
}

/**
 * The categories of the article tool's manifest, each with its banner and label.
 */
class CategoriesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the layout root to be the RecyclerView. The binding then uses that one
        // view as both its root and its categories list.
        val root = inflater.inflate(R.layout.article_categories_fragment, container, false) as RecyclerView
        val binding = ArticleCategoriesFragmentBinding(root, root)
        // An activity that does not implement CategorySelectedListener gives a null listener, not
        // an error.
        val adapter = CategoriesAdapter(ObservableField(activity as? CategorySelectedListener))
        binding.categories.layoutManager = LinearLayoutManager(requireContext())
        binding.categories.adapter = adapter
        (requireActivity() as BaseArticleActivity).manifest.observe(viewLifecycleOwner) { adapter.categories = it?.categories.orEmpty() }
        return binding.root
    }
}

class CategoriesAdapter(private val callbacks: ObservableField<CategorySelectedListener?>) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    class ViewHolder(val binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Set on each manifest change, and empty when the manifest is null; every set redraws all
     * rows.
     */
    var categories: List<Category> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate<ListItemCategoryBinding>(LayoutInflater.from(parent.context), R.layout.list_item_category, parent, false)
            .also { it.setCallbacks(callbacks) },
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setCategory(categories[position])
        holder.binding.executePendingBindings()
    }
}
