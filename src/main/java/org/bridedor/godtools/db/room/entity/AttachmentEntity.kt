/*
 * Room row for an attachment, keyed by a supplied id; all other columns are optional and
 * isDownloaded starts false.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "attachments")
data class AttachmentEntity(
    @PrimaryKey val id: Long,
    val tool: String? = null,
    val filename: String? = null,
    val sha256: String? = null,
    val isDownloaded: Boolean = false,
)
