/*
 * Keeps global activity rows keyed by id. insertOrReplace writes an entity under its own id and
 * replaces any row with that id. getGlobalActivityFlow watches global_activity and emits the row
 * with id 1, or null when that row is absent. Counts are Ints widened to Long when bound and
 * narrowed back to Int when read.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.db.room.entity.GlobalActivityEntity

@Suppress("LocalVariableName")
class GlobalActivityDao_Impl(
    database: RoomDatabase
) : GlobalActivityDao {
    val __db: RoomDatabase = database

    val __insertAdapterOfGlobalActivityEntity = object : EntityInsertAdapter<GlobalActivityEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `global_activity` (`id`,`users`,`countries`,`launches`,`gospelPresentations`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: GlobalActivityEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.users.toLong())
            statement.bindLong(3, entity.countries.toLong())
            statement.bindLong(4, entity.launches.toLong())
            statement.bindLong(5, entity.gospelPresentations.toLong())
        }
    }

    /**
     * Re-queries on every write to global_activity, so each insertOrReplace leads to a new query
     * run.
     */
    override fun getGlobalActivityFlow(): Flow<GlobalActivityEntity?> =
        createFlow(__db, false, arrayOf("global_activity")) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM global_activity WHERE id = 1")
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUsers = getColumnIndexOrThrow(_stmt, "users")
                val _columnIndexOfCountries = getColumnIndexOrThrow(_stmt, "countries")
                val _columnIndexOfLaunches = getColumnIndexOrThrow(_stmt, "launches")
                val _columnIndexOfGospelPresentations = getColumnIndexOrThrow(_stmt, "gospelPresentations")
                if (_stmt.step()) {
                    GlobalActivityEntity(
                        users = _stmt.getLong(_columnIndexOfUsers).toInt(),
                        countries = _stmt.getLong(_columnIndexOfCountries).toInt(),
                        launches = _stmt.getLong(_columnIndexOfLaunches).toInt(),
                        gospelPresentations = _stmt.getLong(_columnIndexOfGospelPresentations).toInt(),
                    ).also { it.id = _stmt.getLong(_columnIndexOfId).toInt() }
                } else {
                    // An empty result yields null rather than an exception.
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    override suspend fun insertOrReplace(activity: GlobalActivityEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfGlobalActivityEntity.insert(_connection, activity)
    }
}
