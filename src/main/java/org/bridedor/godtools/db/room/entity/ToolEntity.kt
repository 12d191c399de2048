/*
 * Room row for a tool keyed by its code. Tool(ToolEntity) reads it, mapping isFavorite to isAdded
 * and detailsBannerYoutubeVideoId to overviewVideo.
 */
package org.bridedor.godtools.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale
import org.bridedor.godtools.model.Tool

/**
 * order defaults to Int.MAX_VALUE, the same default Tool uses; changedFieldsStr is stored in a
 * column named changedFields, and defaultLocale falls back to English.
 */
@Entity(tableName = "tools")
data class ToolEntity(
    @PrimaryKey val code: String,
    val type: Tool.Type,
    val name: String? = null,
    val category: String? = null,
    val description: String? = null,
    val shares: Int = 0,
    val pendingShares: Int = 0,
    val bannerId: Long? = null,
    val detailsBannerId: Long? = null,
    val detailsBannerAnimationId: Long? = null,
    val detailsBannerYoutubeVideoId: String? = null,
    val isScreenShareDisabled: Boolean = false,
    val defaultLocale: Locale = Locale.ENGLISH,
    val defaultOrder: Int = 0,
    val order: Int = Int.MAX_VALUE,
    val metatoolCode: String? = null,
    val defaultVariantCode: String? = null,
    val isFavorite: Boolean = false,
    val isHidden: Boolean = false,
    val isSpotlight: Boolean = false,
    val primaryLocale: Locale? = null,
    val parallelLocale: Locale? = null,
    @ColumnInfo(name = "changedFields") val changedFieldsStr: String = "",
    val progress: Double? = null,
    val progressLastPageId: String? = null,
    val apiId: Long? = null,
)
