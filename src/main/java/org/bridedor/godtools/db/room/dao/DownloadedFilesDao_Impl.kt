package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity

/**
 * Every method here runs its single adapter call as one writable transaction on the database
 * passed in.
 */
@Suppress("LocalVariableName")
class DownloadedFilesDao_Impl(
    database: RoomDatabase
) {
    val __db: RoomDatabase = database

    val __insertAdapterOfDownloadedFileEntity = `WorkTagDao_Impl$1`(16)
    val __insertAdapterOfDownloadedTranslationFileEntity
            = `WorkTagDao_Impl$1`(17)
    val __deleteAdapterOfDownloadedFileEntity = DeleteAdapter(4)
    val __deleteAdapterOfDownloadedTranslationFileEntity
            = DeleteAdapter(5)

    /**
     * Each entity type has its own insert and delete overloads, and every one handles a single
     * entity per call.
     */
    suspend fun insert(entity: DownloadedFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDownloadedFileEntity.insert(_connection, entity)
        }

    suspend fun insert(entity: DownloadedTranslationFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDownloadedTranslationFileEntity.insert(_connection, entity)
        }

    /**
     * Deleting an entity whose row is not present changes nothing.
     */
    suspend fun delete(entity: DownloadedFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfDownloadedFileEntity.handle(_connection, entity)
        }

    suspend fun delete(entity: DownloadedTranslationFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfDownloadedTranslationFileEntity.handle(_connection, entity)
        }
}
