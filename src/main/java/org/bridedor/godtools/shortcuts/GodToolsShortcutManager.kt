/*
 * Keeps the launcher's dynamic shortcuts in step with the favourite tools. watchFavorites turns
 * each emission of the DAO's tool flow into the set of added tool codes. When that set differs
 * from the last one, it enqueues the unique work named updateShortcuts. UpdateShortcutsWorker then
 * calls refreshShortcuts, which rebuilds the whole list from the DAO and replaces the dynamic
 * shortcuts.
 */
package org.bridedor.godtools.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.work.WorkerParameters
import org.bridedor.godtools.base.tool.toolActivityIntent
import org.bridedor.godtools.sync.work.enqueue
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Keeps one dynamic launcher shortcut per favourite tool, which opens that tool.
 */
class GodToolsShortcutManager(private val context: Context, private val dao: GodToolsDao) {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * From now on, has the shortcuts updated whenever the favourite tools change.
     */
    fun watchFavorites() {
        // The first emission schedules work, and after that only a change in which codes are added
        // does; renaming or reordering favourites leaves the set equal and schedules nothing.
        dao.getToolsFlow().map { tools -> tools.filter { it.isAdded }.map { it.code }.toSet() }.distinctUntilChanged()
            .onEach { context.scheduleUpdateShortcutsWork() }
            .launchIn(scope)
    }

    suspend fun refreshShortcuts() {
        // Dynamic shortcuts need API 25 (N_MR1), so older devices return with nothing changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        val shortcuts = dao.getTools().filter { it.isAdded }.sortedBy { it.order }.mapNotNull { tool ->
            val intent = context.toolActivityIntent(tool.code, tool.type) ?: return@mapNotNull null
            ShortcutInfo.Builder(context, tool.code)
                .setShortLabel(tool.name ?: tool.code)
                .setIntent(intent.setAction(Intent.ACTION_VIEW))
                .build()
        }
        // Assigning dynamicShortcuts replaces the full set, so a tool removed from favourites
        // loses its shortcut and an empty list clears them all.
        context.getSystemService(ShortcutManager::class.java)?.dynamicShortcuts = shortcuts
    }
}

/**
 * Brings the dynamic shortcuts in line with the favourite tools.
 */
class UpdateShortcutsWorker(context: Context, params: WorkerParameters, private val shortcutManager: GodToolsShortcutManager) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        shortcutManager.refreshShortcuts()
        return Result.success()
    }
}

fun Context.scheduleUpdateShortcutsWork() = enqueue<UpdateShortcutsWorker>("updateShortcuts")
