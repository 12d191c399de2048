/*
 * Room row for a language keyed by its Locale, one row per locale; apiId is null when not given.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

@Entity(tableName = "languages")
data class LanguageEntity(
    @PrimaryKey val code: Locale,
    val name: String? = null,
    val isForcedName: Boolean = false,
    val isAdded: Boolean = false,
    val apiId: Long? = null,
)
