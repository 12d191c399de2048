/*
 * Runs one of several database reads, database writes or small value transforms, chosen by the
 * integer classId, so that one Function1 class can serve as many different callbacks. For the SQL
 * branches the input must be an open SQLiteConnection. Each of those branches prepares one
 * statement, steps through its rows, copies each column into local values, builds an entity, and
 * closes the statement in a finally block; the connection itself is left to the caller. Nullable
 * columns are checked with isNull before reading, integer flags become Boolean by a nonzero test,
 * and locale, uri and date columns pass through LocaleConverter, UriConverter and DateConverter.
 * The remaining branches cast the input to a Byte, String, Article, Manifest or list and return a
 * derived value.
 */
package org.bridedor.godtools.db.room.dao

import org.bridedor.godtools.db.room.converter.LocaleConverter
import org.bridedor.godtools.db.room.converter.UriConverter
import org.bridedor.godtools.db.room.converter.DateConverter
import android.net.Uri
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import java.time.Instant
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.bridedor.godtools.article.aem.model.Article
import org.bridedor.godtools.article.aem.model.Resource
import org.bridedor.godtools.article.aem.model.TranslationRef
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity
import org.bridedor.godtools.db.room.entity.FollowupEntity
import org.bridedor.godtools.db.room.entity.GlobalActivityEntity
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TrainingTipEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.UserCounterEntity
import org.bridedor.godtools.db.room.entity.partial.ToolFavorite
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.xml.model.Manifest

// Shared lambda implementation; classId selects which lambda body runs.
class ToolsDaoImplLambda(val classId: Int): Function1<Any?, Any?> {
    constructor(@Suppress("UNUSED_PARAMETER") impl: ToolsDao_Impl, classId: Int): this(classId)

    /**
     * Dispatches on classId on every call. classId is fixed at construction, so one instance
     * always runs the same branch. The input must match the branch: SQL branches cast it to
     * SQLiteConnection and the others cast it to the types shown, so a mismatched input throws
     * ClassCastException at the cast. Values 0 through 28 each have a branch, and any other
     * classId falls through to the user_counters read at the end.
     */
    override fun invoke(input: Any?): Any? {
      when (classId) {
        14 -> {
          // The connection is only borrowed. This branch prepares and closes its own statement but
          // never closes the connection.
          val _connection_2: SQLiteConnection = input as SQLiteConnection
          // SELECT * leaves column order to the table, so each column position is looked up by
          // name below rather than assumed.
          val _stmt: SQLiteStatement = _connection_2.prepare("SELECT * FROM attachments")
          try {
            // getColumnIndexOrThrow fails when a named column is absent from the result. A table
            // lacking any of these five columns therefore makes the whole read throw before a
            // single row is stepped.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTool: Int = getColumnIndexOrThrow(_stmt, "tool")
            val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
            val _columnIndexOfSha256: Int = getColumnIndexOrThrow(_stmt, "sha256")
            val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _result: MutableList<AttachmentEntity> = mutableListOf()
            // step() advances to the next row and returns false after the last one. An empty
            // attachments table therefore yields an empty list, not null.
            while (_stmt.step()) {
              val _item: AttachmentEntity
              val _tmpId: Long
              _tmpId = _stmt.getLong(_columnIndexOfId)
              // tool, filename and sha256 are nullable in the entity. SQL NULL is tested with
              // isNull first and kept as Kotlin null, and getText runs only on non-NULL cells.
              val _tmpTool: String?
              if (_stmt.isNull(_columnIndexOfTool)) {
                _tmpTool = null
              } else {
                _tmpTool = _stmt.getText(_columnIndexOfTool)
              }
              val _tmpFilename: String?
              if (_stmt.isNull(_columnIndexOfFilename)) {
                _tmpFilename = null
              } else {
                _tmpFilename = _stmt.getText(_columnIndexOfFilename)
              }
              val _tmpSha256: String?
              if (_stmt.isNull(_columnIndexOfSha256)) {
                _tmpSha256 = null
              } else {
                _tmpSha256 = _stmt.getText(_columnIndexOfSha256)
              }
              val _tmpIsDownloaded: Boolean
              // SQLite has no boolean type, so the flag is stored as an integer and any nonzero
              // value counts as true: 0 gives false, while 1 or 2 give true. The Long is first
              // narrowed with toInt, which keeps only the low 32 bits.
              val _tmp: Int = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
              _tmpIsDownloaded = _tmp != 0
              // Named arguments tie each local to its field, so changing the order in which
              // columns are read cannot swap values between fields.
              _item = AttachmentEntity(
                id = _tmpId,
                tool = _tmpTool,
                filename = _tmpFilename,
                sha256 = _tmpSha256,
                isDownloaded = _tmpIsDownloaded
              )
              _result.add(_item)
            }
            // Returning inside try still runs the finally block, so the statement is closed on a
            // normal return and when a column read or conversion throws.
            return _result
          } finally {
            _stmt.close()
          }
        }
        // Runs the same attachments query and row mapping as branch 14, using separately numbered
        // locals. Each call builds a fresh list.
        15 -> {
          val _connection_1: SQLiteConnection = input as SQLiteConnection
          val _stmt_1: SQLiteStatement = _connection_1.prepare("SELECT * FROM attachments")
          try {
            val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
            val _columnIndexOfTool_1: Int = getColumnIndexOrThrow(_stmt_1, "tool")
            val _columnIndexOfFilename_1: Int = getColumnIndexOrThrow(_stmt_1, "filename")
            val _columnIndexOfSha256_1: Int = getColumnIndexOrThrow(_stmt_1, "sha256")
            val _columnIndexOfIsDownloaded_1: Int = getColumnIndexOrThrow(_stmt_1, "isDownloaded")
            val _result_1: MutableList<AttachmentEntity> = mutableListOf()
            // Same loop shape as branch 14: one AttachmentEntity per row, in the order SQLite
            // returns the rows, since no ORDER BY is given.
            while (_stmt_1.step()) {
              val _item_1: AttachmentEntity
              val _tmpId_1: Long
              _tmpId_1 = _stmt_1.getLong(_columnIndexOfId_1)
              val _tmpTool_1: String?
              if (_stmt_1.isNull(_columnIndexOfTool_1)) {
                _tmpTool_1 = null
              } else {
                _tmpTool_1 = _stmt_1.getText(_columnIndexOfTool_1)
              }
              val _tmpFilename_1: String?
              if (_stmt_1.isNull(_columnIndexOfFilename_1)) {
                _tmpFilename_1 = null
              } else {
                _tmpFilename_1 = _stmt_1.getText(_columnIndexOfFilename_1)
              }
              val _tmpSha256_1: String?
              if (_stmt_1.isNull(_columnIndexOfSha256_1)) {
                _tmpSha256_1 = null
              } else {
                _tmpSha256_1 = _stmt_1.getText(_columnIndexOfSha256_1)
              }
              val _tmpIsDownloaded_1: Boolean
              // Same nonzero test as in branch 14: a stored 0 reads as false and any other value
              // that survives toInt reads as true.
              val _tmp_1: Int = _stmt_1.getLong(_columnIndexOfIsDownloaded_1).toInt()
              _tmpIsDownloaded_1 = _tmp_1 != 0
              _item_1 = AttachmentEntity(
                id = _tmpId_1,
                tool = _tmpTool_1,
                filename = _tmpFilename_1,
                sha256 = _tmpSha256_1,
                isDownloaded = _tmpIsDownloaded_1
              )
              _result_1.add(_item_1)
            }
            return _result_1
          } finally {
            _stmt_1.close()
          }
        }
        // Reads every downloadedFiles row into an entity that holds only the filename.
        16 -> {
          val _connection_4: SQLiteConnection = input as SQLiteConnection
          val _stmt_3: SQLiteStatement = _connection_4.prepare("SELECT * FROM downloadedFiles")
          try {
            val _columnIndexOfFilename_3: Int = getColumnIndexOrThrow(_stmt_3, "filename")
            // Only the filename column is mapped. Any other columns that SELECT * returns are
            // never read.
            val _result_3: MutableList<DownloadedFileEntity> = mutableListOf()
            while (_stmt_3.step()) {
              val _item_3: DownloadedFileEntity
              val _tmpFilename_3: String
              // filename is read with getText and no isNull check, which matches the non-null
              // String parameter of DownloadedFileEntity.
              _tmpFilename_3 = _stmt_3.getText(_columnIndexOfFilename_3)
              _item_3 = DownloadedFileEntity(filename = _tmpFilename_3)
              _result_3.add(_item_3)
            }
            return _result_3
          } finally {
            _stmt_3.close()
          }
        }
        // Same downloadedFiles query and mapping as branch 16, with its own locals.
        17 -> {
          val _connection_3: SQLiteConnection = input as SQLiteConnection
          val _stmt_2: SQLiteStatement = _connection_3.prepare("SELECT * FROM downloadedFiles")
          try {
            val _columnIndexOfFilename_2: Int = getColumnIndexOrThrow(_stmt_2, "filename")
            val _result_2: MutableList<DownloadedFileEntity> = mutableListOf()
            while (_stmt_2.step()) {
              val _item_2: DownloadedFileEntity
              val _tmpFilename_2: String
              _tmpFilename_2 = _stmt_2.getText(_columnIndexOfFilename_2)
              _item_2 = DownloadedFileEntity(filename = _tmpFilename_2)
              _result_2.add(_item_2)
            }
            return _result_2
          } finally {
            _stmt_2.close()
          }
        }
        // Maps each downloadedTranslationFiles row into an entity whose only constructor argument
        // is a key of filename and translation id.
        18 -> {
          val _connection_9: SQLiteConnection = input as SQLiteConnection
          val _stmt_7: SQLiteStatement = _connection_9.prepare("SELECT * FROM downloadedTranslationFiles")
          try {
            val _columnIndexOfTranslationId: Int = getColumnIndexOrThrow(_stmt_7, "translationId")
            val _columnIndexOfFilename_6: Int = getColumnIndexOrThrow(_stmt_7, "filename")
            val _result_7: MutableList<DownloadedTranslationFileEntity> = mutableListOf()
            while (_stmt_7.step()) {
              val _item_7: DownloadedTranslationFileEntity
              val _tmpFilename_7: String
              val _tmpTranslationId: Long
              // translationId is read as a non-null Long, with no isNull check.
              _tmpTranslationId = _stmt_7.getLong(_columnIndexOfTranslationId)
              _tmpFilename_7 = _stmt_7.getText(_columnIndexOfFilename_6)
              // Key receives the filename first and the translation id second, the reverse of the
              // read order above. The read order does not matter; only the order of the arguments
              // does.
              _item_7 = DownloadedTranslationFileEntity(DownloadedTranslationFileEntity.Key(_tmpFilename_7,
                  _tmpTranslationId))
              _result_7.add(_item_7)
            }
            return _result_7
          } finally {
            _stmt_7.close()
          }
        }
        // Reads all followups. id and name may be NULL, while email and destination are read
        // directly into non-null locals.
        19 -> {
          val _connection_7: SQLiteConnection = input as SQLiteConnection
          val _stmt_5: SQLiteStatement = _connection_7.prepare("SELECT * FROM followups")
          try {
            val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt_5, "id")
            val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt_5, "name")
            val _columnIndexOfEmail_1: Int = getColumnIndexOrThrow(_stmt_5, "email")
            val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt_5, "destination")
            val _columnIndexOfLanguage_1: Int = getColumnIndexOrThrow(_stmt_5, "language")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_5, "createdAt")
            val _result_5: MutableList<FollowupEntity> = mutableListOf()
            while (_stmt_5.step()) {
              val _item_5: FollowupEntity
              // A NULL id becomes null rather than 0, so a row without a stored id stays
              // distinguishable from one with id 0.
              val _tmpId_2: Long?
              if (_stmt_5.isNull(_columnIndexOfId_2)) {
                _tmpId_2 = null
              } else {
                _tmpId_2 = _stmt_5.getLong(_columnIndexOfId_2)
              }
              val _tmpName_1: String?
              if (_stmt_5.isNull(_columnIndexOfName_1)) {
                _tmpName_1 = null
              } else {
                _tmpName_1 = _stmt_5.getText(_columnIndexOfName_1)
              }
              val _tmpEmail_1: String
              // email and destination have no isNull check. They go straight into non-null String
              // and Long locals.
              _tmpEmail_1 = _stmt_5.getText(_columnIndexOfEmail_1)
              val _tmpDestination_1: Long
              _tmpDestination_1 = _stmt_5.getLong(_columnIndexOfDestination)
              val _tmpLanguage_1: Locale
              val _tmp_3: String?
              if (_stmt_5.isNull(_columnIndexOfLanguage_1)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _stmt_5.getText(_columnIndexOfLanguage_1)
              }
              // A NULL language column, or a value that `LocaleConverter.toLocale` maps to null,
              // aborts the whole read with IllegalStateException. No partial list is returned.
              _tmpLanguage_1 = LocaleConverter.toLocale(_tmp_3)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpCreatedAt_1: Instant
              val _tmp_4: Long?
              if (_stmt_5.isNull(_columnIndexOfCreatedAt)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _stmt_5.getLong(_columnIndexOfCreatedAt)
              }
              // createdAt holds epoch milliseconds: a stored 0 becomes Instant.EPOCH, and 1500
              // becomes 1.5 seconds after it. A NULL cell makes error throw IllegalStateException,
              // which ends the whole read in the same way as the language check above.
              _tmpCreatedAt_1 = _tmp_4?.let { Instant.ofEpochMilli(it) }
                ?: error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
              // The constructor takes destination first, but the named arguments make the call
              // independent of the order in which the columns were read.
              _item_5 = FollowupEntity(
                destination = _tmpDestination_1,
                id = _tmpId_2,
                name = _tmpName_1,
                email = _tmpEmail_1,
                createdAt = _tmpCreatedAt_1,
                language = _tmpLanguage_1
              )
              _result_5.add(_item_5)
            }
            return _result_5
          } finally {
            _stmt_5.close()
          }
        }
        // Reads the global_activity row whose id is 1. step() is called once rather than in a
        // loop, so at most the first matching row is used.
        20 -> {
          val _connection_6: SQLiteConnection = input as SQLiteConnection
          val _stmt_4: SQLiteStatement = _connection_6.prepare("SELECT * FROM global_activity WHERE id = 1")
          try {
            val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt_4, "users")
            val _columnIndexOfCountries: Int = getColumnIndexOrThrow(_stmt_4, "countries")
            val _columnIndexOfLaunches: Int = getColumnIndexOrThrow(_stmt_4, "launches")
            val _columnIndexOfGospelPresentations: Int = getColumnIndexOrThrow(_stmt_4, "gospelPresentations")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_4, "id")
            // When no row has id 1, step() returns false and the branch returns null instead of
            // throwing.
            val _result_4: GlobalActivityEntity?
            if (_stmt_4.step()) {
              val _tmpUsers: Int
              // The four counters are read as Long and narrowed with toInt, so a value above
              // 2147483647 wraps; for example, 2147483648 becomes -2147483648.
              _tmpUsers = _stmt_4.getLong(_columnIndexOfUsers).toInt()
              val _tmpCountries: Int
              _tmpCountries = _stmt_4.getLong(_columnIndexOfCountries).toInt()
              val _tmpLaunches: Int
              _tmpLaunches = _stmt_4.getLong(_columnIndexOfLaunches).toInt()
              val _tmpGospelPresentations: Int
              _tmpGospelPresentations = _stmt_4.getLong(_columnIndexOfGospelPresentations).toInt()
              _result_4 = GlobalActivityEntity(
                users = _tmpUsers,
                countries = _tmpCountries,
                launches = _tmpLaunches,
                gospelPresentations = _tmpGospelPresentations
              ).apply {
                // id is not a constructor parameter here. It is set inside apply after
                // construction, so the returned object carries the stored id rather than the value
                // the constructor leaves.
                id = _stmt_4.getLong(_columnIndexOfId).toInt()
              }
            } else {
              _result_4 = null
            }
            // The nullable result is returned as Any?, so the caller must handle the no-row case.
            return _result_4
          } finally {
            _stmt_4.close()
          }
        }
        // Reads every tools row into a full ToolEntity. Each column looked up below feeds one
        // named constructor argument further down.
        0 -> {
          val _connection_5: SQLiteConnection = input as SQLiteConnection
          val _stmt_3: SQLiteStatement = _connection_5.prepare("SELECT * FROM tools")
          try {
            // All 26 tools columns are looked up by name, and a missing column throws before any
            // row is read.
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt_3, "code")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt_3, "type")
            val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt_3, "name")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt_3, "category")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt_3, "description")
            val _columnIndexOfShares: Int = getColumnIndexOrThrow(_stmt_3, "shares")
            val _columnIndexOfPendingShares: Int = getColumnIndexOrThrow(_stmt_3, "pendingShares")
            val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt_3, "bannerId")
            val _columnIndexOfDetailsBannerId: Int = getColumnIndexOrThrow(_stmt_3, "detailsBannerId")
            val _columnIndexOfDetailsBannerAnimationId: Int = getColumnIndexOrThrow(_stmt_3,
                "detailsBannerAnimationId")
            val _columnIndexOfDetailsBannerYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt_3,
                "detailsBannerYoutubeVideoId")
            // The local is named after disabling screen share, but it reads the
            // isScreenShareDisabled column. The value is passed to isScreenShareDisabled
            // unchanged, with nonzero meaning true.
            val _columnIndexOfDisableScreenShare: Int = getColumnIndexOrThrow(_stmt_3,
                "isScreenShareDisabled")
            val _columnIndexOfDefaultLocale: Int = getColumnIndexOrThrow(_stmt_3, "defaultLocale")
            val _columnIndexOfDefaultOrder: Int = getColumnIndexOrThrow(_stmt_3, "defaultOrder")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt_3, "order")
            val _columnIndexOfMetatoolCode: Int = getColumnIndexOrThrow(_stmt_3, "metatoolCode")
            val _columnIndexOfDefaultVariantCode: Int = getColumnIndexOrThrow(_stmt_3,
                "defaultVariantCode")
            val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt_3, "isFavorite")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt_3, "isHidden")
            val _columnIndexOfIsSpotlight: Int = getColumnIndexOrThrow(_stmt_3, "isSpotlight")
            val _columnIndexOfPrimaryLocale: Int = getColumnIndexOrThrow(_stmt_3, "primaryLocale")
            val _columnIndexOfParallelLocale: Int = getColumnIndexOrThrow(_stmt_3, "parallelLocale")
            val _columnIndexOfChangedFields: Int = getColumnIndexOrThrow(_stmt_3,
                "changedFields")
            val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt_3, "progress")
            val _columnIndexOfProgressLastPageId: Int = getColumnIndexOrThrow(_stmt_3, "progressLastPageId")
            val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt_3, "apiId")
            val _result_3: MutableList<ToolEntity> = mutableListOf()
            while (_stmt_3.step()) {
              val _item_4: ToolEntity
              val _tmpCode: String
              _tmpCode = _stmt_3.getText(_columnIndexOfCode)
              val _tmpType: Tool.Type
              // The stored type text is turned into a Tool.Type by
              // ToolsDao_Impl.__Type_stringToEnum. type is read without an isNull check.
              _tmpType = ToolsDao_Impl.__Type_stringToEnum(_stmt_3.getText(_columnIndexOfType))
              val _tmpName_2: String?
              if (_stmt_3.isNull(_columnIndexOfName_2)) {
                _tmpName_2 = null
              } else {
                _tmpName_2 = _stmt_3.getText(_columnIndexOfName_2)
              }
              val _tmpCategory: String?
              if (_stmt_3.isNull(_columnIndexOfCategory)) {
                _tmpCategory = null
              } else {
                _tmpCategory = _stmt_3.getText(_columnIndexOfCategory)
              }
              val _tmpDescription: String?
              if (_stmt_3.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _stmt_3.getText(_columnIndexOfDescription)
              }
              val _tmpShares: Int
              // shares and pendingShares are non-null integers narrowed from Long with toInt.
              _tmpShares = _stmt_3.getLong(_columnIndexOfShares).toInt()
              val _tmpPendingShares: Int
              _tmpPendingShares = _stmt_3.getLong(_columnIndexOfPendingShares).toInt()
              // The three banner ids are nullable Longs, so NULL stays null rather than 0.
              val _tmpBannerId: Long?
              if (_stmt_3.isNull(_columnIndexOfBannerId)) {
                _tmpBannerId = null
              } else {
                _tmpBannerId = _stmt_3.getLong(_columnIndexOfBannerId)
              }
              val _tmpDetailsBannerId: Long?
              if (_stmt_3.isNull(_columnIndexOfDetailsBannerId)) {
                _tmpDetailsBannerId = null
              } else {
                _tmpDetailsBannerId = _stmt_3.getLong(_columnIndexOfDetailsBannerId)
              }
              val _tmpDetailsBannerAnimationId: Long?
              if (_stmt_3.isNull(_columnIndexOfDetailsBannerAnimationId)) {
                _tmpDetailsBannerAnimationId = null
              } else {
                _tmpDetailsBannerAnimationId = _stmt_3.getLong(_columnIndexOfDetailsBannerAnimationId)
              }
              val _tmpDetailsBannerYoutubeVideoId: String?
              if (_stmt_3.isNull(_columnIndexOfDetailsBannerYoutubeVideoId)) {
                _tmpDetailsBannerYoutubeVideoId = null
              } else {
                _tmpDetailsBannerYoutubeVideoId = _stmt_3.getText(_columnIndexOfDetailsBannerYoutubeVideoId)
              }
              val _tmpDisableScreenShare: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt_3.getLong(_columnIndexOfDisableScreenShare).toInt()
              _tmpDisableScreenShare = _tmp_1 != 0
              val _tmpDefaultLocale: Locale
              val _tmp_2: String?
              if (_stmt_3.isNull(_columnIndexOfDefaultLocale)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt_3.getText(_columnIndexOfDefaultLocale)
              }
              // Unlike primaryLocale and parallelLocale below, defaultLocale is required. A NULL
              // cell, or a value that LocaleConverter maps to null, aborts the read with
              // IllegalStateException.
              _tmpDefaultLocale = LocaleConverter.toLocale(_tmp_2)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpDefaultOrder: Int
              _tmpDefaultOrder = _stmt_3.getLong(_columnIndexOfDefaultOrder).toInt()
              val _tmpOrder: Int
              _tmpOrder = _stmt_3.getLong(_columnIndexOfOrder).toInt()
              val _tmpMetatoolCode: String?
              if (_stmt_3.isNull(_columnIndexOfMetatoolCode)) {
                _tmpMetatoolCode = null
              } else {
                _tmpMetatoolCode = _stmt_3.getText(_columnIndexOfMetatoolCode)
              }
              val _tmpDefaultVariantCode: String?
              if (_stmt_3.isNull(_columnIndexOfDefaultVariantCode)) {
                _tmpDefaultVariantCode = null
              } else {
                _tmpDefaultVariantCode = _stmt_3.getText(_columnIndexOfDefaultVariantCode)
              }
              // isFavorite, isHidden and isSpotlight use the same nonzero test: a stored 0 gives
              // false and 1 gives true.
              val _tmpIsFavorite: Boolean
              val _tmp_7: Int
              _tmp_7 = _stmt_3.getLong(_columnIndexOfIsFavorite).toInt()
              _tmpIsFavorite = _tmp_7 != 0
              val _tmpIsHidden: Boolean
              val _tmp_8: Int
              _tmp_8 = _stmt_3.getLong(_columnIndexOfIsHidden).toInt()
              _tmpIsHidden = _tmp_8 != 0
              val _tmpIsSpotlight: Boolean
              val _tmp_9: Int
              _tmp_9 = _stmt_3.getLong(_columnIndexOfIsSpotlight).toInt()
              _tmpIsSpotlight = _tmp_9 != 0
              val _tmpPrimaryLocale: Locale?
              val _tmp_10: String?
              if (_stmt_3.isNull(_columnIndexOfPrimaryLocale)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _stmt_3.getText(_columnIndexOfPrimaryLocale)
              }
              // primaryLocale is nullable, so whatever LocaleConverter.toLocale returns, null
              // included, is stored without a check. parallelLocale below follows the same rule.
              _tmpPrimaryLocale = LocaleConverter.toLocale(_tmp_10)
              val _tmpParallelLocale: Locale?
              val _tmp_11: String?
              if (_stmt_3.isNull(_columnIndexOfParallelLocale)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _stmt_3.getText(_columnIndexOfParallelLocale)
              }
              _tmpParallelLocale = LocaleConverter.toLocale(_tmp_11)
              val _tmpChangedFields: String
              // changedFields is read as non-null text and passed as raw text to the
              // changedFieldsStr parameter. This branch does not parse it.
              _tmpChangedFields = _stmt_3.getText(_columnIndexOfChangedFields)
              val _tmpProgress: Double?
              if (_stmt_3.isNull(_columnIndexOfProgress)) {
                _tmpProgress = null
              } else {
                // progress is read with getDouble. A NULL cell stays null instead of becoming 0.0.
                _tmpProgress = _stmt_3.getDouble(_columnIndexOfProgress)
              }
              val _tmpProgressLastPageId: String?
              if (_stmt_3.isNull(_columnIndexOfProgressLastPageId)) {
                _tmpProgressLastPageId = null
              } else {
                _tmpProgressLastPageId = _stmt_3.getText(_columnIndexOfProgressLastPageId)
              }
              // apiId stays null when the cell is NULL, so a tool with no stored API id is
              // distinguishable from one with id 0.
              val _tmpApiId: Long?
              if (_stmt_3.isNull(_columnIndexOfApiId)) {
                _tmpApiId = null
              } else {
                _tmpApiId = _stmt_3.getLong(_columnIndexOfApiId)
              }
              _item_4 = ToolEntity(
                code = _tmpCode,
                type = _tmpType,
                name = _tmpName_2,
                category = _tmpCategory,
                description = _tmpDescription,
                shares = _tmpShares,
                pendingShares = _tmpPendingShares,
                bannerId = _tmpBannerId,
                detailsBannerId = _tmpDetailsBannerId,
                detailsBannerAnimationId = _tmpDetailsBannerAnimationId,
                detailsBannerYoutubeVideoId = _tmpDetailsBannerYoutubeVideoId,
                isScreenShareDisabled = _tmpDisableScreenShare,
                defaultLocale = _tmpDefaultLocale,
                defaultOrder = _tmpDefaultOrder,
                order = _tmpOrder,
                metatoolCode = _tmpMetatoolCode,
                defaultVariantCode = _tmpDefaultVariantCode,
                isFavorite = _tmpIsFavorite,
                isHidden = _tmpIsHidden,
                isSpotlight = _tmpIsSpotlight,
                primaryLocale = _tmpPrimaryLocale,
                parallelLocale = _tmpParallelLocale,
                changedFieldsStr = _tmpChangedFields,
                progress = _tmpProgress,
                progressLastPageId = _tmpProgressLastPageId,
                apiId = _tmpApiId
              )
              _result_3.add(_item_4)
            }
            return _result_3
          } finally {
            _stmt_3.close()
          }
        }
        // Reads every resources row. uri goes through the constructor, while contentType,
        // localFileName and dateDownloaded are assigned as properties afterwards.
        2 -> {
          val _connection_10: SQLiteConnection = input as SQLiteConnection
          val _stmt_8: SQLiteStatement = _connection_10.prepare("SELECT * FROM resources")
          try {
            val _columnIndexOfUri_1: Int = getColumnIndexOrThrow(_stmt_8, "uri")
            val _columnIndexOfContentType_1: Int = getColumnIndexOrThrow(_stmt_8, "contentType")
            val _columnIndexOfLocalFileName_1: Int = getColumnIndexOrThrow(_stmt_8, "localFileName")
            val _columnIndexOfDateDownloaded_1: Int = getColumnIndexOrThrow(_stmt_8, "dateDownloaded")
            val _result_8: MutableList<Resource> = mutableListOf()
            while (_stmt_8.step()) {
              val _item_8: Resource
              val _tmpUri_1: Uri
              val _tmp_12: String?
              if (_stmt_8.isNull(_columnIndexOfUri_1)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _stmt_8.getText(_columnIndexOfUri_1)
              }
              // A NULL uri, or one that UriConverter.toUri maps to null, throws
              // IllegalStateException and ends the read. No partial list is returned.
              _tmpUri_1 = UriConverter.toUri(_tmp_12)
                ?: error("Expected NON-NULL 'android.net.Uri', but it was NULL.")
              _item_8 = Resource(uri = _tmpUri_1)
              val _tmpContentType_1: MediaType?
              val _tmp_13: String?
              if (_stmt_8.isNull(_columnIndexOfContentType_1)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _stmt_8.getText(_columnIndexOfContentType_1)
              }
              // toMediaTypeOrNull returns null for text that does not parse as a media type, so a
              // malformed stored value becomes a null contentType instead of an exception. For
              // example, text/html parses into type text and subtype html.
              _tmpContentType_1 = _tmp_13?.toMediaTypeOrNull()
              _item_8.contentType = _tmpContentType_1
              val _tmpLocalFileName_1: String?
              if (_stmt_8.isNull(_columnIndexOfLocalFileName_1)) {
                _tmpLocalFileName_1 = null
              } else {
                _tmpLocalFileName_1 = _stmt_8.getText(_columnIndexOfLocalFileName_1)
              }
              // localFileName is nullable and assigned as-is; NULL stays null.
              _item_8.localFileName = _tmpLocalFileName_1
              val _tmpDateDownloaded_1: java.util.Date?
              val _tmp_14: Long?
              if (_stmt_8.isNull(_columnIndexOfDateDownloaded_1)) {
                _tmp_14 = null
              } else {
                _tmp_14 = _stmt_8.getLong(_columnIndexOfDateDownloaded_1)
              }
              // The nullable epoch value is handed to `DateConverter.toDate` as it is, including null.
              _tmpDateDownloaded_1 = DateConverter.toDate(_tmp_14)
              _item_8.dateDownloaded = _tmpDateDownloaded_1
              _result_8.add(_item_8)
            }
            return _result_8
          } finally {
            _stmt_8.close()
          }
        }
        // Maps each translations row to a TranslationRef keyed by version, tool and language, then
        // sets processed on it.
        4 -> {
          val _connection_13: SQLiteConnection = input as SQLiteConnection
          val _stmt_11: SQLiteStatement = _connection_13.prepare("SELECT * FROM translations")
          try {
            // Only these four columns are looked up. Any other columns in the SELECT * result are
            // ignored.
            val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt_11, "processed")
            val _columnIndexOfTool_3: Int = getColumnIndexOrThrow(_stmt_11, "tool")
            val _columnIndexOfLanguage_3: Int = getColumnIndexOrThrow(_stmt_11, "language")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt_11, "version")
            val _result_11: MutableList<TranslationRef> = mutableListOf()
            while (_stmt_11.step()) {
              val _item_11: TranslationRef
              val _tmpTool_3: String
              _tmpTool_3 = _stmt_11.getText(_columnIndexOfTool_3)
              val _tmpLanguage_3: Locale
              val _tmp_20: String?
              if (_stmt_11.isNull(_columnIndexOfLanguage_3)) {
                _tmp_20 = null
              } else {
                _tmp_20 = _stmt_11.getText(_columnIndexOfLanguage_3)
              }
              // language must convert to a non-null Locale; otherwise the read stops with
              // IllegalStateException.
              _tmpLanguage_3 = LocaleConverter.toLocale(_tmp_20)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpVersion: Int
              _tmpVersion = _stmt_11.getLong(_columnIndexOfVersion).toInt()
              // The Key arguments go in the order version, tool, language, which differs from the
              // order in which the columns were read.
              _item_11 = TranslationRef(TranslationRef.Key(_tmpVersion,
                  _tmpTool_3,
                  _tmpLanguage_3))
              val _tmpProcessed: Boolean
              val _tmp_21: Int
              // processed is not part of the key. It is assigned to the object after construction,
              // using the nonzero test, so a stored 0 gives false.
              _tmp_21 = _stmt_11.getLong(_columnIndexOfProcessed).toInt()
              _tmpProcessed = _tmp_21 != 0
              _item_11.processed = _tmpProcessed
              _result_11.add(_item_11)
            }
            return _result_11
          } finally {
            _stmt_11.close()
          }
        }
        // Reads all languages rows into LanguageEntity objects. code must convert to a non-null
        // Locale, while name and apiId may be NULL.
        21 -> {
          val _connection_20: SQLiteConnection = input as SQLiteConnection
          val _stmt_18: SQLiteStatement = _connection_20.prepare("SELECT * FROM languages")
          try {
            val _columnIndexOfCode_1: Int = getColumnIndexOrThrow(_stmt_18, "code")
            val _columnIndexOfName_3: Int = getColumnIndexOrThrow(_stmt_18, "name")
            val _columnIndexOfIsForcedName: Int = getColumnIndexOrThrow(_stmt_18, "isForcedName")
            val _columnIndexOfIsAdded: Int = getColumnIndexOrThrow(_stmt_18, "isAdded")
            val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt_18, "apiId")
            val _result_18: MutableList<LanguageEntity> = mutableListOf()
            while (_stmt_18.step()) {
              val _item_18: LanguageEntity
              val _tmpCode_1: Locale
              val _tmp_49: String?
              if (_stmt_18.isNull(_columnIndexOfCode_1)) {
                _tmp_49 = null
              } else {
                _tmp_49 = _stmt_18.getText(_columnIndexOfCode_1)
              }
              // A NULL code, or one that LocaleConverter rejects with null, throws
              // IllegalStateException for the whole read.
              _tmpCode_1 = LocaleConverter.toLocale(_tmp_49)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpName_7: String?
              if (_stmt_18.isNull(_columnIndexOfName_3)) {
                _tmpName_7 = null
              } else {
                _tmpName_7 = _stmt_18.getText(_columnIndexOfName_3)
              }
              val _tmpIsForcedName: Boolean
              val _tmp_50: Int
              _tmp_50 = _stmt_18.getLong(_columnIndexOfIsForcedName).toInt()
              // isForcedName and isAdded are integer flags; any nonzero value reads as true.
              _tmpIsForcedName = _tmp_50 != 0
              val _tmpIsAdded: Boolean
              val _tmp_51: Int
              _tmp_51 = _stmt_18.getLong(_columnIndexOfIsAdded).toInt()
              _tmpIsAdded = _tmp_51 != 0
              val _tmpApiId: Long?
              if (_stmt_18.isNull(_columnIndexOfApiId)) {
                _tmpApiId = null
              } else {
                _tmpApiId = _stmt_18.getLong(_columnIndexOfApiId)
              }
              _item_18 = LanguageEntity(
                code = _tmpCode_1,
                name = _tmpName_7,
                isForcedName = _tmpIsForcedName,
                isAdded = _tmpIsAdded,
                apiId = _tmpApiId
              )
              _result_18.add(_item_18)
            }
            return _result_18
          } finally {
            _stmt_18.close()
          }
        }
        // Same languages query and mapping as branch 21, with its own locals.
        23 -> {
          val _connection_15: SQLiteConnection = input as SQLiteConnection
          val _stmt_13: SQLiteStatement = _connection_15.prepare("SELECT * FROM languages")
          try {
            val _columnIndexOfCode_2: Int = getColumnIndexOrThrow(_stmt_13, "code")
            val _columnIndexOfName_4: Int = getColumnIndexOrThrow(_stmt_13, "name")
            val _columnIndexOfIsForcedName_1: Int = getColumnIndexOrThrow(_stmt_13, "isForcedName")
            val _columnIndexOfIsAdded_1: Int = getColumnIndexOrThrow(_stmt_13, "isAdded")
            val _columnIndexOfApiId_1: Int = getColumnIndexOrThrow(_stmt_13, "apiId")
            val _result_13: MutableList<LanguageEntity> = mutableListOf()
            while (_stmt_13.step()) {
              val _item_13: LanguageEntity
              val _tmpCode_2: Locale
              val _tmp_28: String?
              if (_stmt_13.isNull(_columnIndexOfCode_2)) {
                _tmp_28 = null
              } else {
                _tmp_28 = _stmt_13.getText(_columnIndexOfCode_2)
              }
              _tmpCode_2 = LocaleConverter.toLocale(_tmp_28)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpName_8: String?
              if (_stmt_13.isNull(_columnIndexOfName_4)) {
                _tmpName_8 = null
              } else {
                _tmpName_8 = _stmt_13.getText(_columnIndexOfName_4)
              }
              val _tmpIsForcedName_1: Boolean
              val _tmp_29: Int
              _tmp_29 = _stmt_13.getLong(_columnIndexOfIsForcedName_1).toInt()
              _tmpIsForcedName_1 = _tmp_29 != 0
              val _tmpIsAdded_1: Boolean
              val _tmp_30: Int
              _tmp_30 = _stmt_13.getLong(_columnIndexOfIsAdded_1).toInt()
              _tmpIsAdded_1 = _tmp_30 != 0
              val _tmpApiId_1: Long?
              if (_stmt_13.isNull(_columnIndexOfApiId_1)) {
                _tmpApiId_1 = null
              } else {
                _tmpApiId_1 = _stmt_13.getLong(_columnIndexOfApiId_1)
              }
              _item_13 = LanguageEntity(
                code = _tmpCode_2,
                name = _tmpName_8,
                isForcedName = _tmpIsForcedName_1,
                isAdded = _tmpIsAdded_1,
                apiId = _tmpApiId_1
              )
              _result_13.add(_item_13)
            }
            return _result_13
          } finally {
            _stmt_13.close()
          }
        }
        // Keeps only rows whose isAdded equals 1. A row storing isAdded as 2 is excluded by this
        // WHERE even though the mapping below would read it as true.
        22 -> {
          val _connection_19: SQLiteConnection = input as SQLiteConnection
          val _stmt_17: SQLiteStatement = _connection_19.prepare("SELECT * FROM languages WHERE isAdded = 1")
          try {
            val _columnIndexOfCode_3: Int = getColumnIndexOrThrow(_stmt_17, "code")
            val _columnIndexOfName_5: Int = getColumnIndexOrThrow(_stmt_17, "name")
            val _columnIndexOfIsForcedName_2: Int = getColumnIndexOrThrow(_stmt_17, "isForcedName")
            val _columnIndexOfIsAdded_2: Int = getColumnIndexOrThrow(_stmt_17, "isAdded")
            val _columnIndexOfApiId_2: Int = getColumnIndexOrThrow(_stmt_17, "apiId")
            val _result_17: MutableList<LanguageEntity> = mutableListOf()
            while (_stmt_17.step()) {
              val _item_17: LanguageEntity
              val _tmpCode_3: Locale
              val _tmp_43: String?
              if (_stmt_17.isNull(_columnIndexOfCode_3)) {
                _tmp_43 = null
              } else {
                _tmp_43 = _stmt_17.getText(_columnIndexOfCode_3)
              }
              _tmpCode_3 = LocaleConverter.toLocale(_tmp_43)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpName_9: String?
              if (_stmt_17.isNull(_columnIndexOfName_5)) {
                _tmpName_9 = null
              } else {
                _tmpName_9 = _stmt_17.getText(_columnIndexOfName_5)
              }
              val _tmpIsForcedName_2: Boolean
              val _tmp_44: Int
              _tmp_44 = _stmt_17.getLong(_columnIndexOfIsForcedName_2).toInt()
              _tmpIsForcedName_2 = _tmp_44 != 0
              val _tmpIsAdded_2: Boolean
              val _tmp_45: Int
              // isAdded is still read from each row rather than assumed, so this mapping matches
              // branch 21 exactly.
              _tmp_45 = _stmt_17.getLong(_columnIndexOfIsAdded_2).toInt()
              _tmpIsAdded_2 = _tmp_45 != 0
              val _tmpApiId_2: Long?
              if (_stmt_17.isNull(_columnIndexOfApiId_2)) {
                _tmpApiId_2 = null
              } else {
                _tmpApiId_2 = _stmt_17.getLong(_columnIndexOfApiId_2)
              }
              _item_17 = LanguageEntity(
                code = _tmpCode_3,
                name = _tmpName_9,
                isForcedName = _tmpIsForcedName_2,
                isAdded = _tmpIsAdded_2,
                apiId = _tmpApiId_2
              )
              _result_17.add(_item_17)
            }
            return _result_17
          } finally {
            _stmt_17.close()
          }
        }
        // Same tools query and ToolEntity mapping as branch 0, with its own locals.
        24 -> {
          val _connection_18: SQLiteConnection = input as SQLiteConnection
          val _stmt_16: SQLiteStatement = _connection_18.prepare("SELECT * FROM tools")
          try {
            val _columnIndexOfCode_4: Int = getColumnIndexOrThrow(_stmt_16, "code")
            val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt_16, "type")
            val _columnIndexOfName_6: Int = getColumnIndexOrThrow(_stmt_16, "name")
            val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt_16, "category")
            val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt_16, "description")
            val _columnIndexOfShares_1: Int = getColumnIndexOrThrow(_stmt_16, "shares")
            val _columnIndexOfPendingShares_1: Int = getColumnIndexOrThrow(_stmt_16, "pendingShares")
            val _columnIndexOfBannerId_1: Int = getColumnIndexOrThrow(_stmt_16, "bannerId")
            val _columnIndexOfDetailsBannerId_1: Int = getColumnIndexOrThrow(_stmt_16, "detailsBannerId")
            val _columnIndexOfDetailsBannerAnimationId_1: Int = getColumnIndexOrThrow(_stmt_16,
                "detailsBannerAnimationId")
            val _columnIndexOfDetailsBannerYoutubeVideoId_1: Int = getColumnIndexOrThrow(_stmt_16,
                "detailsBannerYoutubeVideoId")
            val _columnIndexOfIsScreenShareDisabled: Int = getColumnIndexOrThrow(_stmt_16,
                "isScreenShareDisabled")
            val _columnIndexOfDefaultLocale_1: Int = getColumnIndexOrThrow(_stmt_16, "defaultLocale")
            val _columnIndexOfDefaultOrder_1: Int = getColumnIndexOrThrow(_stmt_16, "defaultOrder")
            val _columnIndexOfOrder_1: Int = getColumnIndexOrThrow(_stmt_16, "order")
            val _columnIndexOfMetatoolCode_1: Int = getColumnIndexOrThrow(_stmt_16, "metatoolCode")
            val _columnIndexOfDefaultVariantCode_1: Int = getColumnIndexOrThrow(_stmt_16,
                "defaultVariantCode")
            val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt_16, "isFavorite")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt_16, "isHidden")
            val _columnIndexOfIsSpotlight: Int = getColumnIndexOrThrow(_stmt_16, "isSpotlight")
            val _columnIndexOfPrimaryLocale_1: Int = getColumnIndexOrThrow(_stmt_16, "primaryLocale")
            val _columnIndexOfParallelLocale_1: Int = getColumnIndexOrThrow(_stmt_16, "parallelLocale")
            val _columnIndexOfChangedFields_1: Int = getColumnIndexOrThrow(_stmt_16, "changedFields")
            val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt_16, "progress")
            val _columnIndexOfProgressLastPageId: Int = getColumnIndexOrThrow(_stmt_16,
              "progressLastPageId")
            val _columnIndexOfApiId_3: Int = getColumnIndexOrThrow(_stmt_16, "apiId")
            val _result_16: MutableList<ToolEntity> = mutableListOf()
            while (_stmt_16.step()) {
              val _item_16: ToolEntity
              val _tmpCode_4: String
              _tmpCode_4 = _stmt_16.getText(_columnIndexOfCode_4)
              val _tmpType_1: Tool.Type
              // type again goes through ToolsDao_Impl.__Type_stringToEnum, with no isNull check.
              _tmpType_1 = ToolsDao_Impl.__Type_stringToEnum(_stmt_16.getText(_columnIndexOfType_1))
              val _tmpName_10: String?
              if (_stmt_16.isNull(_columnIndexOfName_6)) {
                _tmpName_10 = null
              } else {
                _tmpName_10 = _stmt_16.getText(_columnIndexOfName_6)
              }
              val _tmpCategory_1: String?
              if (_stmt_16.isNull(_columnIndexOfCategory_1)) {
                _tmpCategory_1 = null
              } else {
                _tmpCategory_1 = _stmt_16.getText(_columnIndexOfCategory_1)
              }
              val _tmpDescription_1: String?
              if (_stmt_16.isNull(_columnIndexOfDescription_1)) {
                _tmpDescription_1 = null
              } else {
                _tmpDescription_1 = _stmt_16.getText(_columnIndexOfDescription_1)
              }
              val _tmpShares_1: Int
              _tmpShares_1 = _stmt_16.getLong(_columnIndexOfShares_1).toInt()
              val _tmpPendingShares_1: Int
              _tmpPendingShares_1 = _stmt_16.getLong(_columnIndexOfPendingShares_1).toInt()
              val _tmpBannerId_1: Long?
              if (_stmt_16.isNull(_columnIndexOfBannerId_1)) {
                _tmpBannerId_1 = null
              } else {
                _tmpBannerId_1 = _stmt_16.getLong(_columnIndexOfBannerId_1)
              }
              val _tmpDetailsBannerId_1: Long?
              if (_stmt_16.isNull(_columnIndexOfDetailsBannerId_1)) {
                _tmpDetailsBannerId_1 = null
              } else {
                _tmpDetailsBannerId_1 = _stmt_16.getLong(_columnIndexOfDetailsBannerId_1)
              }
              val _tmpDetailsBannerAnimationId_1: Long?
              if (_stmt_16.isNull(_columnIndexOfDetailsBannerAnimationId_1)) {
                _tmpDetailsBannerAnimationId_1 = null
              } else {
                _tmpDetailsBannerAnimationId_1 = _stmt_16.getLong(_columnIndexOfDetailsBannerAnimationId_1)
              }
              val _tmpDetailsBannerYoutubeVideoId_1: String?
              if (_stmt_16.isNull(_columnIndexOfDetailsBannerYoutubeVideoId_1)) {
                _tmpDetailsBannerYoutubeVideoId_1 = null
              } else {
                _tmpDetailsBannerYoutubeVideoId_1 = _stmt_16.getText(_columnIndexOfDetailsBannerYoutubeVideoId_1)
              }
              val _tmpIsScreenShareDisabled: Boolean
              val _tmp_38: Int
              _tmp_38 = _stmt_16.getLong(_columnIndexOfIsScreenShareDisabled).toInt()
              _tmpIsScreenShareDisabled = _tmp_38 != 0
              val _tmpDefaultLocale_1: Locale
              val _tmp_39: String?
              if (_stmt_16.isNull(_columnIndexOfDefaultLocale_1)) {
                _tmp_39 = null
              } else {
                _tmp_39 = _stmt_16.getText(_columnIndexOfDefaultLocale_1)
              }
              // defaultLocale carries the same non-null requirement as in branch 0: a NULL cell or
              // an unconvertible value throws IllegalStateException.
              _tmpDefaultLocale_1 = LocaleConverter.toLocale(_tmp_39)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpDefaultOrder_1: Int
              _tmpDefaultOrder_1 = _stmt_16.getLong(_columnIndexOfDefaultOrder_1).toInt()
              val _tmpOrder_1: Int
              _tmpOrder_1 = _stmt_16.getLong(_columnIndexOfOrder_1).toInt()
              val _tmpMetatoolCode_1: String?
              if (_stmt_16.isNull(_columnIndexOfMetatoolCode_1)) {
                _tmpMetatoolCode_1 = null
              } else {
                _tmpMetatoolCode_1 = _stmt_16.getText(_columnIndexOfMetatoolCode_1)
              }
              val _tmpDefaultVariantCode_1: String?
              if (_stmt_16.isNull(_columnIndexOfDefaultVariantCode_1)) {
                _tmpDefaultVariantCode_1 = null
              } else {
                _tmpDefaultVariantCode_1 = _stmt_16.getText(_columnIndexOfDefaultVariantCode_1)
              }
              val _tmpIsFavorite: Boolean
              val _tmp_40: Int
              _tmp_40 = _stmt_16.getLong(_columnIndexOfIsFavorite).toInt()
              _tmpIsFavorite = _tmp_40 != 0
              val _tmpIsHidden: Boolean
              val _tmp_41: Int
              _tmp_41 = _stmt_16.getLong(_columnIndexOfIsHidden).toInt()
              _tmpIsHidden = _tmp_41 != 0
              val _tmpIsSpotlight: Boolean
              val _tmp_42: Int
              _tmp_42 = _stmt_16.getLong(_columnIndexOfIsSpotlight).toInt()
              _tmpIsSpotlight = _tmp_42 != 0
              val _tmpPrimaryLocale_1: Locale?
              val _tmp_46: String?
              if (_stmt_16.isNull(_columnIndexOfPrimaryLocale_1)) {
                _tmp_46 = null
              } else {
                _tmp_46 = _stmt_16.getText(_columnIndexOfPrimaryLocale_1)
              }
              // primaryLocale and parallelLocale accept null from LocaleConverter without a check.
              _tmpPrimaryLocale_1 = LocaleConverter.toLocale(_tmp_46)
              val _tmpParallelLocale_1: Locale?
              val _tmp_47: String?
              if (_stmt_16.isNull(_columnIndexOfParallelLocale_1)) {
                _tmp_47 = null
              } else {
                _tmp_47 = _stmt_16.getText(_columnIndexOfParallelLocale_1)
              }
              _tmpParallelLocale_1 = LocaleConverter.toLocale(_tmp_47)
              val _tmpChangedFields_1: String
              _tmpChangedFields_1 = _stmt_16.getText(_columnIndexOfChangedFields_1)
              val _tmpProgress: Double?
              if (_stmt_16.isNull(_columnIndexOfProgress)) {
                _tmpProgress = null
              } else {
                _tmpProgress = _stmt_16.getDouble(_columnIndexOfProgress)
              }
              val _tmpProgressLastPageId: String?
              if (_stmt_16.isNull(_columnIndexOfProgressLastPageId)) {
                _tmpProgressLastPageId = null
              } else {
                _tmpProgressLastPageId = _stmt_16.getText(_columnIndexOfProgressLastPageId)
              }
              val _tmpApiId_3: Long?
              if (_stmt_16.isNull(_columnIndexOfApiId_3)) {
                _tmpApiId_3 = null
              } else {
                _tmpApiId_3 = _stmt_16.getLong(_columnIndexOfApiId_3)
              }
              _item_16 = ToolEntity(
                code = _tmpCode_4,
                type = _tmpType_1,
                name = _tmpName_10,
                category = _tmpCategory_1,
                description = _tmpDescription_1,
                shares = _tmpShares_1,
                pendingShares = _tmpPendingShares_1,
                bannerId = _tmpBannerId_1,
                detailsBannerId = _tmpDetailsBannerId_1,
                detailsBannerAnimationId = _tmpDetailsBannerAnimationId_1,
                detailsBannerYoutubeVideoId = _tmpDetailsBannerYoutubeVideoId_1,
                isScreenShareDisabled = _tmpIsScreenShareDisabled,
                defaultLocale = _tmpDefaultLocale_1,
                defaultOrder = _tmpDefaultOrder_1,
                order = _tmpOrder_1,
                metatoolCode = _tmpMetatoolCode_1,
                defaultVariantCode = _tmpDefaultVariantCode_1,
                isFavorite = _tmpIsFavorite,
                isHidden = _tmpIsHidden,
                isSpotlight = _tmpIsSpotlight,
                primaryLocale = _tmpPrimaryLocale_1,
                parallelLocale = _tmpParallelLocale_1,
                changedFieldsStr = _tmpChangedFields_1,
                progress = _tmpProgress,
                progressLastPageId = _tmpProgressLastPageId,
                apiId = _tmpApiId_3
              )
              _result_16.add(_item_16)
            }
            return _result_16
          } finally {
            _stmt_16.close()
          }
        }
        // Reads every translations row into a TranslationEntity. id, tool, locale, version and
        // isDownloaded are required, while the seven text columns read after version may be NULL.
        28 -> {
          val _connection_17: SQLiteConnection = input as SQLiteConnection
          val _stmt_15: SQLiteStatement = _connection_17.prepare("SELECT * FROM translations")
          try {
            val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt_15, "id")
            val _columnIndexOfTool_4: Int = getColumnIndexOrThrow(_stmt_15, "tool")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt_15, "locale")
            val _columnIndexOfVersion_2: Int = getColumnIndexOrThrow(_stmt_15, "version")
            val _columnIndexOfName_14: Int = getColumnIndexOrThrow(_stmt_15, "name")
            val _columnIndexOfDescription_3: Int = getColumnIndexOrThrow(_stmt_15, "description")
            val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt_15, "tagline")
            // The locals use short names, but the columns carry the toolDetails prefix. Each value
            // goes to the constructor parameter whose name matches the column.
            val _columnIndexOfConversationStarters: Int = getColumnIndexOrThrow(_stmt_15, "toolDetailsConversationStarters")
            val _columnIndexOfOutline: Int = getColumnIndexOrThrow(_stmt_15, "toolDetailsOutline")
            val _columnIndexOfBibleReferences: Int = getColumnIndexOrThrow(_stmt_15,
                "toolDetailsBibleReferences")
            val _columnIndexOfManifestFileName: Int = getColumnIndexOrThrow(_stmt_15, "manifestFileName")
            val _columnIndexOfIsDownloaded_2: Int = getColumnIndexOrThrow(_stmt_15, "isDownloaded")
            val _result_15: MutableList<TranslationEntity> = mutableListOf()
            while (_stmt_15.step()) {
              val _item_15: TranslationEntity
              val _tmpId_4: Long
              _tmpId_4 = _stmt_15.getLong(_columnIndexOfId_4)
              val _tmpTool_4: String
              _tmpTool_4 = _stmt_15.getText(_columnIndexOfTool_4)
              val _tmpLocale: Locale
              val _tmp_65: String?
              if (_stmt_15.isNull(_columnIndexOfLocale)) {
                _tmp_65 = null
              } else {
                _tmp_65 = _stmt_15.getText(_columnIndexOfLocale)
              }
              // locale must convert to a non-null Locale; otherwise the whole read throws
              // IllegalStateException.
              _tmpLocale = LocaleConverter.toLocale(_tmp_65)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpVersion_2: Int
              // version is narrowed from Long to Int with toInt.
              _tmpVersion_2 = _stmt_15.getLong(_columnIndexOfVersion_2).toInt()
              val _tmpName_14: String?
              if (_stmt_15.isNull(_columnIndexOfName_14)) {
                _tmpName_14 = null
              } else {
                _tmpName_14 = _stmt_15.getText(_columnIndexOfName_14)
              }
              val _tmpDescription_3: String?
              if (_stmt_15.isNull(_columnIndexOfDescription_3)) {
                _tmpDescription_3 = null
              } else {
                _tmpDescription_3 = _stmt_15.getText(_columnIndexOfDescription_3)
              }
              val _tmpTagline: String?
              if (_stmt_15.isNull(_columnIndexOfTagline)) {
                _tmpTagline = null
              } else {
                _tmpTagline = _stmt_15.getText(_columnIndexOfTagline)
              }
              val _tmpConversationStarters: String?
              if (_stmt_15.isNull(_columnIndexOfConversationStarters)) {
                _tmpConversationStarters = null
              } else {
                _tmpConversationStarters = _stmt_15.getText(_columnIndexOfConversationStarters)
              }
              val _tmpOutline: String?
              if (_stmt_15.isNull(_columnIndexOfOutline)) {
                _tmpOutline = null
              } else {
                _tmpOutline = _stmt_15.getText(_columnIndexOfOutline)
              }
              val _tmpBibleReferences: String?
              if (_stmt_15.isNull(_columnIndexOfBibleReferences)) {
                _tmpBibleReferences = null
              } else {
                _tmpBibleReferences = _stmt_15.getText(_columnIndexOfBibleReferences)
              }
              val _tmpManifestFileName: String?
              if (_stmt_15.isNull(_columnIndexOfManifestFileName)) {
                _tmpManifestFileName = null
              } else {
                _tmpManifestFileName = _stmt_15.getText(_columnIndexOfManifestFileName)
              }
              val _tmpIsDownloaded_2: Boolean
              val _tmp_66: Int
              _tmp_66 = _stmt_15.getLong(_columnIndexOfIsDownloaded_2).toInt()
              // isDownloaded is an integer flag: 0 gives false and any other value gives true.
              _tmpIsDownloaded_2 = _tmp_66 != 0
              _item_15 = TranslationEntity(
                id = _tmpId_4,
                tool = _tmpTool_4,
                locale = _tmpLocale,
                version = _tmpVersion_2,
                name = _tmpName_14,
                description = _tmpDescription_3,
                tagline = _tmpTagline,
                toolDetailsConversationStarters = _tmpConversationStarters,
                toolDetailsOutline = _tmpOutline,
                toolDetailsBibleReferences = _tmpBibleReferences,
                manifestFileName = _tmpManifestFileName,
                isDownloaded = _tmpIsDownloaded_2
              )
              _result_15.add(_item_15)
            }
            return _result_15
          } finally {
            _stmt_15.close()
          }
        }
        // Returns only training_tips rows whose isCompleted is nonzero, because SQLite treats a
        // bare integer in WHERE as true when it is nonzero. Rows holding 0 or NULL are left out.
        27 -> {
          val _connection_25: SQLiteConnection = input as SQLiteConnection
          val _stmt_23: SQLiteStatement = _connection_25.prepare("SELECT * FROM training_tips WHERE isCompleted")
          try {
            val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt_23, "isCompleted")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt_23, "isNew")
            val _columnIndexOfTool_5: Int = getColumnIndexOrThrow(_stmt_23, "tool")
            val _columnIndexOfLocale_1: Int = getColumnIndexOrThrow(_stmt_23, "locale")
            val _columnIndexOfTipId: Int = getColumnIndexOrThrow(_stmt_23, "tipId")
            val _result_23: MutableList<TrainingTipEntity> = mutableListOf()
            while (_stmt_23.step()) {
              val _item_23: TrainingTipEntity
              val _tmpTool_5: String
              _tmpTool_5 = _stmt_23.getText(_columnIndexOfTool_5)
              val _tmpLocale_1: Locale
              val _tmp_67: String?
              if (_stmt_23.isNull(_columnIndexOfLocale_1)) {
                _tmp_67 = null
              } else {
                _tmp_67 = _stmt_23.getText(_columnIndexOfLocale_1)
              }
              // locale is required here as well; a NULL or unconvertible value throws
              // IllegalStateException.
              _tmpLocale_1 = LocaleConverter.toLocale(_tmp_67)
                ?: error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
              val _tmpTipId: String
              _tmpTipId = _stmt_23.getText(_columnIndexOfTipId)
              // The key is built from tool, tipId and locale in that order. isCompleted and isNew
              // are set on the object afterwards.
              _item_23 = TrainingTipEntity(TrainingTipEntity.Key(_tmpTool_5,
                  _tmpTipId,
                  _tmpLocale_1))
              val _tmpIsCompleted: Boolean
              val _tmp_68: Int
              _tmp_68 = _stmt_23.getLong(_columnIndexOfIsCompleted).toInt()
              // isCompleted is still read from the row and converted with the same nonzero test,
              // rather than being set to a constant.
              _tmpIsCompleted = _tmp_68 != 0
              _item_23.isCompleted = _tmpIsCompleted
              val _tmpIsNew: Boolean
              val _tmp_69: Int
              _tmp_69 = _stmt_23.getLong(_columnIndexOfIsNew).toInt()
              _tmpIsNew = _tmp_69 != 0
              // isNew is not filtered by the query, so it can be either value for the returned
              // rows.
              _item_23.isNew = _tmpIsNew
              _result_23.add(_item_23)
            }
            return _result_23
          } finally {
            _stmt_23.close()
          }
        }
        // Reads only code, isFavorite and changedFields from tools into ToolFavorite objects.
        25 -> {
          val _connection_12: SQLiteConnection = input as SQLiteConnection
          val _stmt_10: SQLiteStatement = _connection_12.prepare("SELECT `code`, `isFavorite`, `changedFields` FROM (SELECT * FROM tools)")
          try {
            // The column positions are fixed at 0, 1 and 2 rather than looked up by name, because
            // the SELECT lists exactly these three columns in this order. Reordering that list
            // requires changing these numbers.
            val _columnIndexOfCode_6: Int = 0
            val _columnIndexOfIsFavorite_2: Int = 1
            val _columnIndexOfChangedFields_4: Int = 2
            val _result_10: MutableList<ToolFavorite> = mutableListOf()
            while (_stmt_10.step()) {
              val _item_10: ToolFavorite
              val _tmpCode_6: String
              _tmpCode_6 = _stmt_10.getText(_columnIndexOfCode_6)
              // ToolFavorite is built from code alone. isFavorite and changedFieldsStr are
              // assigned afterwards.
              _item_10 = ToolFavorite(_tmpCode_6)
              val _tmpIsFavorite_2: Boolean
              val _tmp_62: Int
              _tmp_62 = _stmt_10.getLong(_columnIndexOfIsFavorite_2).toInt()
              _tmpIsFavorite_2 = _tmp_62 != 0
              _item_10.isFavorite = _tmpIsFavorite_2
              val _tmpChangedFieldsStr: String
              // changedFields is read as non-null text with no isNull check, and copied as-is into
              // changedFieldsStr.
              _tmpChangedFieldsStr = _stmt_10.getText(_columnIndexOfChangedFields_4)
              _item_10.changedFieldsStr = _tmpChangedFieldsStr
              _result_10.add(_item_10)
            }
            return _result_10
          } finally {
            _stmt_10.close()
          }
        }
        // Sets the order column of every tools row to 2147483647, the largest Int, which the tools
        // reads above get back unchanged through toInt. order is backquoted because ORDER is an
        // SQL keyword.
        26 -> {
          val _connection_22: SQLiteConnection = input as SQLiteConnection
          val _stmt_20: SQLiteStatement = _connection_22.prepare("UPDATE tools SET `order` = 2147483647")
          try {
            // One step() runs the write statement. It produces no rows, so no loop is needed, and
            // the branch returns Unit.
            _stmt_20.step()
          } finally {
            _stmt_20.close()
          }
          return Unit
        }
        // Deletes articles whose uri is not listed as an articleUri in aemImportArticles. Under
        // SQL NOT IN rules, a NULL articleUri in the subquery makes the test unknown for every
        // row, so nothing is deleted in that case.
        1 -> {
          val _connection_24: SQLiteConnection = input as SQLiteConnection
          // The leading newline and indentation in the SQL text are whitespace, which SQLite
          // ignores when parsing.
          val _stmt_22: SQLiteStatement = _connection_24.prepare("\n        DELETE FROM articles\n        WHERE uri NOT IN (SELECT articleUri FROM aemImportArticles)\n        ")
          try {
            _stmt_22.step()
          } finally {
            _stmt_22.close()
          }
          return Unit
        }
        // Deletes resources whose uri does not appear as a resourceUri in articleResources, using
        // the same NOT IN pattern as branch 1.
        3 -> {
          val _connection_26: SQLiteConnection = input as SQLiteConnection
          val _stmt_24: SQLiteStatement = _connection_26.prepare("\n        DELETE FROM resources\n        WHERE uri NOT IN (SELECT resourceUri FROM articleResources)\n        ")
          try {
            _stmt_24.step()
          } finally {
            _stmt_24.close()
          }
          return Unit
        }
        // Formats one byte as exactly two lowercase hex digits: 10 becomes 0a and 127 becomes 7f.
        // A negative byte is formatted as its unsigned value, so -1 becomes ff.
        5 -> {
          val value = input as Byte
          return String.format("%02x",
              value)
        }
        6 -> {
          // JCR/CQ/Sling system property names
          val name = input as String
          // The prefix checks are case-sensitive and include the colon, so jcr:title matches while
          // JCR:title and jcrtitle do not.
          return name.startsWith("jcr:") || name.startsWith("cq:") || name.startsWith("sling:")
        }
        // Returns null when the article or its canonicalUri is null. Otherwise the builder keeps
        // any existing query and appends the fixed parameter at the end, encoding it as needed.
        7 -> {
          // share link: canonical uri with tracking parameter, falling back to the plain canonical uri
          val article = input as Article?
          return article?.canonicalUri?.buildUpon()?.appendQueryParameter("icid", "gtshare")?.build()?.toString()
            ?: article?.canonicalUri?.toString()
        }
        // Returns the manifest's categories, or null when no manifest is given.
        8 -> {
          val manifest = input as Manifest?
          return manifest?.categories
        }
        // Returns true exactly when the input is non-null. A non-String input throws
        // ClassCastException at the cast.
        9 -> {
          return (input as String?) != null
        }
        // Both classId 10 and 11 build a map from a list of pairs. When a key repeats, the later
        // pair wins, so [(a,1),(a,2)] gives {a=2}, and an empty list gives an empty map.
        10,
        11 -> {
          @Suppress("UNCHECKED_CAST")
          val pairs = input as List<Pair<Any?, Any?>>
          return pairs.toMap()
        }
        // Comparing with == true makes a null manifest yield false rather than null.
        12 -> {
          val manifest = input as Manifest?
          return manifest?.hasTips == true
        }
        // Returns the first element as a Locale, or null for an empty list or a null first
        // element. A first element of another type throws ClassCastException.
        13 -> {
          val locales = input as List<*>
          return locales.firstOrNull() as Locale?
        }
        else -> {
          // Any classId outside 0 to 28 reads every user_counters row.
          val _connection_16: SQLiteConnection = input as SQLiteConnection
          val _stmt_14: SQLiteStatement = _connection_16.prepare("SELECT * FROM user_counters")
          try {
            val _columnIndexOfName_12: Int = getColumnIndexOrThrow(_stmt_14, "name")
            val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt_14, "count")
            val _columnIndexOfDecayedCount: Int = getColumnIndexOrThrow(_stmt_14, "decayedCount")
            val _columnIndexOfDelta: Int = getColumnIndexOrThrow(_stmt_14, "delta")
            val _result_14: MutableList<UserCounterEntity> = mutableListOf()
            while (_stmt_14.step()) {
              val _item_14: UserCounterEntity
              val _tmpName_13: String
              _tmpName_13 = _stmt_14.getText(_columnIndexOfName_12)
              val _tmpCount: Int
              // count and delta are narrowed from Long to Int, while decayedCount stays a Double
              // read with getDouble.
              _tmpCount = _stmt_14.getLong(_columnIndexOfCount).toInt()
              val _tmpDecayedCount: Double
              _tmpDecayedCount = _stmt_14.getDouble(_columnIndexOfDecayedCount)
              val _tmpDelta: Int
              _tmpDelta = _stmt_14.getLong(_columnIndexOfDelta).toInt()
              // name, count, decayedCount and delta are all read without isNull checks and passed
              // as non-null values.
              _item_14 = UserCounterEntity(name = _tmpName_13, count = _tmpCount,
                  decayedCount = _tmpDecayedCount, delta = _tmpDelta)
              _result_14.add(_item_14)
            }
            return _result_14
          } finally {
            _stmt_14.close()
          }
        }
      }
    }
}
