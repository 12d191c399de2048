package org.bridedor.godtools.sync.tasks

import java.io.IOException
import org.bridedor.godtools.sync.api.GodToolsApi
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Sends each tool's pending shares to the content server, clearing them once sent.
 */
class ToolSyncTasks(private val dao: GodToolsDao, private val api: GodToolsApi) {
    /**
     * False when shares could not be sent; they stay pending for the next try.
     */
    suspend fun syncShares(): Boolean = try {
        dao.getTools().filter { it.totalShares > it.shares }.forEach {
            // For example, totalShares 12 and shares 9 send 3, and then 3 is recorded as sent. A
            // failed send stops the loop with that tool still pending.
            val pending = it.totalShares - it.shares
            api.sendShares(it.code, pending)
            dao.updateToolSharesSent(it.code, pending)
        }
        true
    } catch (e: IOException) {
        false
    }
}
