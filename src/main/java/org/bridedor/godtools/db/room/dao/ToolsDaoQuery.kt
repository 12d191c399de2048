/*
 * Turns the rows of one SQL query into a list of tool, language or translation entities, with the
 * kind code fixed at construction choosing both how the arguments are bound and which entity each
 * row becomes. invoke prepares sql on the connection it receives and binds the elements of args in
 * iteration order to placeholders 1, 2, 3 and so on. It then resolves every needed column index by
 * name once and steps through the rows, building one entity per row into a fresh list. Kinds 0 and
 * 2 bind Type values and produce ToolEntity lists, kind 1 binds locales and produces
 * LanguageEntity lists, kind 3 hands off to queryTranslationsByLocale, and any other kind binds
 * strings and produces TranslationEntity lists. Each path closes its statement in a finally block
 * and returns the list typed as Any, so the caller has to cast it to the list type that matches
 * kind.
 */
package org.bridedor.godtools.db.room.dao

import org.bridedor.godtools.db.room.converter.LocaleConverter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import java.util.Locale
import org.bridedor.godtools.db.room.dao.ToolsDao_Impl.Companion.__Type_enumToString
import org.bridedor.godtools.db.room.dao.ToolsDao_Impl.Companion.__Type_stringToEnum
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.model.Tool.Type

// Runs the given SQL with the bound arguments; kind selects the argument binding and the entity that rows map to.
class ToolsDaoQuery(
    private val sql: String,
    private val args: Collection<*>,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    // The DAO instance is not used by the query.
    constructor(sql: String, args: Collection<*>, impl: ToolsDao_Impl, kind: Int) : this(sql, args, kind)

    /**
     * The branch is picked by kind, which is fixed for the object's lifetime, so one instance
     * always yields the same entity type. An unlisted kind such as 4 or -1 does not fail here; it
     * takes the else branch and is treated as a translation query with string arguments. Nothing
     * is kept between calls: each call prepares a new statement on the connection passed in, so
     * the same instance can be invoked again and gives fresh results.
     */
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        // Tool query whose arguments are Type values; each row becomes a ToolEntity.
        0 -> {
            // The statement is prepared before the try block, so a failure in prepare leaves
            // nothing to close, while every later failure still reaches the close in finally.
            val _stmt: SQLiteStatement = connection.prepare(this.sql)
            try {
                // SQLite numbers placeholders from 1, so the first element of args fills the first
                // ? in sql, the second fills the next, and so on. Two Type values, for example,
                // fill placeholders 1 and 2.
                var _argIndex: Int = 1
                for (_item: Any? in this.args) {
                    // A null element makes the !! throw NullPointerException, and a non-Type
                    // element makes the cast throw ClassCastException, in either case before
                    // anything is bound for that slot. Otherwise the enum passes through
                    // __Type_enumToString and the resulting string is bound as text.
                    _stmt.bindText(_argIndex, __Type_enumToString((_item as Type?)!!))
                    _argIndex++
                }
                // All column indexes are resolved once, before stepping, rather than per row.
                // getColumnIndexOrThrow throws when the result set has no column with that exact
                // name, so the SELECT must supply every column listed here. The order of the
                // columns in the SELECT does not matter, because each one is found by name.
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfShares: Int = getColumnIndexOrThrow(_stmt, "shares")
                val _columnIndexOfPendingShares: Int = getColumnIndexOrThrow(_stmt, "pendingShares")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfDetailsBannerId: Int = getColumnIndexOrThrow(_stmt, "detailsBannerId")
                val _columnIndexOfDetailsBannerAnimationId: Int = getColumnIndexOrThrow(_stmt, "detailsBannerAnimationId")
                val _columnIndexOfDetailsBannerYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt, "detailsBannerYoutubeVideoId")
                val _columnIndexOfIsScreenShareDisabled: Int = getColumnIndexOrThrow(_stmt,
                    "isScreenShareDisabled")
                val _columnIndexOfDefaultLocale: Int = getColumnIndexOrThrow(_stmt, "defaultLocale")
                val _columnIndexOfDefaultOrder: Int = getColumnIndexOrThrow(_stmt, "defaultOrder")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfMetatoolCode: Int = getColumnIndexOrThrow(_stmt, "metatoolCode")
                val _columnIndexOfDefaultVariantCode: Int = getColumnIndexOrThrow(_stmt, "defaultVariantCode")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
                val _columnIndexOfIsSpotlight: Int = getColumnIndexOrThrow(_stmt, "isSpotlight")
                val _columnIndexOfPrimaryLocale: Int = getColumnIndexOrThrow(_stmt, "primaryLocale")
                val _columnIndexOfParallelLocale: Int = getColumnIndexOrThrow(_stmt, "parallelLocale")
                val _columnIndexOfChangedFields: Int = getColumnIndexOrThrow(_stmt, "changedFields")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfProgressLastPageId: Int = getColumnIndexOrThrow(_stmt, "progressLastPageId")
                val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
                // When the query matches no rows the loop body never runs, and the branch returns
                // this empty list, not null.
                val _result: MutableList<ToolEntity> = mutableListOf()
                // step advances to the next result row and returns false once the rows are used
                // up, which ends the loop.
                while (_stmt.step()) {
                    val _item_1: ToolEntity
                    val _tmpCode: String
                    // code, type, shares and the other columns read without an isNull check are
                    // treated as required by this mapping, and their values go straight into
                    // non-null parameters.
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpType: Type
                    // The stored text for type goes through __Type_stringToEnum to become the Type
                    // that ToolEntity receives.
                    _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
                    // Nullable columns are tested with isNull first, so a SQL NULL becomes a
                    // Kotlin null and is never read as a text value.
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpShares: Int
                    // The column is read as a 64-bit Long and narrowed with toInt, which keeps
                    // only the low 32 bits. For example, 4294967297 becomes 1, while values within
                    // the Int range pass through unchanged.
                    _tmpShares = _stmt.getLong(_columnIndexOfShares).toInt()
                    val _tmpPendingShares: Int
                    _tmpPendingShares = _stmt.getLong(_columnIndexOfPendingShares).toInt()
                    // Identifier columns such as bannerId stay as Long? and keep all 64 bits, with
                    // NULL mapped to null through the isNull test.
                    val _tmpBannerId: Long?
                    if (_stmt.isNull(_columnIndexOfBannerId)) {
                        _tmpBannerId = null
                    } else {
                        _tmpBannerId = _stmt.getLong(_columnIndexOfBannerId)
                    }
                    val _tmpDetailsBannerId: Long?
                    if (_stmt.isNull(_columnIndexOfDetailsBannerId)) {
                        _tmpDetailsBannerId = null
                    } else {
                        _tmpDetailsBannerId = _stmt.getLong(_columnIndexOfDetailsBannerId)
                    }
                    val _tmpDetailsBannerAnimationId: Long?
                    if (_stmt.isNull(_columnIndexOfDetailsBannerAnimationId)) {
                        _tmpDetailsBannerAnimationId = null
                    } else {
                        _tmpDetailsBannerAnimationId = _stmt.getLong(_columnIndexOfDetailsBannerAnimationId)
                    }
                    val _tmpDetailsBannerYoutubeVideoId: String?
                    if (_stmt.isNull(_columnIndexOfDetailsBannerYoutubeVideoId)) {
                        _tmpDetailsBannerYoutubeVideoId = null
                    } else {
                        _tmpDetailsBannerYoutubeVideoId = _stmt.getText(_columnIndexOfDetailsBannerYoutubeVideoId)
                    }
                    val _tmpIsScreenShareDisabled: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers and read as Long, narrowed to Int, then
                    // compared with 0.
                    _tmp = _stmt.getLong(_columnIndexOfIsScreenShareDisabled).toInt()
                    // Any nonzero value counts as true: 1 and 2 both give true, and only 0 gives
                    // false.
                    _tmpIsScreenShareDisabled = _tmp != 0
                    // defaultLocale must end up non-null. Its text, or null when the column is
                    // NULL, goes through LocaleConverter.toLocale, and the result is checked
                    // immediately afterwards.
                    val _tmpDefaultLocale: Locale
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfDefaultLocale)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDefaultLocale)
                    }
                    val _tmp_2: Locale?
                    _tmp_2 = LocaleConverter.toLocale(_tmp_1)
                    // If the converter returns null, error throws IllegalStateException. The whole
                    // call then fails instead of returning a partial list; the rows built so far
                    // are dropped, and finally still closes the statement.
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                    } else {
                        _tmpDefaultLocale = _tmp_2
                    }
                    val _tmpDefaultOrder: Int
                    _tmpDefaultOrder = _stmt.getLong(_columnIndexOfDefaultOrder).toInt()
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpMetatoolCode: String?
                    if (_stmt.isNull(_columnIndexOfMetatoolCode)) {
                        _tmpMetatoolCode = null
                    } else {
                        _tmpMetatoolCode = _stmt.getText(_columnIndexOfMetatoolCode)
                    }
                    val _tmpDefaultVariantCode: String?
                    if (_stmt.isNull(_columnIndexOfDefaultVariantCode)) {
                        _tmpDefaultVariantCode = null
                    } else {
                        _tmpDefaultVariantCode = _stmt.getText(_columnIndexOfDefaultVariantCode)
                    }
                    val _tmpIsFavorite: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                    _tmpIsFavorite = _tmp_3 != 0
                    val _tmpIsHidden: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    _tmpIsHidden = _tmp_4 != 0
                    val _tmpIsSpotlight: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsSpotlight).toInt()
                    _tmpIsSpotlight = _tmp_5 != 0
                    // Unlike defaultLocale, primaryLocale and parallelLocale accept a null result
                    // from the converter and pass it straight to the entity.
                    val _tmpPrimaryLocale: Locale?
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfPrimaryLocale)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfPrimaryLocale)
                    }
                    _tmpPrimaryLocale = LocaleConverter.toLocale(_tmp_6)
                    val _tmpParallelLocale: Locale?
                    val _tmp_7: String?
                    if (_stmt.isNull(_columnIndexOfParallelLocale)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfParallelLocale)
                    }
                    _tmpParallelLocale = LocaleConverter.toLocale(_tmp_7)
                    val _tmpChangedFields: String
                    // changedFields is read with getText and no isNull test, and the result goes
                    // into a non-null String parameter.
                    _tmpChangedFields = _stmt.getText(_columnIndexOfChangedFields)
                    val _tmpProgress: Double?
                    if (_stmt.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null
                    } else {
                        // progress is read as a double and is null only when the column is SQL
                        // NULL.
                        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress)
                    }
                    val _tmpProgressLastPageId: String?
                    if (_stmt.isNull(_columnIndexOfProgressLastPageId)) {
                        _tmpProgressLastPageId = null
                    } else {
                        _tmpProgressLastPageId = _stmt.getText(_columnIndexOfProgressLastPageId)
                    }
                    val _tmpApiId: Long?
                    if (_stmt.isNull(_columnIndexOfApiId)) {
                        _tmpApiId = null
                    } else {
                        _tmpApiId = _stmt.getLong(_columnIndexOfApiId)
                    }
                    // The entity is built from 26 positional arguments, so their order must match
                    // the parameter order of ToolEntity. Neighbours of the same type, such as
                    // bannerId and detailsBannerId (both Long?) or name and category (both
                    // String?), would still compile if swapped but would store values in the wrong
                    // fields.
                    _item_1 = ToolEntity(_tmpCode,_tmpType,_tmpName,_tmpCategory,_tmpDescription,_tmpShares,_tmpPendingShares,_tmpBannerId,_tmpDetailsBannerId,_tmpDetailsBannerAnimationId,_tmpDetailsBannerYoutubeVideoId,_tmpIsScreenShareDisabled,_tmpDefaultLocale,_tmpDefaultOrder,_tmpOrder,_tmpMetatoolCode,_tmpDefaultVariantCode,_tmpIsFavorite,_tmpIsHidden,_tmpIsSpotlight,_tmpPrimaryLocale,_tmpParallelLocale,_tmpChangedFields,_tmpProgress,_tmpProgressLastPageId,_tmpApiId)
                    _result.add(_item_1)
                }
                // The list is the value of the try block and therefore of this when branch. The
                // finally block runs after this value is computed and before it is returned.
                _result
            } finally {
                // Closing here covers both the normal path and every throw above, including a
                // missing column, a failed cast or a null required locale.
                _stmt.close()
            }
        }

        // Language query whose arguments are locales; each row becomes a LanguageEntity.
        1 -> {
            val _stmt_1: SQLiteStatement = connection.prepare(this.sql)
            try {
                var _argIndex_1: Int = 1
                for (_item_2: Any? in this.args) {
                    val _tmp_8: String?
                    _tmp_8 = LocaleConverter.toString(_item_2 as Locale?)
                    // When LocaleConverter.toString yields null, the placeholder is bound to SQL
                    // NULL. In SQL a comparison such as code = NULL matches no row, so such an
                    // argument removes every row unless the query tests it with IS. An element
                    // that is not a Locale makes the cast throw before conversion.
                    if (_tmp_8 == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindText(_argIndex_1, _tmp_8)
                    }
                    _argIndex_1++
                }
                // Only five columns are required here, resolved by name the same way as for tools;
                // a missing one makes getColumnIndexOrThrow throw before any row is read.
                val _columnIndexOfCode_1: Int = getColumnIndexOrThrow(_stmt_1, "code")
                val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt_1, "name")
                val _columnIndexOfIsForcedName: Int = getColumnIndexOrThrow(_stmt_1, "isForcedName")
                val _columnIndexOfIsAdded: Int = getColumnIndexOrThrow(_stmt_1, "isAdded")
                val _columnIndexOfApiId_1: Int = getColumnIndexOrThrow(_stmt_1, "apiId")
                val _result_1: MutableList<LanguageEntity> = mutableListOf()
                while (_stmt_1.step()) {
                    val _item_3: LanguageEntity
                    val _tmpCode_1: Locale
                    // The language code column is stored as text and converted to a Locale, and it
                    // must not end up null.
                    val _tmp_9: String?
                    if (_stmt_1.isNull(_columnIndexOfCode_1)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt_1.getText(_columnIndexOfCode_1)
                    }
                    val _tmp_10: Locale?
                    _tmp_10 = LocaleConverter.toLocale(_tmp_9)
                    // A NULL code column, or text the converter maps to null, makes error throw
                    // IllegalStateException and aborts the whole query.
                    if (_tmp_10 == null) {
                        error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                    } else {
                        _tmpCode_1 = _tmp_10
                    }
                    val _tmpName_1: String?
                    if (_stmt_1.isNull(_columnIndexOfName_1)) {
                        _tmpName_1 = null
                    } else {
                        _tmpName_1 = _stmt_1.getText(_columnIndexOfName_1)
                    }
                    val _tmpIsForcedName: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt_1.getLong(_columnIndexOfIsForcedName).toInt()
                    // isForcedName and isAdded follow the nonzero-is-true rule, so a stored 0 is
                    // the only false value.
                    _tmpIsForcedName = _tmp_11 != 0
                    val _tmpIsAdded: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt_1.getLong(_columnIndexOfIsAdded).toInt()
                    _tmpIsAdded = _tmp_12 != 0
                    val _tmpApiId_1: Long?
                    if (_stmt_1.isNull(_columnIndexOfApiId_1)) {
                        _tmpApiId_1 = null
                    } else {
                        _tmpApiId_1 = _stmt_1.getLong(_columnIndexOfApiId_1)
                    }
                    // LanguageEntity receives its five values in constructor order: the locale
                    // code, the nullable name, the two flags and the nullable apiId.
                    _item_3 = LanguageEntity(_tmpCode_1,_tmpName_1,_tmpIsForcedName,_tmpIsAdded,_tmpApiId_1)
                    _result_1.add(_item_3)
                }
                _result_1
            } finally {
                _stmt_1.close()
            }
        }

        // Binds Type arguments and maps ToolEntity rows exactly as kind 0 does. Any change to the
        // tool columns or to the ToolEntity constructor therefore has to be made in both branches
        // to keep them consistent.
        2 -> {
            val _stmt_2: SQLiteStatement = connection.prepare(this.sql)
            try {
                var _argIndex_2: Int = 1
                for (_item_4: Any? in this.args) {
                    // As in kind 0, a null element fails at !! and a non-Type element fails at the
                    // cast, before binding.
                    _stmt_2.bindText(_argIndex_2, __Type_enumToString((_item_4 as Type?)!!))
                    _argIndex_2++
                }
                // Every one of these 26 column names must appear in the result, or
                // getColumnIndexOrThrow throws before any row is read.
                val _columnIndexOfCode_2: Int = getColumnIndexOrThrow(_stmt_2, "code")
                val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt_2, "type")
                val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt_2, "name")
                val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt_2, "category")
                val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt_2, "description")
                val _columnIndexOfShares_1: Int = getColumnIndexOrThrow(_stmt_2, "shares")
                val _columnIndexOfPendingShares_1: Int = getColumnIndexOrThrow(_stmt_2, "pendingShares")
                val _columnIndexOfBannerId_1: Int = getColumnIndexOrThrow(_stmt_2, "bannerId")
                val _columnIndexOfDetailsBannerId_1: Int = getColumnIndexOrThrow(_stmt_2, "detailsBannerId")
                val _columnIndexOfDetailsBannerAnimationId_1: Int = getColumnIndexOrThrow(_stmt_2,
                    "detailsBannerAnimationId")
                val _columnIndexOfDetailsBannerYoutubeVideoId_1: Int = getColumnIndexOrThrow(_stmt_2,
                    "detailsBannerYoutubeVideoId")
                val _columnIndexOfIsScreenShareDisabled_1: Int = getColumnIndexOrThrow(_stmt_2,
                    "isScreenShareDisabled")
                val _columnIndexOfDefaultLocale_1: Int = getColumnIndexOrThrow(_stmt_2, "defaultLocale")
                val _columnIndexOfDefaultOrder_1: Int = getColumnIndexOrThrow(_stmt_2, "defaultOrder")
                val _columnIndexOfOrder_1: Int = getColumnIndexOrThrow(_stmt_2, "order")
                val _columnIndexOfMetatoolCode_1: Int = getColumnIndexOrThrow(_stmt_2, "metatoolCode")
                val _columnIndexOfDefaultVariantCode_1: Int = getColumnIndexOrThrow(_stmt_2,
                    "defaultVariantCode")
                val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt_2, "isFavorite")
                val _columnIndexOfIsHidden_1: Int = getColumnIndexOrThrow(_stmt_2, "isHidden")
                val _columnIndexOfIsSpotlight_1: Int = getColumnIndexOrThrow(_stmt_2, "isSpotlight")
                val _columnIndexOfPrimaryLocale_1: Int = getColumnIndexOrThrow(_stmt_2, "primaryLocale")
                val _columnIndexOfParallelLocale_1: Int = getColumnIndexOrThrow(_stmt_2, "parallelLocale")
                val _columnIndexOfChangedFields_1: Int = getColumnIndexOrThrow(_stmt_2, "changedFields")
                val _columnIndexOfProgress_1: Int = getColumnIndexOrThrow(_stmt_2, "progress")
                val _columnIndexOfProgressLastPageId_1: Int = getColumnIndexOrThrow(_stmt_2,
                    "progressLastPageId")
                val _columnIndexOfApiId_2: Int = getColumnIndexOrThrow(_stmt_2, "apiId")
                // Starts empty and is returned empty when no row matches.
                val _result_2: MutableList<ToolEntity> = mutableListOf()
                while (_stmt_2.step()) {
                    val _item_5: ToolEntity
                    val _tmpCode_2: String
                    _tmpCode_2 = _stmt_2.getText(_columnIndexOfCode_2)
                    val _tmpType_1: Type
                    _tmpType_1 = __Type_stringToEnum(_stmt_2.getText(_columnIndexOfType_1))
                    val _tmpName_2: String?
                    if (_stmt_2.isNull(_columnIndexOfName_2)) {
                        _tmpName_2 = null
                    } else {
                        _tmpName_2 = _stmt_2.getText(_columnIndexOfName_2)
                    }
                    val _tmpCategory_1: String?
                    if (_stmt_2.isNull(_columnIndexOfCategory_1)) {
                        _tmpCategory_1 = null
                    } else {
                        _tmpCategory_1 = _stmt_2.getText(_columnIndexOfCategory_1)
                    }
                    val _tmpDescription_1: String?
                    if (_stmt_2.isNull(_columnIndexOfDescription_1)) {
                        _tmpDescription_1 = null
                    } else {
                        _tmpDescription_1 = _stmt_2.getText(_columnIndexOfDescription_1)
                    }
                    val _tmpShares_1: Int
                    _tmpShares_1 = _stmt_2.getLong(_columnIndexOfShares_1).toInt()
                    val _tmpPendingShares_1: Int
                    _tmpPendingShares_1 = _stmt_2.getLong(_columnIndexOfPendingShares_1).toInt()
                    val _tmpBannerId_1: Long?
                    if (_stmt_2.isNull(_columnIndexOfBannerId_1)) {
                        _tmpBannerId_1 = null
                    } else {
                        _tmpBannerId_1 = _stmt_2.getLong(_columnIndexOfBannerId_1)
                    }
                    val _tmpDetailsBannerId_1: Long?
                    if (_stmt_2.isNull(_columnIndexOfDetailsBannerId_1)) {
                        _tmpDetailsBannerId_1 = null
                    } else {
                        _tmpDetailsBannerId_1 = _stmt_2.getLong(_columnIndexOfDetailsBannerId_1)
                    }
                    val _tmpDetailsBannerAnimationId_1: Long?
                    if (_stmt_2.isNull(_columnIndexOfDetailsBannerAnimationId_1)) {
                        _tmpDetailsBannerAnimationId_1 = null
                    } else {
                        _tmpDetailsBannerAnimationId_1 = _stmt_2.getLong(_columnIndexOfDetailsBannerAnimationId_1)
                    }
                    val _tmpDetailsBannerYoutubeVideoId_1: String?
                    if (_stmt_2.isNull(_columnIndexOfDetailsBannerYoutubeVideoId_1)) {
                        _tmpDetailsBannerYoutubeVideoId_1 = null
                    } else {
                        _tmpDetailsBannerYoutubeVideoId_1 = _stmt_2.getText(_columnIndexOfDetailsBannerYoutubeVideoId_1)
                    }
                    val _tmpIsScreenShareDisabled_1: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt_2.getLong(_columnIndexOfIsScreenShareDisabled_1).toInt()
                    _tmpIsScreenShareDisabled_1 = _tmp_13 != 0
                    val _tmpDefaultLocale_1: Locale
                    val _tmp_14: String?
                    if (_stmt_2.isNull(_columnIndexOfDefaultLocale_1)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt_2.getText(_columnIndexOfDefaultLocale_1)
                    }
                    val _tmp_15: Locale?
                    _tmp_15 = LocaleConverter.toLocale(_tmp_14)
                    // A NULL or unconvertible defaultLocale throws IllegalStateException here,
                    // discarding all rows collected so far.
                    if (_tmp_15 == null) {
                        error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                    } else {
                        _tmpDefaultLocale_1 = _tmp_15
                    }
                    val _tmpDefaultOrder_1: Int
                    _tmpDefaultOrder_1 = _stmt_2.getLong(_columnIndexOfDefaultOrder_1).toInt()
                    val _tmpOrder_1: Int
                    _tmpOrder_1 = _stmt_2.getLong(_columnIndexOfOrder_1).toInt()
                    val _tmpMetatoolCode_1: String?
                    if (_stmt_2.isNull(_columnIndexOfMetatoolCode_1)) {
                        _tmpMetatoolCode_1 = null
                    } else {
                        _tmpMetatoolCode_1 = _stmt_2.getText(_columnIndexOfMetatoolCode_1)
                    }
                    val _tmpDefaultVariantCode_1: String?
                    if (_stmt_2.isNull(_columnIndexOfDefaultVariantCode_1)) {
                        _tmpDefaultVariantCode_1 = null
                    } else {
                        _tmpDefaultVariantCode_1 = _stmt_2.getText(_columnIndexOfDefaultVariantCode_1)
                    }
                    val _tmpIsFavorite_1: Boolean
                    val _tmp_16: Int
                    _tmp_16 = _stmt_2.getLong(_columnIndexOfIsFavorite_1).toInt()
                    _tmpIsFavorite_1 = _tmp_16 != 0
                    val _tmpIsHidden_1: Boolean
                    val _tmp_17: Int
                    _tmp_17 = _stmt_2.getLong(_columnIndexOfIsHidden_1).toInt()
                    _tmpIsHidden_1 = _tmp_17 != 0
                    val _tmpIsSpotlight_1: Boolean
                    val _tmp_18: Int
                    _tmp_18 = _stmt_2.getLong(_columnIndexOfIsSpotlight_1).toInt()
                    _tmpIsSpotlight_1 = _tmp_18 != 0
                    val _tmpPrimaryLocale_1: Locale?
                    val _tmp_19: String?
                    if (_stmt_2.isNull(_columnIndexOfPrimaryLocale_1)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _stmt_2.getText(_columnIndexOfPrimaryLocale_1)
                    }
                    _tmpPrimaryLocale_1 = LocaleConverter.toLocale(_tmp_19)
                    val _tmpParallelLocale_1: Locale?
                    val _tmp_20: String?
                    if (_stmt_2.isNull(_columnIndexOfParallelLocale_1)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = _stmt_2.getText(_columnIndexOfParallelLocale_1)
                    }
                    _tmpParallelLocale_1 = LocaleConverter.toLocale(_tmp_20)
                    val _tmpChangedFields_1: String
                    _tmpChangedFields_1 = _stmt_2.getText(_columnIndexOfChangedFields_1)
                    val _tmpProgress_1: Double?
                    if (_stmt_2.isNull(_columnIndexOfProgress_1)) {
                        _tmpProgress_1 = null
                    } else {
                        _tmpProgress_1 = _stmt_2.getDouble(_columnIndexOfProgress_1)
                    }
                    val _tmpProgressLastPageId_1: String?
                    if (_stmt_2.isNull(_columnIndexOfProgressLastPageId_1)) {
                        _tmpProgressLastPageId_1 = null
                    } else {
                        _tmpProgressLastPageId_1 = _stmt_2.getText(_columnIndexOfProgressLastPageId_1)
                    }
                    val _tmpApiId_2: Long?
                    if (_stmt_2.isNull(_columnIndexOfApiId_2)) {
                        _tmpApiId_2 = null
                    } else {
                        _tmpApiId_2 = _stmt_2.getLong(_columnIndexOfApiId_2)
                    }
                    // Same positional order as the kind 0 constructor call; the two calls must
                    // change together.
                    _item_5 = ToolEntity(_tmpCode_2,_tmpType_1,_tmpName_2,_tmpCategory_1,_tmpDescription_1,_tmpShares_1,_tmpPendingShares_1,_tmpBannerId_1,_tmpDetailsBannerId_1,_tmpDetailsBannerAnimationId_1,_tmpDetailsBannerYoutubeVideoId_1,_tmpIsScreenShareDisabled_1,_tmpDefaultLocale_1,_tmpDefaultOrder_1,_tmpOrder_1,_tmpMetatoolCode_1,_tmpDefaultVariantCode_1,_tmpIsFavorite_1,_tmpIsHidden_1,_tmpIsSpotlight_1,_tmpPrimaryLocale_1,_tmpParallelLocale_1,_tmpChangedFields_1,_tmpProgress_1,_tmpProgressLastPageId_1,_tmpApiId_2)
                    _result_2.add(_item_5)
                }
                _result_2
            } finally {
                _stmt_2.close()
            }
        }

        // Kind 3 goes to a separate method that binds locale arguments and maps rows to
        // TranslationEntity, and it returns that method's list unchanged.
        3 -> queryTranslationsByLocale(connection)
        else -> {
            // The fallback for every kind not listed above: arguments are plain strings and rows
            // become TranslationEntity.
            val _stmt_3: SQLiteStatement = connection.prepare(this.sql)
            try {
                var _argIndex_3: Int = 1
                for (_item_6: Any? in this.args) {
                    // Each element is cast to non-null String and bound as text. A null element or
                    // an element of any other type makes the cast throw, so this path cannot bind
                    // SQL NULL.
                    _stmt_3.bindText(_argIndex_3, _item_6 as String)
                    _argIndex_3++
                }
                // Twelve translation columns are resolved once by name; the same list is used in
                // queryTranslationsByLocale, and the two have to agree.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_3, "id")
                val _columnIndexOfTool: Int = getColumnIndexOrThrow(_stmt_3, "tool")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt_3, "locale")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt_3, "version")
                val _columnIndexOfName_3: Int = getColumnIndexOrThrow(_stmt_3, "name")
                val _columnIndexOfDescription_2: Int = getColumnIndexOrThrow(_stmt_3, "description")
                val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt_3, "tagline")
                val _columnIndexOfToolDetailsConversationStarters: Int = getColumnIndexOrThrow(_stmt_3,
                    "toolDetailsConversationStarters")
                val _columnIndexOfToolDetailsOutline: Int = getColumnIndexOrThrow(_stmt_3,
                    "toolDetailsOutline")
                val _columnIndexOfToolDetailsBibleReferences: Int = getColumnIndexOrThrow(_stmt_3,
                    "toolDetailsBibleReferences")
                val _columnIndexOfManifestFileName: Int = getColumnIndexOrThrow(_stmt_3, "manifestFileName")
                val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_3, "isDownloaded")
                val _result_3: MutableList<TranslationEntity> = mutableListOf()
                while (_stmt_3.step()) {
                    val _item_7: TranslationEntity
                    val _tmpId: Long
                    // id is read with getLong and no isNull test, so under SQLite's conversion
                    // rules a NULL here would come back as 0 rather than null.
                    _tmpId = _stmt_3.getLong(_columnIndexOfId)
                    val _tmpTool: String
                    _tmpTool = _stmt_3.getText(_columnIndexOfTool)
                    val _tmpLocale: Locale
                    val _tmp_21: String?
                    if (_stmt_3.isNull(_columnIndexOfLocale)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = _stmt_3.getText(_columnIndexOfLocale)
                    }
                    val _tmp_22: Locale?
                    _tmp_22 = LocaleConverter.toLocale(_tmp_21)
                    // The translation locale is required: a NULL column or a null result from the
                    // converter throws IllegalStateException and ends the query.
                    if (_tmp_22 == null) {
                        error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                    } else {
                        _tmpLocale = _tmp_22
                    }
                    val _tmpVersion: Int
                    // version is narrowed from Long to Int, so only its low 32 bits are kept.
                    _tmpVersion = _stmt_3.getLong(_columnIndexOfVersion).toInt()
                    val _tmpName_3: String?
                    if (_stmt_3.isNull(_columnIndexOfName_3)) {
                        _tmpName_3 = null
                    } else {
                        _tmpName_3 = _stmt_3.getText(_columnIndexOfName_3)
                    }
                    val _tmpDescription_2: String?
                    if (_stmt_3.isNull(_columnIndexOfDescription_2)) {
                        _tmpDescription_2 = null
                    } else {
                        _tmpDescription_2 = _stmt_3.getText(_columnIndexOfDescription_2)
                    }
                    val _tmpTagline: String?
                    if (_stmt_3.isNull(_columnIndexOfTagline)) {
                        _tmpTagline = null
                    } else {
                        _tmpTagline = _stmt_3.getText(_columnIndexOfTagline)
                    }
                    val _tmpToolDetailsConversationStarters: String?
                    if (_stmt_3.isNull(_columnIndexOfToolDetailsConversationStarters)) {
                        _tmpToolDetailsConversationStarters = null
                    } else {
                        _tmpToolDetailsConversationStarters = _stmt_3.getText(_columnIndexOfToolDetailsConversationStarters)
                    }
                    val _tmpToolDetailsOutline: String?
                    if (_stmt_3.isNull(_columnIndexOfToolDetailsOutline)) {
                        _tmpToolDetailsOutline = null
                    } else {
                        _tmpToolDetailsOutline = _stmt_3.getText(_columnIndexOfToolDetailsOutline)
                    }
                    val _tmpToolDetailsBibleReferences: String?
                    if (_stmt_3.isNull(_columnIndexOfToolDetailsBibleReferences)) {
                        _tmpToolDetailsBibleReferences = null
                    } else {
                        _tmpToolDetailsBibleReferences = _stmt_3.getText(_columnIndexOfToolDetailsBibleReferences)
                    }
                    val _tmpManifestFileName: String?
                    if (_stmt_3.isNull(_columnIndexOfManifestFileName)) {
                        _tmpManifestFileName = null
                    } else {
                        _tmpManifestFileName = _stmt_3.getText(_columnIndexOfManifestFileName)
                    }
                    val _tmpIsDownloaded: Boolean
                    val _tmp_23: Int
                    _tmp_23 = _stmt_3.getLong(_columnIndexOfIsDownloaded).toInt()
                    // isDownloaded is true for any nonzero stored value and false only for 0.
                    _tmpIsDownloaded = _tmp_23 != 0
                    // Twelve positional arguments in the order of TranslationEntity's parameters;
                    // the many adjacent String? values (name, description, tagline and the three
                    // tool details) would silently swap if reordered.
                    _item_7 =
                        TranslationEntity(_tmpId,_tmpTool,_tmpLocale,_tmpVersion,_tmpName_3,_tmpDescription_2,_tmpTagline,_tmpToolDetailsConversationStarters,_tmpToolDetailsOutline,_tmpToolDetailsBibleReferences,_tmpManifestFileName,_tmpIsDownloaded)
                    _result_3.add(_item_7)
                }
                _result_3
            } finally {
                // Closes the statement whether the rows mapped fully or the mapping threw.
                _stmt_3.close()
            }
        }
    }

    // Translations query whose arguments are locales, bound through the locale converter.
    private fun queryTranslationsByLocale(connection: SQLiteConnection): Any {
        // Each call prepares its own statement on the given connection and closes it before
        // returning or throwing.
        val _stmt: SQLiteStatement = connection.prepare(this.sql)
        try {
            var _argIndex: Int = 1
            for (_item: Any? in this.args) {
                val _tmp: String?
                _tmp = LocaleConverter.toString(_item as Locale?)
                // A null from LocaleConverter.toString binds SQL NULL to that placeholder;
                // otherwise the converted text is bound, with positions starting at 1 and
                // following the iteration order of args.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            // Resolves the same twelve translation columns as the string-argument branch of
            // invoke, once, before the first step; a missing column throws here.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTool: Int = getColumnIndexOrThrow(_stmt, "tool")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
            val _columnIndexOfToolDetailsConversationStarters: Int = getColumnIndexOrThrow(_stmt,
                "toolDetailsConversationStarters")
            val _columnIndexOfToolDetailsOutline: Int = getColumnIndexOrThrow(_stmt, "toolDetailsOutline")
            val _columnIndexOfToolDetailsBibleReferences: Int = getColumnIndexOrThrow(_stmt,
                "toolDetailsBibleReferences")
            val _columnIndexOfManifestFileName: Int = getColumnIndexOrThrow(_stmt, "manifestFileName")
            val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _result: MutableList<TranslationEntity> = mutableListOf()
            // Each step yields one row and one TranslationEntity, so the list length equals the
            // number of matching rows, and zero rows give an empty list.
            while (_stmt.step()) {
                val _item_1: TranslationEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpTool: String
                _tmpTool = _stmt.getText(_columnIndexOfTool)
                val _tmpLocale: Locale
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfLocale)
                }
                val _tmp_2: Locale?
                _tmp_2 = LocaleConverter.toLocale(_tmp_1)
                // A NULL locale column, or text the converter maps to null, makes error throw
                // IllegalStateException; the caller then gets no partial list.
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                } else {
                    _tmpLocale = _tmp_2
                }
                val _tmpVersion: Int
                _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpTagline: String?
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline)
                }
                val _tmpToolDetailsConversationStarters: String?
                if (_stmt.isNull(_columnIndexOfToolDetailsConversationStarters)) {
                    _tmpToolDetailsConversationStarters = null
                } else {
                    _tmpToolDetailsConversationStarters = _stmt.getText(_columnIndexOfToolDetailsConversationStarters)
                }
                val _tmpToolDetailsOutline: String?
                if (_stmt.isNull(_columnIndexOfToolDetailsOutline)) {
                    _tmpToolDetailsOutline = null
                } else {
                    _tmpToolDetailsOutline = _stmt.getText(_columnIndexOfToolDetailsOutline)
                }
                val _tmpToolDetailsBibleReferences: String?
                if (_stmt.isNull(_columnIndexOfToolDetailsBibleReferences)) {
                    _tmpToolDetailsBibleReferences = null
                } else {
                    _tmpToolDetailsBibleReferences = _stmt.getText(_columnIndexOfToolDetailsBibleReferences)
                }
                val _tmpManifestFileName: String?
                if (_stmt.isNull(_columnIndexOfManifestFileName)) {
                    _tmpManifestFileName = null
                } else {
                    _tmpManifestFileName = _stmt.getText(_columnIndexOfManifestFileName)
                }
                val _tmpIsDownloaded: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
                _tmpIsDownloaded = _tmp_3 != 0
                // Argument order must match TranslationEntity's constructor, exactly as in the
                // fallback branch of invoke.
                _item_1 =
                    TranslationEntity(_tmpId,_tmpTool,_tmpLocale,_tmpVersion,_tmpName,_tmpDescription,_tmpTagline,_tmpToolDetailsConversationStarters,_tmpToolDetailsOutline,_tmpToolDetailsBibleReferences,_tmpManifestFileName,_tmpIsDownloaded)
                _result.add(_item_1)
            }
            // Returned as Any, so callers cast it to a list of TranslationEntity; the finally
            // block below still closes the statement after this return.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
