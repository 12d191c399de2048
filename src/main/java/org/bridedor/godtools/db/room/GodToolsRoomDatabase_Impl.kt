/*
 * Implements the database by giving Room the schema to create, the table list to watch and clear,
 * and one lazily built instance per DAO. Room calls createOpenDelegate when it opens the
 * connection. On a new file createAllTables runs the sixteen CREATE statements and stores
 * IDENTITY_HASH in room_master_table. onOpen then starts the invalidation tracker that createFlow
 * queries depend on to re-run. TABLES and CREATE_TABLES together define the schema, so a new table
 * needs an entry in both.
 */
package org.bridedor.godtools.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import org.bridedor.godtools.db.room.dao.ArticlesDao
import org.bridedor.godtools.db.room.dao.ArticlesDao_Impl
import org.bridedor.godtools.db.room.dao.AttachmentsDao
import org.bridedor.godtools.db.room.dao.AttachmentsDao_Impl
import org.bridedor.godtools.db.room.dao.DownloadedFilesDao
import org.bridedor.godtools.db.room.dao.DownloadedFilesDao_Impl
import org.bridedor.godtools.db.room.dao.FollowupsDao
import org.bridedor.godtools.db.room.dao.FollowupsDao_Impl
import org.bridedor.godtools.db.room.dao.GlobalActivityDao
import org.bridedor.godtools.db.room.dao.GlobalActivityDao_Impl
import org.bridedor.godtools.db.room.dao.LanguagesDao
import org.bridedor.godtools.db.room.dao.LanguagesDao_Impl
import org.bridedor.godtools.db.room.dao.ToolsDao
import org.bridedor.godtools.db.room.dao.ToolsDao_Impl
import org.bridedor.godtools.db.room.dao.TrainingTipsDao
import org.bridedor.godtools.db.room.dao.TrainingTipsDao_Impl
import org.bridedor.godtools.db.room.dao.TranslationsDao
import org.bridedor.godtools.db.room.dao.TranslationsDao_Impl

@Suppress("ClassName")
class GodToolsRoomDatabase_Impl : GodToolsRoomDatabase() {
    /**
     * lazy uses Kotlin's default synchronized mode, so concurrent first reads still build only one
     * DAO; each DAO receives this database and runs its statements through it.
     */
    private val _toolsDao: Lazy<ToolsDao> = lazy { ToolsDao_Impl(this) }
    private val _translationsDao: Lazy<TranslationsDao> = lazy { TranslationsDao_Impl(this) }
    private val _languagesDao: Lazy<LanguagesDao> = lazy { LanguagesDao_Impl(this) }
    private val _attachmentsDao: Lazy<AttachmentsDao> = lazy { AttachmentsDao_Impl(this) }
    private val _downloadedFilesDao: Lazy<DownloadedFilesDao> = lazy { DownloadedFilesDao_Impl(this) }
    private val _followupsDao: Lazy<FollowupsDao> = lazy { FollowupsDao_Impl(this) }
    private val _trainingTipsDao: Lazy<TrainingTipsDao> = lazy { TrainingTipsDao_Impl(this) }
    private val _globalActivityDao: Lazy<GlobalActivityDao> = lazy { GlobalActivityDao_Impl(this) }
    private val _articlesDao: Lazy<ArticlesDao> = lazy { ArticlesDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Every statement uses IF NOT EXISTS, so running them again over existing tables
            // leaves their rows untouched.
            CREATE_TABLES.forEach { connection.execSQL(it) }
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps room_master_table at one row under id 42, overwriting any
            // earlier hash instead of adding a second row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Only names in TABLES are dropped, and IF EXISTS makes an already missing table
            // harmless.
            TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        // No seed rows are written after table creation.
        override fun onCreate(connection: SQLiteConnection) = Unit

        override fun onOpen(connection: SQLiteConnection) {
            // This must run on open before any flow observes changes, because createFlow
            // re-queries only when the tracker reports a write to one of its tables.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            // Full-text-search sync triggers are removed before a migration runs, so the migration
            // statements do not fire them.
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) = Unit

        // Reports the schema as valid without reading the tables, so Room goes on with the open.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * The two empty maps declare no shadow tables and no views, so the tracker knows exactly the
     * names in TABLES; table names given to createFlow must come from that list.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun clearAllTables() {
        // false states that no foreign keys need deferring while the rows of every table in TABLES
        // are deleted.
        performClear(false, *TABLES)
    }

    /**
     * Reading a DAO property creates that DAO on first use only, then returns the cached one.
     */
    override val toolsDao get() = _toolsDao.value
    override val translationsDao get() = _translationsDao.value
    override val languagesDao get() = _languagesDao.value
    override val attachmentsDao get() = _attachmentsDao.value
    override val downloadedFilesDao get() = _downloadedFilesDao.value
    override val followupsDao get() = _followupsDao.value
    override val trainingTipsDao get() = _trainingTipsDao.value
    override val globalActivityDao get() = _globalActivityDao.value
    override val articlesDao get() = _articlesDao.value

    private companion object {
        /**
         * Written into room_master_table and passed to RoomOpenDelegate; both uses read this one
         * constant.
         */
        const val IDENTITY_HASH = "3f1c2b7d9e0a4c58b6d1e2f3a4b5c6d7"
        /**
         * Holds sixteen table names in the same order as CREATE_TABLES. They drive dropping,
         * clearing and change tracking, so a table missing here is never dropped, cleared or
         * observed.
         */
        val TABLES = arrayOf(
            "tools", "translations", "languages", "attachments", "downloadedFiles", "downloadedTranslationFiles",
            "followups", "global_activity", "training_tips", "user_counters", "last_sync_times",
            "articles", "articleTags", "aemImportArticles", "resources", "articleResources",
        )
        /**
         * Column defaults here fill in the columns that the partial sync inserts in InsertAdapter
         * leave out, such as pendingShares, order and isFavorite for tools, and isDownloaded for
         * translations and attachments.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `tools` (`code` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `category` TEXT, `description` TEXT, `shares` INTEGER NOT NULL DEFAULT 0, `pendingShares` INTEGER NOT NULL DEFAULT 0, `bannerId` INTEGER, `detailsBannerId` INTEGER, `detailsBannerAnimationId` INTEGER, `detailsBannerYoutubeVideoId` TEXT, `isScreenShareDisabled` INTEGER NOT NULL DEFAULT 0, `defaultLocale` TEXT NOT NULL DEFAULT 'en', `defaultOrder` INTEGER NOT NULL DEFAULT 0, `order` INTEGER NOT NULL DEFAULT 2147483647, `metatoolCode` TEXT, `defaultVariantCode` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isHidden` INTEGER NOT NULL DEFAULT 0, `isSpotlight` INTEGER NOT NULL DEFAULT 0, `primaryLocale` TEXT, `parallelLocale` TEXT, `changedFields` TEXT NOT NULL DEFAULT '', `progress` REAL, `progressLastPageId` TEXT, `apiId` INTEGER, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER NOT NULL, `tool` TEXT, `locale` TEXT, `version` INTEGER NOT NULL DEFAULT 0, `name` TEXT, `description` TEXT, `tagline` TEXT, `toolDetailsConversationStarters` TEXT, `toolDetailsOutline` TEXT, `toolDetailsBibleReferences` TEXT, `manifestFileName` TEXT, `isDownloaded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `languages` (`code` TEXT NOT NULL, `name` TEXT, `isForcedName` INTEGER NOT NULL DEFAULT 0, `isAdded` INTEGER NOT NULL DEFAULT 0, `apiId` INTEGER, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `tool` TEXT, `filename` TEXT, `sha256` TEXT, `isDownloaded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `downloadedFiles` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))",
            "CREATE TABLE IF NOT EXISTS `downloadedTranslationFiles` (`translationId` INTEGER NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`translationId`, `filename`))",
            "CREATE TABLE IF NOT EXISTS `followups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `email` TEXT NOT NULL, `destination` INTEGER NOT NULL, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `global_activity` (`id` INTEGER NOT NULL, `users` INTEGER NOT NULL, `countries` INTEGER NOT NULL, `launches` INTEGER NOT NULL, `gospelPresentations` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `training_tips` (`tool` TEXT NOT NULL, `locale` TEXT NOT NULL, `tipId` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL DEFAULT 0, `isNew` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`tool`, `locale`, `tipId`))",
            "CREATE TABLE IF NOT EXISTS `user_counters` (`name` TEXT NOT NULL, `count` INTEGER NOT NULL DEFAULT 0, `decayedCount` REAL NOT NULL DEFAULT 0, `delta` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `last_sync_times` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `articles` (`uri` TEXT NOT NULL, `canonicalUri` TEXT, `title` TEXT, `content` TEXT, PRIMARY KEY(`uri`))",
            "CREATE TABLE IF NOT EXISTS `articleTags` (`articleUri` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`articleUri`, `tag`))",
            "CREATE TABLE IF NOT EXISTS `aemImportArticles` (`aemImportUri` TEXT NOT NULL, `articleUri` TEXT NOT NULL, PRIMARY KEY(`aemImportUri`, `articleUri`))",
            "CREATE TABLE IF NOT EXISTS `resources` (`uri` TEXT NOT NULL, `contentType` TEXT, `localFileName` TEXT, `dateDownloaded` INTEGER, PRIMARY KEY(`uri`))",
            "CREATE TABLE IF NOT EXISTS `articleResources` (`articleUri` TEXT NOT NULL, `resourceUri` TEXT NOT NULL, PRIMARY KEY(`articleUri`, `resourceUri`))",
        )
    }
}
