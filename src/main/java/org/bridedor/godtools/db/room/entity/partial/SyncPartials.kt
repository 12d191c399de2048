/*
 * Each class carries a subset of an entity's columns under the same property names, leaving the
 * rest out.
 */
package org.bridedor.godtools.db.room.entity.partial

import java.util.Locale
import org.bridedor.godtools.model.Tool

/**
 * Leaves out isDownloaded.
 */
class SyncAttachment(val id: Long, val tool: String?, val filename: String?, val sha256: String?)

/**
 * Leaves out isAdded.
 */
class SyncLanguage(val code: Locale, val name: String?, val isForcedName: Boolean, val apiId: Long?)

/**
 * Leaves out pendingShares, order, isFavorite, primaryLocale, parallelLocale, both progress fields
 * and changedFieldsStr; defaultLocale is nullable here but not in ToolEntity.
 */
class SyncTool(
    val apiId: Long?,
    val code: String,
    val type: Tool.Type,
    val name: String?,
    val category: String?,
    val description: String?,
    val shares: Int,
    val bannerId: Long?,
    val detailsBannerId: Long?,
    val detailsBannerAnimationId: Long?,
    val detailsBannerYoutubeVideoId: String?,
    val isScreenShareDisabled: Boolean,
    val defaultLocale: Locale?,
    val defaultOrder: Int,
    val metatoolCode: String?,
    val defaultVariantCode: String?,
    val isHidden: Boolean,
    val isSpotlight: Boolean,
)

/**
 * Leaves out isDownloaded.
 */
class SyncTranslation(
    val id: Long,
    val tool: String?,
    val locale: Locale?,
    val version: Int,
    val name: String?,
    val description: String?,
    val tagline: String?,
    val toolDetailsConversationStarters: String?,
    val toolDetailsOutline: String?,
    val toolDetailsBibleReferences: String?,
    val manifestFileName: String?,
)

/**
 * Leaves out delta.
 */
class SyncUserCounter(val name: String, val count: Int, val decayedCount: Double)

/**
 * Has the same fields as SyncUserCounter.
 */
class MigrationUserCounter(val name: String, val count: Int, val decayedCount: Double)

/**
 * Only isFavorite and changedFieldsStr can change after construction.
 */
class ToolFavorite(val code: String) {
    var isFavorite = false
    var changedFieldsStr = ""
}
