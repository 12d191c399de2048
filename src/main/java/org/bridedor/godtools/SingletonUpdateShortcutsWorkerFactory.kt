/*
 * Fulfils the WorkerAssistedFactory contract. It builds an UpdateShortcutsWorker from the runtime
 * Context and WorkerParameters, plus godToolsShortcutManager() fetched from the stored singleton
 * component on every create call.
 */
package org.bridedor.godtools

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.bridedor.godtools.shortcuts.UpdateShortcutsWorker

internal class SingletonUpdateShortcutsWorkerFactory(
    private val singletonImpl: DaggerGodToolsApplication_HiltComponents_SingletonC,
) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        return UpdateShortcutsWorker(context, parameters, singletonImpl.godToolsShortcutManager())
    }
}
