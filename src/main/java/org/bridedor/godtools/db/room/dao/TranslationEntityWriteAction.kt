/*
 * Wraps one TranslationEntity write as a connection callback that performSuspending can run
 * directly, leaving the SQL work to the DAO's adapters.
 */
package org.bridedor.godtools.db.room.dao

import androidx.sqlite.SQLiteConnection

import org.bridedor.godtools.db.room.entity.TranslationEntity

// Inserts (classId 0) or deletes the translation entity on the given connection.
class TranslationEntityWriteAction(
    val dao: TranslationsDao_Impl,
    val entity: TranslationEntity,
    val classId: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (classId) {
            0 -> {
                dao.__insertAdapterOfTranslationEntity.insert(connection, entity)
            }
            else -> {
                // Any classId but 0 deletes, through StatementBinder case 12, which matches the
                // row by id.
                dao.__deleteAdapterOfTranslationEntity.handle(connection, entity)
            }
        }
    }
}
