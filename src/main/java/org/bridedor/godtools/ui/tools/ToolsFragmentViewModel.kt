/*
 * Builds the data for one dashboard page of tools from the database. It reads the page from saved
 * state and reads the primary and parallel languages from settings once, at creation. The tools
 * list feeds the fragment. The per-tool methods give each card its own LiveData, derived from
 * attachment and translation flows that all cards share. It also runs the pull-to-refresh sync and
 * writes favorite changes.
 */
package org.bridedor.godtools.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.sync.GodToolsSyncService
import org.bridedor.godtools.ui.dashboard.Page
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * The tools of one dashboard page, with each tool's banner, translation and download progress.
 */
class ToolsFragmentViewModel(
    private val dao: GodToolsDao,
    settings: Settings,
    private val syncService: GodToolsSyncService,
    private val downloadManager: GodToolsDownloadManager,
    savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * Falls back to Page.DEFAULT when the saved state holds no page argument.
     */
    private val page = savedState.get<Page>(ToolsFragment.ARG_PAGE) ?: Page.DEFAULT
    private val language = settings.primaryLanguage
    private val parallelLanguage = settings.parallelLanguage

    /**
     * The favorites page keeps only added tools, every other page keeps all of them, and each list
     * is ordered by defaultOrder.
     */
    val tools: LiveData<List<Tool>> = dao.getToolsFlowByTypeAndLanguage(page.toolTypes, language)
        .map { tools -> tools.filter { page != Page.FAVORITE_TOOLS || it.isAdded }.sortedBy { it.defaultOrder } }
        .asLiveData()

    val primaryLanguage: LiveData<Language?> =
        dao.getLanguagesFlow().map { languages -> languages.firstOrNull { it.code == language } }.asLiveData()

    // one query of each table serves every card
    private val attachments = dao.getAttachmentsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)
    /**
     * WhileSubscribed with a replay of one gives a late-bound card the latest list at once and
     * stops the query once no card observes.
     */
    private val translations = dao.getTranslationsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    fun banner(tool: Tool): LiveData<Attachment?> =
        attachments.map { attachments -> attachments.firstOrNull { it.id == tool.bannerId } }.asLiveData()

    fun primaryTranslation(tool: Tool) = translation(tool, language)

    fun parallelTranslation(tool: Tool) = translation(tool, parallelLanguage)

    /**
     * Progress is tracked for the primary language only.
     */
    fun downloadProgress(tool: Tool): LiveData<DownloadProgress?> = downloadManager.getDownloadProgressLiveData(tool.code, language)

    /**
     * A tool with no translation in that language gives null.
     */
    private fun translation(tool: Tool, locale: Locale?): LiveData<Translation?> = translations
        .map { translations -> translations.firstOrNull { it.toolCode == tool.code && it.languageCode == locale } }
        .asLiveData()

    val isSyncRunning = MutableLiveData(false)

    /**
     * Syncs with the content server; [isSyncRunning] holds while it runs.
     */
    fun refresh() {
        // Set before the launch so the spinner shows at once; it is cleared after syncContent
        // returns.
        isSyncRunning.value = true
        viewModelScope.launch {
            syncService.syncContent()
            isSyncRunning.value = false
        }
    }

    fun setFavorite(code: String, isFavorite: Boolean) {
        viewModelScope.launch { dao.updateToolFavorite(code, isFavorite) }
    }

    /**
     * Lessons appear only on the lessons page; any other page lists tracts, articles and CYOA
     * tools.
     */
    private val Page.toolTypes get() = when (this) {
        Page.LESSONS -> setOf(Tool.Type.LESSON)
        else -> setOf(Tool.Type.TRACT, Tool.Type.ARTICLE, Tool.Type.CYOA)
    }
}
