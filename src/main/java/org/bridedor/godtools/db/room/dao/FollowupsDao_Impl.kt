/*
 * Stores follow-up records in the followups table. insert binds through one insert adapter,
 * getFollowups maps every row back to an entity, and delete removes one row by id. Locale travels
 * through LocaleConverter as a language tag and createdAt as epoch milliseconds, so reads rebuild
 * the same values to the millisecond.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import org.bridedor.godtools.db.room.converter.LocaleConverter
import org.bridedor.godtools.db.room.entity.FollowupEntity

@Suppress("LocalVariableName")
class FollowupsDao_Impl(
    database: RoomDatabase
) : FollowupsDao {
    val __db: RoomDatabase = database

    val __insertAdapterOfFollowupEntity = object : EntityInsertAdapter<FollowupEntity>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `followups` (`id`,`name`,`email`,`destination`,`language`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FollowupEntity) {
            statement.bindLong(1, entity.id ?: 0L)
            entity.name?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindText(3, entity.email)
            statement.bindLong(4, entity.destination)
            // The !! holds whenever language is non-null, since the converter returns null only
            // for a null locale; the language column is NOT NULL.
            statement.bindText(5, LocaleConverter.toString(entity.language)!!)
            // Any sub-millisecond part of the Instant is dropped here and is not restored on read.
            statement.bindLong(6, entity.createdAt.toEpochMilli())
        }
    }

    override suspend fun getFollowups(): List<FollowupEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM followups")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt, "email")
            val _columnIndexOfDestination = getColumnIndexOrThrow(_stmt, "destination")
            val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
            val _result = mutableListOf<FollowupEntity>()
            while (_stmt.step()) {
                _result += FollowupEntity(
                    destination = _stmt.getLong(_columnIndexOfDestination),
                    id = _stmt.getLong(_columnIndexOfId),
                    name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
                    email = _stmt.getText(_columnIndexOfEmail),
                    createdAt = Instant.ofEpochMilli(_stmt.getLong(_columnIndexOfCreatedAt)),
                    language = LocaleConverter.toLocale(_stmt.getText(_columnIndexOfLanguage))!!,
                )
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs as a write transaction; deleting an absent id changes nothing and throws nothing.
     */
    override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM followups WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    override suspend fun insert(followup: FollowupEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfFollowupEntity.insert(_connection, followup)
    }
}
