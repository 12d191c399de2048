/*
 * Implements the downloaded-files DAO on Room, with an insert and a delete for each of two entity
 * types, chosen by the argument's compile-time type. Every method runs in a write transaction
 * through performSuspending and passes its connection to the matching adapter.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity

@Suppress("LocalVariableName")
class DownloadedFilesDao_Impl(
    database: RoomDatabase
) : DownloadedFilesDao {
    val __db: RoomDatabase = database

    /**
     * Adapters are built once with the DAO and reused by every call rather than recreated for each
     * operation.
     */
    val __insertAdapterOfDownloadedFileEntity = InsertAdapter(16)
    val __insertAdapterOfDownloadedTranslationFileEntity
            = InsertAdapter(17)
    val __deleteAdapterOfDownloadedFileEntity = StatementBinder(4)
    val __deleteAdapterOfDownloadedTranslationFileEntity
            = StatementBinder(5)

    override suspend fun insert(entity: DownloadedFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDownloadedFileEntity.insert(_connection, entity)
        }

    override suspend fun insert(entity: DownloadedTranslationFileEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDownloadedTranslationFileEntity.insert(_connection, entity)
        }

    /**
     * handle acts on exactly the one entity given, unlike the list-based handleMultiple used for
     * attachments.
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
