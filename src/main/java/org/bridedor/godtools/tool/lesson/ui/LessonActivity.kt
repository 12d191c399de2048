/*
 * Shows a lesson tool. Once the binding exists, it ties the loading, missing and offline views and
 * the page pager to the shared tool state, then loads the lesson in a coroutine. Loading finds the
 * tool, picks one language, downloads that translation and reads the latest published manifest.
 * The manifest's pages go to a LessonPageAdapter, whose page controllers send their content events
 * back through onEvent, which moves the pager to the page that listens for them.
 */
package org.bridedor.godtools.tool.lesson.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.sync.GodToolsSyncService
import org.bridedor.godtools.tool.lesson.databinding.LessonActivityBinding
import org.bridedor.godtools.tool.lesson.ui.controller.LessonPageController
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * A lesson: its pages in a pager, in the first language it was opened with. An event that names a
 * page goes there.
 */
class LessonActivity : Hilt_LessonActivity<LessonActivityBinding>(), LessonPageController.Callbacks {
    lateinit var dao: GodToolsDao
    lateinit var settings: Settings
    lateinit var manifestManager: ManifestManager
    lateinit var pageAdapterFactory: LessonPageAdapter.Factory
    lateinit var syncService: GodToolsSyncService
    lateinit var downloadManager: GodToolsDownloadManager

    private lateinit var pageAdapter: LessonPageAdapter

    override fun onCreateBinding() = LessonActivityBinding.inflate(layoutInflater)

    override fun onBindingChanged() {
        setSupportActionBar(binding.appbar)
        // Each state view binds LiveData, so it needs this activity as its lifecycle owner before
        // it will update.
        listOf(binding.loading, binding.missing, binding.offline).forEach { it.lifecycleOwner = this }
        binding.loading.setToolState(toolState)
        binding.loading.setProgress(loadingProgress)
        binding.missing.setToolState(toolState)
        binding.offline.setToolState(toolState)
        // INVISIBLE rather than GONE keeps the pager laid out while the loading, missing or
        // offline view is shown.
        toolState.observe(this) { binding.pages.visibility = if (it == ToolState.LOADED) View.VISIBLE else View.INVISIBLE }
        pageAdapter = pageAdapterFactory.create(this, this)
        binding.pages.adapter = pageAdapter
        lifecycleScope.launch { loadLesson() }
    }

    private suspend fun loadLesson() {
        val tool = findTool(dao, Tool.Type.LESSON) ?: return
        // Only one language is loaded: with languages [fr, en] the lesson shows fr, and with an
        // empty list it falls back to the primary language setting.
        val locale = languages.firstOrNull() ?: settings.primaryLanguage
        showDownloadProgress(downloadManager, tool.code, listOf(locale))
        syncService.downloadTranslations(tool.code, listOf(locale))
        val manifest = manifestManager.getLatestPublishedManifest(tool.code, locale)
        // No manifest after the download attempt counts as offline; the adapter keeps no pages and
        // the pager stays hidden.
        if (manifest == null) {
            toolState.value = ToolState.OFFLINE
            return
        }
        supportActionBar?.title = manifest.title
        pageAdapter.pages = manifest.lessonPages
        toolState.value = ToolState.LOADED
    }

    override fun onEvent(event: Event) {
        // The first page whose listeners hold any of the event's ids wins, and an event with no
        // match is dropped. page.position is used as the pager index, so it must equal the page's
        // index in pages.
        val page = pageAdapter.pages.firstOrNull { page -> event.ids.any { it in page.listeners } } ?: return
        binding.pages.currentItem = page.position
    }
}
