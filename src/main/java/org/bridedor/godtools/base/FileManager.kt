package org.bridedor.godtools.base

import android.content.Context
import java.io.File

/**
 * Keeps files in one named folder of the app's private storage.
 */
open class FileManager(private val context: Context, private val dirName: String) {
    /**
     * mkdirs runs on every read, so the folder exists again even if it was deleted in the
     * meantime.
     */
    val dir get() = File(context.filesDir, dirName).also { it.mkdirs() }

    fun getFile(filename: String) = File(dir, filename)
}
