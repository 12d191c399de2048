package org.bridedor.godtools.base.tool.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import java.util.Locale
import org.bridedor.godtools.activity.BasePlatformActivity
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Tool
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Base of the screens that show a tool: the tool and languages it was started with, and the
 * state of its content.
 */
abstract class BaseToolActivity<B : ViewBinding> : BasePlatformActivity<B>() {
    enum class ToolState { LOADING, LOADED, NOT_FOUND, INVALID_TYPE, OFFLINE }

    val toolState = MutableLiveData(ToolState.LOADING)
    val loadingProgress = MediatorLiveData<DownloadProgress?>(null)
    private var downloads = emptyList<LiveData<DownloadProgress?>>()

    /**
     * Shows in [loadingProgress] the progress of the downloads of [tool]'s translations in [locales].
     */
    protected fun showDownloadProgress(downloadManager: GodToolsDownloadManager, tool: String, locales: List<Locale>) {
        // Old sources go first, so progress of locales no longer asked for stops feeding in.
        downloads.forEach { loadingProgress.removeSource(it) }
        downloads = locales.map { downloadManager.getDownloadProgressLiveData(tool, it) }
        downloads.forEach { download ->
            loadingProgress.addSource(download) { loadingProgress.value = downloads.firstNotNullOfOrNull { it.value } }
        }
    }

    protected val tool: String? get() = intent.getStringExtra(EXTRA_TOOL)

    /**
     * The stored tool this screen was started with, when it is of [type]; otherwise null, with the
     * missing state set.
     */
    protected suspend fun findTool(dao: GodToolsDao, type: Tool.Type): Tool? {
        val tool = dao.getTools().firstOrNull { it.code == this.tool }
        // toolState is set only on a miss; a match returns before the assignment and leaves the
        // state as it was.
        toolState.value = when {
            tool == null -> ToolState.NOT_FOUND
            tool.type != type -> ToolState.INVALID_TYPE
            else -> return tool
        }
        return null
    }
    protected val languages: List<Locale>
        get() = intent.getStringArrayExtra(EXTRA_LANGUAGES).orEmpty().map { Locale.forLanguageTag(it) }
}
