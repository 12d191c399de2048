package org.bridedor.godtools.download.manager

import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Translation
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Stores the files of translations and attachments through the [ToolFileManager] and records them
 * as downloaded in storage.
 */
class GodToolsDownloadManager(private val dao: GodToolsDao, private val fileManager: ToolFileManager) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Adds the tool to the user's favorites, whose content is kept on the device.
     */
    fun pinToolAsync(code: String) = scope.launch { dao.updateToolFavorite(code, true) }

    fun unpinToolAsync(code: String) = scope.launch { dao.updateToolFavorite(code, false) }

    suspend fun importTranslation(translation: Translation, zip: InputStream) {
        val filenames = withContext(Dispatchers.IO) {
            ZipInputStream(zip).use { entries ->
                generateSequence { entries.nextEntry }.filterNot { it.isDirectory }.map { entry ->
                    val filename = entry.name.substringAfterLast('/')
                    fileManager.getFile(filename).outputStream().use { entries.copyTo(it) }
                    filename
                }.toList()
            }
        }
        dao.markTranslationDownloaded(translation, filenames)
    }

    suspend fun importAttachment(attachment: Attachment, data: InputStream) {
        val filename = attachment.filename ?: return
        withContext(Dispatchers.IO) { data.use { input -> fileManager.getFile(filename).outputStream().use { input.copyTo(it) } } }
        dao.markAttachmentDownloaded(attachment, filename)
    }
}
