package org.bridedor.godtools.base.tool.activity

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import java.util.Locale
import org.bridedor.godtools.activity.BasePlatformActivity
import org.bridedor.godtools.base.tool.EXTRA_LANGUAGES
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.model.Tool
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Base of the screens that show a tool: the tool and languages it was started with, and the
 * state of its content.
 */
abstract class BaseToolActivity<B : ViewBinding> : BasePlatformActivity<B>() {
    enum class ToolState { LOADING, LOADED, NOT_FOUND, INVALID_TYPE, OFFLINE }

    val toolState = MutableLiveData(ToolState.LOADING)
    val loadingProgress = MutableLiveData<DownloadProgress?>(null)

    protected val tool: String? get() = intent.getStringExtra(EXTRA_TOOL)

    /**
     * The stored tool this screen was started with, when it is of [type]; otherwise null, with the
     * missing state set.
     */
    protected suspend fun findTool(dao: GodToolsDao, type: Tool.Type): Tool? {
        val tool = dao.getTools().firstOrNull { it.code == this.tool }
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
