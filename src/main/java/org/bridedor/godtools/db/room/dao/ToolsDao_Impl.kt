/*
 * Reads and writes rows of the tools table through Room's SQLiteConnection API and maps them to
 * and from ToolEntity. Each list read prepares a statement, looks up every column index by name
 * once, then steps through the rows, turning integer flags into booleans, locale text into Locale
 * and type names into Tool.Type before building each entity. getTools and the type-and-language
 * flow repeat this same row mapping, while getToolsFlow hands its rows to ToolsDaoImplLambda.
 * Writes run through performSuspending inside a transaction, either through adapter objects built
 * once per DAO or through UPDATE statements bound by hand that change the share counters. The
 * companion object converts Tool.Type to and from its stored name, and a stored name outside that
 * set makes the whole read fail.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import org.bridedor.godtools.db.room.converter.LocaleConverter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityUpsertAdapter
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.partial.SyncTool
import org.bridedor.godtools.db.room.entity.partial.ToolFavorite
import org.bridedor.godtools.model.Tool
import java.util.Locale

/**
 * Every query and write goes through the RoomDatabase passed in here, so one instance serves one
 * database and keeps no row data between calls.
 */
class ToolsDao_Impl(private val __db: RoomDatabase) : ToolsDao {
    /**
     * Built once when the DAO is constructed and reused by every insert call, so each call does no
     * adapter setup of its own.
     */
    private val __insertAdapterOfToolEntity = InsertAdapter(this, 24)

    /**
     * Built once with the DAO like the other adapters, but no method here uses it.
     */
    private val __deleteAdapterOfToolEntity = StatementBinder(0)

    /**
     * Used only by update(favorite), which passes a ToolFavorite rather than a whole ToolEntity.
     */
    private val __updateAdapterOfToolFavoriteAsToolEntity = StatementBinder(10)

    /**
     * Room's EntityUpsertAdapter pairs an insert step with an update step: for each item, upsert
     * tries the insert first and runs the update when the insert hits a unique-key conflict. Both
     * steps are built once and reused for every batch.
     */
    private val __upsertAdapterOfSyncToolAsToolEntity =
        EntityUpsertAdapter<Any>(InsertAdapter(this, 25), StatementBinder(this))

    /**
     * Returns every row of tools with no filter and no ORDER BY, so the list order is whatever
     * SQLite returns. An empty table gives an empty list.
     */
    public override suspend fun `getTools`(): List<ToolEntity> {
        // The query is wrapped in a lambda so that performSuspending can run it on a connection it
        // obtains and releases itself.
        val _cmd: (SQLiteConnection) -> List<ToolEntity> = { connection ->
            val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM tools")
            try {
                // Indices are looked up by column name rather than position, so the layout of
                // SELECT * does not matter. A missing column throws before any row is read.
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfShares: Int = getColumnIndexOrThrow(_stmt, "shares")
                val _columnIndexOfPendingShares: Int = getColumnIndexOrThrow(_stmt, "pendingShares")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfDetailsBannerId: Int = getColumnIndexOrThrow(_stmt, "detailsBannerId")
                val _columnIndexOfDetailsBannerAnimationId: Int = getColumnIndexOrThrow(_stmt,
                        "detailsBannerAnimationId")
                val _columnIndexOfDetailsBannerYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt,
                        "detailsBannerYoutubeVideoId")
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
                // Rows are collected in database order; if any row fails to convert, the exception
                // escapes and no partial list is returned.
                val _result: MutableList<ToolEntity> = ArrayList<ToolEntity>()
                // step() returns false once the rows run out, which ends the loop. On an empty
                // result it returns false at once.
                while (_stmt.step()) {
                    val _item: ToolEntity
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpType: Tool.Type
                    // code, type and changedFields are read without a null check, since they map
                    // to non-null parameters of ToolEntity.
                    _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
                    // Each nullable column is checked with isNull first, so SQL NULL becomes
                    // Kotlin null rather than an empty string or zero.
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
                    // Counters are read as 64-bit values and cut down to Int; toInt keeps only the
                    // low 32 bits of a larger stored number.
                    _tmpShares = _stmt.getLong(_columnIndexOfShares).toInt()
                    val _tmpPendingShares: Int
                    _tmpPendingShares = _stmt.getLong(_columnIndexOfPendingShares).toInt()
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
                    val _tmpIsScreenShareDisabled: Int
                    // Flags are stored as integers and become booleans when the entity is built
                    // below.
                    _tmpIsScreenShareDisabled = _stmt.getLong(_columnIndexOfIsScreenShareDisabled).toInt()
                    val _tmpDefaultLocale: Locale
                    // defaultLocale goes through the same null check as other columns, but its
                    // converted value must not be null.
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfDefaultLocale)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfDefaultLocale)
                    }
                    val _tmp_1: Locale? = LocaleConverter.toLocale(_tmp)
                    // If the column is NULL, or LocaleConverter returns null for its text, error()
                    // throws IllegalStateException and the whole read is abandoned.
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Locale', but it was NULL.")
                    } else {
                        _tmpDefaultLocale = _tmp_1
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
                    val _tmpIsFavorite: Int
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                    val _tmpIsHidden: Int
                    _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    val _tmpIsSpotlight: Int
                    _tmpIsSpotlight = _stmt.getLong(_columnIndexOfIsSpotlight).toInt()
                    // Unlike defaultLocale, primaryLocale and parallelLocale accept a null result,
                    // so a NULL column gives a null Locale.
                    val _tmpPrimaryLocale: Locale?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPrimaryLocale)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPrimaryLocale)
                    }
                    _tmpPrimaryLocale = LocaleConverter.toLocale(_tmp_2)
                    val _tmpParallelLocale: Locale?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfParallelLocale)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfParallelLocale)
                    }
                    _tmpParallelLocale = LocaleConverter.toLocale(_tmp_3)
                    val _tmpChangedFields: String
                    // Read as text without a null check, like code.
                    _tmpChangedFields = _stmt.getText(_columnIndexOfChangedFields)
                    // getDouble is reached only for non-NULL values, so a missing progress stays
                    // null instead of becoming 0.0.
                    val _tmpProgress: Double?
                    if (_stmt.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null
                    } else {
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
                    // The 26 arguments are passed by position and must follow the ToolEntity
                    // constructor order. Each flag becomes true for any non-zero value: stored 0
                    // gives false, while 1 or 2 give true.
                    _item = ToolEntity(_tmpCode,_tmpType,_tmpName,_tmpCategory,_tmpDescription,_tmpShares,_tmpPendingShares,_tmpBannerId,_tmpDetailsBannerId,_tmpDetailsBannerAnimationId,_tmpDetailsBannerYoutubeVideoId,_tmpIsScreenShareDisabled.compareTo(0) != 0,_tmpDefaultLocale,_tmpDefaultOrder,_tmpOrder,_tmpMetatoolCode,_tmpDefaultVariantCode,_tmpIsFavorite.compareTo(0) != 0,_tmpIsHidden.compareTo(0) != 0,_tmpIsSpotlight.compareTo(0) != 0,_tmpPrimaryLocale,_tmpParallelLocale,_tmpChangedFields,_tmpProgress,_tmpProgressLastPageId,_tmpApiId)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a conversion throws partway
                // through the rows.
                _stmt.close()
            }
        }
        // Runs the read as read-only and outside a transaction, suspending the caller until the
        // list is ready.
        return performSuspending(__db, true, false, _cmd)
    }

    /**
     * Returns a Flow of tools whose type is in the given set and which have a row in translations
     * for the given locale. The list is emitted again when either table changes.
     */
    public override fun `getToolsFlowByTypeAndLanguage`(
        types: Collection<Tool.Type>,
        locale: Locale,
    ): Flow<List<ToolEntity>> {
        // The SQL is built once per call, outside the flow, because the number of placeholders
        // depends on types.size.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM tools WHERE type in (")
        val _inputSize: Int = types.size
        // Appends one comma-separated placeholder per type. Two types give "type in (?,?)", and an
        // empty collection gives "type in ()".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        _stringBuilder.append("AND code IN ")
        _stringBuilder.append("(")
        // The subquery limits results to tools that have a translation row in the requested
        // locale. A tool with several translations in that locale still appears once, because IN
        // only tests membership.
        _stringBuilder.append("SELECT tool FROM translations WHERE locale = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // createFlow reruns the block each time the listed tables are invalidated. Both tables are
        // listed because the subquery reads translations; without it, new translations would not
        // refresh the list.
        return createFlow(__db, false, arrayOf("tools", "translations")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters start at 1, and types are bound in iteration order to the type
                // placeholders.
                var _argIndex: Int = 1
                for (_item: Tool.Type in types) {
                    _stmt.bindText(_argIndex, __Type_enumToString(_item))
                    _argIndex++
                }
                // The locale sits just after the type placeholders. With two types it binds at
                // index 3, and with none it binds at index 1.
                _argIndex = 1 + _inputSize
                // If the converter gives null, the parameter is bound as SQL NULL; since locale =
                // NULL is never true, the flow then emits an empty list.
                val _tmp: String? = LocaleConverter.toString(locale)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // The row mapping below matches getTools field for field.
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfShares: Int = getColumnIndexOrThrow(_stmt, "shares")
                val _columnIndexOfPendingShares: Int = getColumnIndexOrThrow(_stmt, "pendingShares")
                val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
                val _columnIndexOfDetailsBannerId: Int = getColumnIndexOrThrow(_stmt, "detailsBannerId")
                val _columnIndexOfDetailsBannerAnimationId: Int = getColumnIndexOrThrow(_stmt,
                        "detailsBannerAnimationId")
                val _columnIndexOfDetailsBannerYoutubeVideoId: Int = getColumnIndexOrThrow(_stmt,
                        "detailsBannerYoutubeVideoId")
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
                val _result: MutableList<ToolEntity> = ArrayList<ToolEntity>()
                // The statement is prepared, bound and closed again on every emission, so each
                // emission is a fresh list.
                while (_stmt.step()) {
                    val _item_1: ToolEntity
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpType: Tool.Type
                    // A stored type name not known to __Type_stringToEnum throws, ending this
                    // emission with an error.
                    _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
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
                    _tmpShares = _stmt.getLong(_columnIndexOfShares).toInt()
                    val _tmpPendingShares: Int
                    _tmpPendingShares = _stmt.getLong(_columnIndexOfPendingShares).toInt()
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
                    val _tmpIsScreenShareDisabled: Int
                    _tmpIsScreenShareDisabled = _stmt.getLong(_columnIndexOfIsScreenShareDisabled).toInt()
                    val _tmpDefaultLocale: Locale
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfDefaultLocale)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfDefaultLocale)
                    }
                    // As in getTools, a NULL or unconvertible defaultLocale throws rather than
                    // producing an entity.
                    val _tmp_2: Locale? = LocaleConverter.toLocale(_tmp_1)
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
                    val _tmpIsFavorite: Int
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                    val _tmpIsHidden: Int
                    _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    val _tmpIsSpotlight: Int
                    _tmpIsSpotlight = _stmt.getLong(_columnIndexOfIsSpotlight).toInt()
                    val _tmpPrimaryLocale: Locale?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfPrimaryLocale)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfPrimaryLocale)
                    }
                    _tmpPrimaryLocale = LocaleConverter.toLocale(_tmp_3)
                    val _tmpParallelLocale: Locale?
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfParallelLocale)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfParallelLocale)
                    }
                    _tmpParallelLocale = LocaleConverter.toLocale(_tmp_4)
                    val _tmpChangedFields: String
                    _tmpChangedFields = _stmt.getText(_columnIndexOfChangedFields)
                    val _tmpProgress: Double?
                    if (_stmt.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null
                    } else {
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
                    // Same positional argument order and non-zero-is-true flag rule as in
                    // getTools.
                    _item_1 = ToolEntity(_tmpCode,_tmpType,_tmpName,_tmpCategory,_tmpDescription,_tmpShares,_tmpPendingShares,_tmpBannerId,_tmpDetailsBannerId,_tmpDetailsBannerAnimationId,_tmpDetailsBannerYoutubeVideoId,_tmpIsScreenShareDisabled.compareTo(0) != 0,_tmpDefaultLocale,_tmpDefaultOrder,_tmpOrder,_tmpMetatoolCode,_tmpDefaultVariantCode,_tmpIsFavorite.compareTo(0) != 0,_tmpIsHidden.compareTo(0) != 0,_tmpIsSpotlight.compareTo(0) != 0,_tmpPrimaryLocale,_tmpParallelLocale,_tmpChangedFields,_tmpProgress,_tmpProgressLastPageId,_tmpApiId)
                    _result.add(_item_1)
                }
                _result
            } finally {
                // Released after every emission, even when mapping throws.
                _stmt.close()
            }
        }
    }

    /**
     * The row reading is delegated to ToolsDaoImplLambda and the result is cast to
     * List<ToolEntity>. The cast checks only that the result is a List, not the element type.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun getToolsFlow(): Flow<List<ToolEntity>> = createFlow(__db, false, arrayOf("tools")) { _connection ->
        ToolsDaoImplLambda(0).invoke(_connection) as List<ToolEntity>
    }

    /**
     * Runs the insert inside a write transaction, using the adapter created with the DAO.
     */
    public override suspend fun insert(tool: ToolEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfToolEntity.insert(_connection, tool)
    }

    /**
     * Passes only the ToolFavorite to its adapter, inside a write transaction.
     */
    public override suspend fun update(favorite: ToolFavorite): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfToolFavoriteAsToolEntity.handle(_connection, favorite)
    }

    /**
     * The whole list is handled in one transaction, so a failure part way through rolls back the
     * rows already written in that call. An empty list writes nothing.
     */
    public override suspend fun upsert(tools: List<SyncTool>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfSyncToolAsToolEntity.upsert(_connection, tools)
    }

    /**
     * Moves count shares from pending to sent. With shares 3, pendingShares 5 and count 2 the row
     * becomes shares 5 and pendingShares 3. An unknown code matches no row and changes nothing,
     * without an error.
     */
    public override suspend fun updateToolSharesSent(code: String, count: Int): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE tools SET shares = shares + ?, pendingShares = pendingShares - ? WHERE code = ?")
        try {
            // The same count is bound to the first two placeholders, so the two columns change by
            // equal amounts in opposite directions.
            _stmt.bindLong(1, count.toLong())
            _stmt.bindLong(2, count.toLong())
            // The code binds the third placeholder, which is the WHERE clause.
            _stmt.bindText(3, code)
            // A single step runs the UPDATE; it returns no rows, so its result is not used.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Adds one to pendingShares for the matching tool inside a write transaction. A missing code
     * changes nothing.
     */
    public override suspend fun updateToolPendingShares(code: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE tools SET pendingShares = pendingShares + 1 WHERE code = ?")
        try {
            _stmt.bindText(1, code)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The two converters store Tool.Type by its constant name, so the text in the type column is
     * exactly that name.
     */
    internal companion object {
        /**
         * The when covers every Tool.Type constant and has no else branch, so adding a constant
         * stops this from compiling until a mapping is added.
         */
        fun __Type_enumToString(_value: Tool.Type): String {
            val _result: String = when (_value) {
                Tool.Type.ARTICLE -> "ARTICLE"
                Tool.Type.CYOA -> "CYOA"
                Tool.Type.LESSON -> "LESSON"
                Tool.Type.META -> "META"
                Tool.Type.TRACT -> "TRACT"
                Tool.Type.UNKNOWN -> "UNKNOWN"
            }
            return _result
        }

        /**
         * Matching is exact and case-sensitive: "TRACT" gives Tool.Type.TRACT, while "tract" or
         * any other text throws IllegalArgumentException naming the value.
         */
        fun __Type_stringToEnum(_value: String): Tool.Type {
            val _result: Tool.Type = when (_value) {
                "ARTICLE" -> Tool.Type.ARTICLE

                "CYOA" -> Tool.Type.CYOA

                "LESSON" -> Tool.Type.LESSON

                "META" -> Tool.Type.META

                "TRACT" -> Tool.Type.TRACT

                "UNKNOWN" -> Tool.Type.UNKNOWN

                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
            // Only the six names above reach this return; every other input has already thrown.
            return _result
        }
    }
}
