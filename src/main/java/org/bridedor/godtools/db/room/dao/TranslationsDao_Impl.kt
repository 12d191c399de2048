package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkTagDao_Impl$1`

import coil.request.RequestService

/**
 * Holds the write adapters for translations; each adapter's id selects its query and bindings.
 */
class TranslationsDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase = __db

    val __insertAdapterOfTranslationEntity: `WorkTagDao_Impl$1` = `WorkTagDao_Impl$1`(28)
    /**
     * Id 12 deletes by primary key `id` only.
     */
    val __deleteAdapterOfTranslationEntity: StatementBinder = StatementBinder(12)
    /**
     * The upsert pairs an insert adapter with the id-based full-row update binder (13).
     */
    val __upsertAdapterOfSyncTranslationAsTranslationEntity: RequestService =
        RequestService(
            24,
            `WorkTagDao_Impl$1`(29),
            StatementBinder(13),
        )
}
