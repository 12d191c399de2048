/*
 * Implements TranslationsDao on Room; performSuspending's flags mark reads as read-only and run
 * writes inside a transaction. Writes reuse adapters built once per DAO and chosen by numeric ids,
 * while reads cast ToolsDaoImplLambda(28)'s result to a TranslationEntity list.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.partial.SyncTranslation

import androidx.room.EntityUpsertAdapter

class TranslationsDao_Impl(
    __db: RoomDatabase,
) : TranslationsDao {
    val __db: RoomDatabase = __db

    val __insertAdapterOfTranslationEntity: InsertAdapter = InsertAdapter(28)
    val __deleteAdapterOfTranslationEntity: StatementBinder = StatementBinder(12)
    /**
     * Room's upsert adapter first tries the insert from InsertAdapter(29). On a unique-key
     * conflict it runs StatementBinder(13), which rewrites the row with the same id and keeps its
     * isDownloaded value.
     */
    val __upsertAdapterOfSyncTranslationAsTranslationEntity: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter<Any>(InsertAdapter(29),
            StatementBinder(13),
        )

    @Suppress("UNCHECKED_CAST")
    override suspend fun getTranslations(): List<TranslationEntity> = performSuspending(__db, true, false) { _connection ->
        ToolsDaoImplLambda(28).invoke(_connection) as List<TranslationEntity>
    }

    /**
     * The flow reruns the query whenever the translations table is invalidated, so writes to that
     * table cause a new emission.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTranslationsFlow(): Flow<List<TranslationEntity>> = createFlow(__db, false, arrayOf("translations")) { _connection ->
        ToolsDaoImplLambda(28).invoke(_connection) as List<TranslationEntity>
    }

    override suspend fun insert(translation: TranslationEntity): Unit =
        performSuspending(__db, false, true, TranslationEntityWriteAction(this, translation, 0))

    override suspend fun upsert(translations: List<SyncTranslation>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfSyncTranslationAsTranslationEntity.upsert(_connection, translations)
    }

    override suspend fun markDownloaded(isDownloaded: Boolean, id: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE translations SET isDownloaded = ? WHERE id = ?")
        // The statement is closed in finally so it is released even when binding or step throws.
        try {
            _stmt.bindLong(1, if (isDownloaded) 1L else 0L)
            _stmt.bindLong(2, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
