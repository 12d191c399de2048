package org.bridedor.godtools.article.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.bridedor.godtools.article.ui.articles.ArticlesFragment
import org.bridedor.godtools.article.ui.categories.CategoriesFragment
import org.bridedor.godtools.article.ui.categories.CategorySelectedListener
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.xml.model.Category
import org.bridedor.godtools.xml.model.Manifest

/**
 * An article tool's categories; a category opens its articles. Its articles are imported when it
 * opens.
 */
class CategoriesActivity : BaseArticleActivity(), CategorySelectedListener {
    /**
     * The import runs in lifecycleScope and is cancelled when the activity is destroyed. The
     * fragment is returned without waiting for it. createFragment runs only when the frame is
     * empty, so a fragment restored after recreation does not start the import again.
     */
    override fun createFragment(manifest: Manifest) = CategoriesFragment().also {
        lifecycleScope.launch { dependencies.aemArticleManager().importArticles(manifest) }
    }

    /**
     * A null category is passed on as a null extra, so the next screen lists the whole tool.
     */
    override fun onCategorySelected(category: Category?) {
        startActivity(
            Intent(this, ArticlesActivity::class.java)
                .putExtra(EXTRA_TOOL, tool)
                .putExtra(EXTRA_LANGUAGES, arrayOf(locale.toLanguageTag()))
                .putExtra(EXTRA_CATEGORY, category?.id),
        )
    }
}

/**
 * The articles of a category of an article tool, or of the whole tool without a category.
 */
class ArticlesActivity : BaseArticleActivity() {
    /**
     * A missing extra gives a null category, which means the whole tool.
     */
    override fun createFragment(manifest: Manifest) = ArticlesFragment.newInstance(intent.getStringExtra(EXTRA_CATEGORY))
}
