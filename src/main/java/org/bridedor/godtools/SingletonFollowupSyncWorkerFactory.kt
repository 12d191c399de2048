/*
 * Fulfils the androidx.hilt.work WorkerAssistedFactory contract. It builds a SyncFollowupWorker
 * from the Context and WorkerParameters given at run time, plus followupSyncTasks() read from the
 * singleton component on each create.
 */
package org.bridedor.godtools

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.bridedor.godtools.sync.work.SyncFollowupWorker

internal class SingletonFollowupSyncWorkerFactory(
    private val singletonImpl: DaggerGodToolsApplication_HiltComponents_SingletonC,
) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        return SyncFollowupWorker(context, parameters, singletonImpl.followupSyncTasks())
    }
}
