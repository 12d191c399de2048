/*
 * Records one row per filename, the name itself being the primary key.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloadedFiles")
data class DownloadedFileEntity(@PrimaryKey val filename: String)
