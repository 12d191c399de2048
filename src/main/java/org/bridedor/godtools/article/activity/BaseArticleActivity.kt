/*
 * Finds the article tool, downloads its translation for a single locale, and then reads the latest
 * published manifest for that locale. The manifest, tool state and loading progress are bound into
 * the layout, so the screen follows them as they change. Subclasses only supply the fragment to
 * show once a manifest has loaded.
 */
package org.bridedor.godtools.article.activity

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.EntryPoints
import java.util.Locale
import kotlinx.coroutines.launch
import org.bridedor.godtools.article.aem.service.AemArticleManager
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.tool.activity.BaseToolActivity
import org.bridedor.godtools.base.tool.databinding.ToolGenericFragmentActivityBinding
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.sync.GodToolsSyncService
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Base of the article tool's screens: loads the tool's manifest in the language it was opened
 * with, shows the loading, missing and offline states, and then the screen's fragment.
 */
abstract class BaseArticleActivity : BaseToolActivity<ToolGenericFragmentActivityBinding>() {
    /**
     * What the article screens use of the singleton component.
     */
    interface Dependencies {
        fun dao(): GodToolsDao
        fun settings(): Settings
        fun manifestManager(): ManifestManager
        fun aemArticleManager(): AemArticleManager
        fun syncService(): GodToolsSyncService
        fun downloadManager(): GodToolsDownloadManager
    }

    /**
     * Looked up on first use from the application's component, which implements Dependencies.
     * Fragments such as AemArticleFragment reach the DAO through it as well.
     */
    val dependencies by lazy { EntryPoints.get(applicationContext, Dependencies::class.java) }
    val manifest = MutableLiveData<Manifest?>(null)
    /**
     * The first requested language, or else the primary language from Settings. Only this one
     * locale is downloaded and loaded.
     */
    val locale: Locale get() = languages.firstOrNull() ?: dependencies.settings().primaryLanguage

    override fun onCreateBinding(): ToolGenericFragmentActivityBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.tool_generic_fragment_activity, null, false)

    override fun onBindingChanged() {
        binding.lifecycleOwner = this
        binding.setVariable(BR.manifest, manifest)
        binding.setVariable(BR.toolState, toolState)
        binding.setVariable(BR.loadingProgress, loadingProgress)
        setSupportActionBar(binding.appbar)
        // Loading runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { loadTool() }
    }

    private suspend fun loadTool() {
        // When findTool yields null, this returns without changing any state here.
        val tool = findTool(dependencies.dao(), Tool.Type.ARTICLE) ?: return
        showDownloadProgress(dependencies.downloadManager(), tool.code, listOf(locale))
        dependencies.syncService().downloadTranslations(tool.code, listOf(locale))
        val manifest = dependencies.manifestManager().getLatestPublishedManifest(tool.code, locale)
        // If no manifest exists even after the download attempt, the screen shows the offline
        // state.
        if (manifest == null) {
            toolState.value = ToolState.OFFLINE
            return
        }
        supportActionBar?.title = manifest.title
        this.manifest.value = manifest
        toolState.value = ToolState.LOADED
        // Adds a fragment only when the frame is empty, so a fragment already there, for example
        // one restored after recreation, is not replaced.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame, createFragment(manifest)).commit()
        }
    }

    protected abstract fun createFragment(manifest: Manifest): Fragment

    companion object {
        const val EXTRA_CATEGORY = "category"
        const val EXTRA_ARTICLE = "article"
    }
}
