package org.bridedor.godtools.init.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.bridedor.godtools.init.content.task.Tasks

/**
 * An eager singleton: once created, it imports the bundled content off the main thread.
 */
class InitialContentImporter(private val tasks: Tasks) {
    /**
     * Starts as soon as the object is built. The job is internal, so code in this module can wait
     * for the import.
     */
    internal val job = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { tasks.importBundledContent() }
}
