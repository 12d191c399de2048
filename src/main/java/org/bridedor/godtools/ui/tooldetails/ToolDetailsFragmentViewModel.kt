/*
 * Turns the DAO's whole-table flows into LiveData for one tool, picked by the code from saved
 * state and by the primary language read at creation. Each flow is filtered to that code, and the
 * shared translations flow feeds both the primary translation and the language list.
 */
package org.bridedor.godtools.ui.tooldetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.fenvivex.godtools.android.db.GodToolsDao
import java.util.Locale

/**
 * One tool's details: the tool, its banner, its translation and manifest, its download progress
 * and its languages.
 */
class ToolDetailsFragmentViewModel(
    dao: GodToolsDao,
    manifestManager: ManifestManager,
    settings: Settings,
    downloadManager: GodToolsDownloadManager,
    savedState: SavedStateHandle,
) : ViewModel() {
    private val code = savedState.get<String>(ToolDetailsFragment.ARG_TOOL).orEmpty()
    /**
     * Read once, so a later change of primary language leaves this view model on the old one.
     */
    private val language = settings.primaryLanguage

    private val toolFlow = dao.getToolsFlow().map { tools -> tools.firstOrNull { it.code == code } }
    val tool: LiveData<Tool?> = toolFlow.asLiveData()
    /**
     * Recomputed whenever either the tools or the attachments emit.
     */
    val banner: LiveData<Attachment?> = combine(toolFlow, dao.getAttachmentsFlow()) { tool, attachments ->
        attachments.firstOrNull { it.id == tool?.bannerId }
    }.asLiveData()
    private val translations = dao.getTranslationsFlow().map { translations -> translations.filter { it.toolCode == code } }
    val primaryTranslation: LiveData<Translation?> =
        translations.map { translations -> translations.firstOrNull { it.languageCode == language } }.asLiveData()
    val parallelTranslation: LiveData<Translation?> = MutableLiveData(null)
    val downloadProgress: LiveData<DownloadProgress?> = downloadManager.getDownloadProgressLiveData(code, language)
    /**
     * Fetched once in a coroutine when first observed; later manifest changes are not followed.
     */
    val manifest = liveData { emit(manifestManager.getLatestPublishedManifest(code, language)) }
    /**
     * Null codes are dropped and duplicates removed in first-seen order; for example, en, fr, en
     * gives [en, fr].
     */
    val languages: LiveData<List<Locale>> =
        translations.map { translations -> translations.mapNotNull { it.languageCode }.distinct() }.asLiveData()
}
