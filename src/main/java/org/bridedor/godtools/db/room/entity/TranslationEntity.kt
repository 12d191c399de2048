/*
 * Translation row keyed by its given id; tool and locale must be passed, even as null.
 * Translation(TranslationEntity) copies every column except the three toolDetails ones.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

@Entity(tableName = "translations")
data class TranslationEntity(
    @PrimaryKey val id: Long,
    val tool: String?,
    val locale: Locale?,
    val version: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val tagline: String? = null,
    val toolDetailsConversationStarters: String? = null,
    val toolDetailsOutline: String? = null,
    val toolDetailsBibleReferences: String? = null,
    val manifestFileName: String? = null,
    val isDownloaded: Boolean = false,
)
