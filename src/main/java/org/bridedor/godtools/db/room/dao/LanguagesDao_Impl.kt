/*
 * Implements LanguagesDao over a RoomDatabase. Reads go through performSuspending as read-only
 * work outside a transaction, and inserts go through __insertAdapterOfLanguageEntity inside a
 * write transaction.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.db.room.entity.LanguageEntity

@Suppress("LocalVariableName")
class LanguagesDao_Impl(
    database: RoomDatabase
) : LanguagesDao {
    val __db: RoomDatabase = database

    val __insertAdapterOfLanguageEntity = InsertAdapter(30)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getLanguages(): List<LanguageEntity> = performSuspending(__db, true, false) { _connection ->
        ToolsDaoImplLambda(21).invoke(_connection) as List<LanguageEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLanguagesFlow(): Flow<List<LanguageEntity>> = createFlow(__db, false, arrayOf("languages")) { _connection ->
        ToolsDaoImplLambda(23).invoke(_connection) as List<LanguageEntity>
    }

    /**
     * Because the insert runs in a transaction, an exception part way through rolls back the whole
     * list.
     */
    override suspend fun insert(languages: List<LanguageEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLanguageEntity.insert(_connection, languages)
        }
}
