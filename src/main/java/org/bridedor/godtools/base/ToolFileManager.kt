/*
 * Passes the context and the name "resources" to FileManager; Provider exposes an instance.
 */
package org.bridedor.godtools.base

import android.content.Context

class ToolFileManager(context: Context) : FileManager(context, "resources") {
    interface Provider {
        val fileManager: ToolFileManager
    }
}
