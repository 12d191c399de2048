/*
 * Fulfils the WorkerAssistedFactory contract. It builds a SyncToolSharesWorker from the runtime
 * Context and WorkerParameters, plus toolSyncTasks() fetched from the stored singleton component
 * every time create runs.
 */
package org.bridedor.godtools

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.bridedor.godtools.sync.work.SyncToolSharesWorker

internal class SingletonToolSharesSyncWorkerFactory(
    private val singletonImpl: DaggerGodToolsApplication_HiltComponents_SingletonC,
) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        return SyncToolSharesWorker(context, parameters, singletonImpl.toolSyncTasks())
    }
}
