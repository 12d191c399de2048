package org.bridedor.godtools.sync.tasks

import java.io.IOException
import org.bridedor.godtools.sync.api.GodToolsApi
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Sends the stored followups to the content server, removing each once it is sent.
 */
class FollowupSyncTasks(private val dao: GodToolsDao, private val api: GodToolsApi) {
    /**
     * False when a followup could not be sent; it stays stored for the next try.
     */
    suspend fun syncFollowups(): Boolean = try {
        // Each followup is deleted only after its own send succeeds. The first failure stops the
        // loop, so it and every later one stay stored, while earlier ones are already gone.
        dao.getFollowups().forEach {
            api.sendFollowup(it.name, it.email, it.destination, it.language)
            dao.deleteFollowup(it.id!!)
        }
        true
    } catch (e: IOException) {
        false
    }
}
