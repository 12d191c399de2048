/*
 * Records translation and file pairs; the embedded key's filename and translationId columns form
 * the composite key, so each pair is stored once.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "downloadedTranslationFiles", primaryKeys = ["translationId", "filename"])
data class DownloadedTranslationFileEntity(@Embedded val key: Key) {
    data class Key(val filename: String, val translationId: Long)
}
