/*
 * Stores training tips in Room: upsert writes one tip through __upsertAdapterOfTrainingTipEntity,
 * and isTipCompleteFlow watches one tip's completion state. The upsert adapter pairs an INSERT
 * with an UPDATE keyed on the three primary key columns, so writing a tip that already exists
 * changes its flags instead of failing. Locales become text through LocaleConverter in both the
 * writes and the read, so both sides must produce the same form for a key to match.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.db.room.converter.LocaleConverter
import org.bridedor.godtools.db.room.entity.TrainingTipEntity

@Suppress("LocalVariableName")
class TrainingTipsDao_Impl(
    database: RoomDatabase
) : TrainingTipsDao {
    val __db: RoomDatabase = database

    /**
     * EntityUpsertAdapter tries the insert first and runs the update only when the insert hits a
     * unique-key conflict.
     */
    val __upsertAdapterOfTrainingTipEntity = EntityUpsertAdapter<TrainingTipEntity>(
        object : EntityInsertAdapter<TrainingTipEntity>() {
            override fun createQuery(): String =
                "INSERT INTO `training_tips` (`tool`,`tipId`,`locale`,`isCompleted`,`isNew`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: TrainingTipEntity) {
                statement.bindText(1, entity.key.tool)
                statement.bindText(2, entity.key.tipId)
                // The !! makes a null from LocaleConverter throw before anything is written.
                statement.bindText(3, LocaleConverter.toString(entity.key.locale)!!)
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, if (entity.isCompleted) 1L else 0L)
                statement.bindLong(5, if (entity.isNew) 1L else 0L)
            }
        },
        object : EntityDeleteOrUpdateAdapter<TrainingTipEntity>() {
            override fun createQuery(): String =
                "UPDATE `training_tips` SET `tool` = ?,`tipId` = ?,`locale` = ?,`isCompleted` = ?,`isNew` = ? WHERE `tool` = ? AND `locale` = ? AND `tipId` = ?"

            override fun bind(statement: SQLiteStatement, entity: TrainingTipEntity) {
                statement.bindText(1, entity.key.tool)
                statement.bindText(2, entity.key.tipId)
                statement.bindText(3, LocaleConverter.toString(entity.key.locale)!!)
                statement.bindLong(4, if (entity.isCompleted) 1L else 0L)
                statement.bindLong(5, if (entity.isNew) 1L else 0L)
                // Binds 6 to 8 follow the WHERE clause order tool, locale, tipId, not the SET
                // order, so swapping them would look up the wrong key.
                statement.bindText(6, entity.key.tool)
                statement.bindText(7, LocaleConverter.toString(entity.key.locale)!!)
                statement.bindText(8, entity.key.tipId)
            }
        },
    )

    override fun isTipCompleteFlow(tool: String, locale: Locale, tipId: String): Flow<Boolean> =
        createFlow(__db, false, arrayOf("training_tips")) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT isCompleted FROM training_tips WHERE tool = ? AND locale = ? AND tipId = ?"
            )
            try {
                _stmt.bindText(1, tool)
                _stmt.bindText(2, LocaleConverter.toString(locale)!!)
                _stmt.bindText(3, tipId)
                // With no matching row step() is false and the flow emits false; otherwise a
                // stored 1 gives true and 0 gives false.
                _stmt.step() && _stmt.getLong(0) != 0L
            } finally {
                // Closing in finally releases the statement even when a bind throws.
                _stmt.close()
            }
        }

    override suspend fun upsert(tip: TrainingTipEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfTrainingTipEntity.upsert(_connection, tip)
    }
}
