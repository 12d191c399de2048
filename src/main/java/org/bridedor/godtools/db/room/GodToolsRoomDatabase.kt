/*
 * Declares the Room database at version 1, with the eleven entity classes whose tables it manages
 * and the three converter objects applied to Locale, Uri and Date values. Callers reach data only
 * through the nine abstract DAO properties, which the implementing subclass supplies.
 * DATABASE_NAME is a shared constant that other code can read from the companion.
 */
package org.bridedor.godtools.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.bridedor.godtools.db.room.converter.DateConverter
import org.bridedor.godtools.db.room.converter.LocaleConverter
import org.bridedor.godtools.db.room.converter.UriConverter
import org.bridedor.godtools.db.room.dao.ArticlesDao
import org.bridedor.godtools.db.room.dao.AttachmentsDao
import org.bridedor.godtools.db.room.dao.DownloadedFilesDao
import org.bridedor.godtools.db.room.dao.FollowupsDao
import org.bridedor.godtools.db.room.dao.GlobalActivityDao
import org.bridedor.godtools.db.room.dao.LanguagesDao
import org.bridedor.godtools.db.room.dao.ToolsDao
import org.bridedor.godtools.db.room.dao.TrainingTipsDao
import org.bridedor.godtools.db.room.dao.TranslationsDao
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity
import org.bridedor.godtools.db.room.entity.FollowupEntity
import org.bridedor.godtools.db.room.entity.GlobalActivityEntity
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.LastSyncTimeEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TrainingTipEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.UserCounterEntity

/**
 * The version here and the number GodToolsRoomDatabase_Impl passes to RoomOpenDelegate are both 1,
 * so they must change together.
 */
@Database(
    version = 1,
    entities = [
        ToolEntity::class, TranslationEntity::class, LanguageEntity::class, AttachmentEntity::class,
        DownloadedFileEntity::class, DownloadedTranslationFileEntity::class, FollowupEntity::class,
        GlobalActivityEntity::class, TrainingTipEntity::class, UserCounterEntity::class, LastSyncTimeEntity::class,
    ],
)
/**
 * Registering the converters at database level puts them in scope for every entity and DAO of this
 * database; FollowupsDao_Impl and InsertAdapter also call LocaleConverter directly.
 */
@TypeConverters(LocaleConverter::class, UriConverter::class, DateConverter::class)
abstract class GodToolsRoomDatabase : RoomDatabase() {
    /**
     * Each DAO property is backed in GodToolsRoomDatabase_Impl by a lazily built instance, so
     * repeated reads return the same object.
     */
    abstract val toolsDao: ToolsDao
    abstract val translationsDao: TranslationsDao
    abstract val languagesDao: LanguagesDao
    abstract val attachmentsDao: AttachmentsDao
    abstract val downloadedFilesDao: DownloadedFilesDao
    abstract val followupsDao: FollowupsDao
    abstract val trainingTipsDao: TrainingTipsDao
    abstract val globalActivityDao: GlobalActivityDao
    abstract val articlesDao: ArticlesDao

    companion object {
        const val DATABASE_NAME = "godtools_db"
    }
}
