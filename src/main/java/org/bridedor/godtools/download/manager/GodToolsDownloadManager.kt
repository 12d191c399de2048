package org.bridedor.godtools.download.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.io.FilterInputStream
import java.io.InputStream
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Translation
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Stores the files of translations and attachments through the [ToolFileManager] and records them
 * as downloaded in storage, keeping the progress of each translation download while it runs.
 */
class GodToolsDownloadManager(private val dao: GodToolsDao, private val fileManager: ToolFileManager) {
    /**
     * With a SupervisorJob, one failed pin or unpin does not cancel the scope's other jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds one entry per tool and locale, only while its import runs.
     */
    private val downloadProgress = MutableStateFlow(emptyMap<Pair<String, Locale>, DownloadProgress>())

    /**
     * Adds the tool to the user's favorites, whose content is kept on the device.
     */
    fun pinToolAsync(code: String) = scope.launch { dao.updateToolFavorite(code, true) }

    fun unpinToolAsync(code: String) = scope.launch { dao.updateToolFavorite(code, false) }

    /**
     * The progress of the download of [tool]'s translation in [locale]; null while none runs.
     */
    fun getDownloadProgressLiveData(tool: String, locale: Locale): LiveData<DownloadProgress?> =
        downloadProgress.map { it[tool to locale] }.distinctUntilChanged().asLiveData()

    /**
     * Stores the files of [zip], an archive of [length] bytes (unknown when not above 0).
     */
    suspend fun importTranslation(translation: Translation, zip: InputStream, length: Long = -1) {
        // Null when the tool code or language is missing; the import still runs, but no progress
        // is published.
        val key = translation.toolCode?.let { tool -> translation.languageCode?.let { tool to it } }
        // Clamps to the Int range, e.g. -1 becomes 0 (indeterminate) and 5,000,000,000 becomes
        // Int.MAX_VALUE.
        val max = length.coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        fun progress(bytes: Int) = key?.let { key -> downloadProgress.update { it + (key to DownloadProgress(bytes, max)) } }
        // Publishes 0 before any read so the bar shows from the start.
        progress(0)
        // Counts the archive bytes read, not the size of the extracted files.
        val counted = object : FilterInputStream(zip) {
            var bytes = 0

            // read() returns -1 at the end of the stream, which is not a byte.
            override fun read() = super.read().also { if (it >= 0) count(1) }

            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, len).also { count(it) }

            private fun count(read: Int) {
                // -1 at the end of the stream and 0 for an empty read leave the count unchanged.
                if (read <= 0) return
                bytes += read
                progress(bytes)
            }
        }
        try {
            val filenames = withContext(Dispatchers.IO) {
                // Closing the ZipInputStream also closes counted and, through it, zip.
                ZipInputStream(counted).use { entries ->
                    generateSequence { entries.nextEntry }.filterNot { it.isDirectory }.map { entry ->
                        val filename = entry.name.substringAfterLast('/')
                        // copyTo reads only up to the end of the current entry.
                        fileManager.getFile(filename).outputStream().use { entries.copyTo(it) }
                        filename
                    }.toList()
                }
            }
            // Reached only after every file is written; an exception skips the marking.
            dao.markTranslationDownloaded(translation, filenames)
        } finally {
            // Runs on success and on failure, so the progress for this key turns back to null.
            key?.let { key -> downloadProgress.update { it - key } }
        }
    }

    suspend fun importAttachment(attachment: Attachment, data: InputStream) {
        // Without a filename, nothing is stored or marked.
        val filename = attachment.filename ?: return
        // The data stream is closed once copied.
        withContext(Dispatchers.IO) { data.use { input -> fileManager.getFile(filename).outputStream().use { input.copyTo(it) } } }
        // Marked only after the file is fully written.
        dao.markAttachmentDownloaded(attachment, filename)
    }
}
