package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import coil.request.RequestService
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.SyncAttachmentEntity

@Suppress("LocalVariableName")
class AttachmentsDao_Impl(
    database: RoomDatabase
) {
    val __db: RoomDatabase = database

    val __insertAdapterOfAttachmentEntity = `WorkTagDao_Impl$1`(14)
    val __deleteAdapterOfAttachmentEntity = DeleteAdapter(2)
    val __upsertAdapterOfSyncAttachmentAsAttachmentEntity
            = RequestService(
        24,
        `WorkTagDao_Impl$1`(15),
        DeleteAdapter(3)
    )

    /**
     * Each call runs as one writable transaction, so a failure partway through a list leaves no
     * rows changed.
     */
    suspend fun upsert(
        values: List<SyncAttachmentEntity>
    ): Unit = performSuspending(__db, false, true) { connection ->
        __upsertAdapterOfSyncAttachmentAsAttachmentEntity.upsert(connection, values)
    }

    suspend fun insert(entity: List<AttachmentEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfAttachmentEntity.insert(_connection, entity)
        }

    suspend fun delete(entity: List<AttachmentEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfAttachmentEntity.handleMultiple(_connection, entity)
        }

    /**
     * Sets the flag on one row only. An id that matches no row changes nothing and raises no
     * error.
     */
    suspend fun markDownloaded(
        isDownloaded: Boolean,
        id: Long
    ): Unit = performSuspending(__db, false, true)
    { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE attachments SET isDownloaded = ? WHERE id = ?")
        try {
            // SQLite bind indexes start at 1, following the order of the ? marks in the statement.
            var _argIndex = 1
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            val _tmp: Int = if (isDownloaded) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            // The statement is closed even when binding or stepping throws, so it cannot outlive
            // the connection.
            _stmt.close()
        }
    }
}
