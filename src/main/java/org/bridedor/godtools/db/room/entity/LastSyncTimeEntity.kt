/*
 * Stores one time per id, defaulting to 0.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_sync_times")
data class LastSyncTimeEntity(@PrimaryKey val id: String, val time: Long = 0)
