/*
 * Room row for one followup; id stays null until Room generates it on insert, and createdAt
 * defaults to the moment the object is built.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.util.Locale

@Entity(tableName = "followups")
data class FollowupEntity(
    val destination: Long,
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val name: String? = null,
    val email: String,
    val createdAt: Instant = Instant.now(),
    val language: Locale,
)
