/*
 * Implements the attachments DAO on a Room database. Every method goes through performSuspending
 * or createFlow on __db, which hands a connection to a prebuilt adapter, a ToolsDaoImplLambda
 * query or a hand-prepared statement. Writes pass readOnly false and inTransaction true, while the
 * one-shot read passes readOnly true and runs without a transaction.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityUpsertAdapter
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.partial.SyncAttachment

@Suppress("LocalVariableName")
class AttachmentsDao_Impl(
    database: RoomDatabase
) : AttachmentsDao {
    val __db: RoomDatabase = database

    val __insertAdapterOfAttachmentEntity = InsertAdapter(14)
    val __deleteAdapterOfAttachmentEntity = StatementBinder(2)
    /**
     * Room's upsert adapter inserts each entity. When the insert hits a unique-constraint
     * conflict, it updates the existing row instead.
     */
    val __upsertAdapterOfSyncAttachmentAsAttachmentEntity
            = EntityUpsertAdapter<Any>(InsertAdapter(15),
        StatementBinder(3)
    )

    override suspend fun upsert(
        values: List<SyncAttachment>
    ): Unit = performSuspending(__db, false, true) { connection ->
        __upsertAdapterOfSyncAttachmentAsAttachmentEntity.upsert(connection, values)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAttachments(): List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
        ToolsDaoImplLambda(14).invoke(_connection) as List<AttachmentEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAttachmentsFlow(): Flow<List<AttachmentEntity>> = createFlow(__db, false, arrayOf("attachments")) { _connection ->
        ToolsDaoImplLambda(15).invoke(_connection) as List<AttachmentEntity>
    }

    override suspend fun insert(attachments: List<AttachmentEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAttachmentEntity.insert(_connection, attachments)
        }

    suspend fun delete(attachments: List<AttachmentEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfAttachmentEntity.handleMultiple(_connection, attachments)
        }

    /**
     * SQLite has no boolean type, so isDownloaded is bound as 1 or 0. For example,
     * markDownloaded(true, 5) sets isDownloaded to 1 on the row whose id is 5, and an id with no
     * matching row updates nothing.
     */
    override suspend fun markDownloaded(
        isDownloaded: Boolean,
        id: Long
    ): Unit = performSuspending(__db, false, true)
    { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE attachments SET isDownloaded = ? WHERE id = ?")
        try {
            var _argIndex = 1
            val _tmp: Int = if (isDownloaded) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
