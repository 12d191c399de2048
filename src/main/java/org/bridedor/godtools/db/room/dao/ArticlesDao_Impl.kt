/*
 * Reads and writes AEM articles with SQL run directly on Room connections. Articles are selected
 * through their links in aemImportArticles, and each one's tags come from articleTags in a second
 * query. getArticlesFlow and getArticle both map rows through readArticles, while
 * replaceAemImportArticles rewrites one import's links inside a transaction. The orphan-removal
 * and resource calls pass a selector to ToolsDaoImplLambda on the same connection.
 */
package org.bridedor.godtools.db.room.dao

import android.net.Uri
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.article.aem.model.Article
import org.bridedor.godtools.article.aem.model.Resource

@Suppress("LocalVariableName")
class ArticlesDao_Impl(
    database: RoomDatabase
) : ArticlesDao {
    val __db: RoomDatabase = database

    /**
     * The flow re-runs whenever articles, articleTags or aemImportArticles changes, since those
     * are the three tables it reads.
     */
    override fun getArticlesFlow(aemImports: Collection<String>): Flow<List<Article>> =
        createFlow(__db, false, arrayOf("articles", "articleTags", "aemImportArticles")) { _connection ->
            val _stringBuilder = StringBuilder(
                "SELECT * FROM articles WHERE uri IN (SELECT articleUri FROM aemImportArticles WHERE aemImportUri IN ("
            )
            // Appends one placeholder per import. With two imports the SQL ends in IN (?,?)) ORDER
            // BY title and binds indices 1 and 2; an empty collection leaves IN (), which SQLite
            // treats as matching no row.
            appendPlaceholders(_stringBuilder, aemImports.size)
            // SQLite sorts NULL titles before any text in ascending order.
            _stringBuilder.append(")) ORDER BY title")
            val _stmt = _connection.prepare(_stringBuilder.toString())
            try {
                aemImports.forEachIndexed { i, it -> _stmt.bindText(i + 1, it) }
                readArticles(_connection, _stmt)
            } finally {
                _stmt.close()
            }
        }

    /**
     * uri is the primary key of articles, so at most one row comes back; the read is read-only and
     * runs outside a transaction.
     */
    override suspend fun getArticle(uri: String): Article? = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM articles WHERE uri = ?")
        try {
            _stmt.bindText(1, uri)
            readArticles(_connection, _stmt).firstOrNull()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Steps the statement to its end before touching tags, then runs one tag query per article on
     * the same connection. A column name missing from the result throws before any row is read.
     */
    private fun readArticles(_connection: SQLiteConnection, _stmt: androidx.sqlite.SQLiteStatement): List<Article> {
        val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfCanonicalUri = getColumnIndexOrThrow(_stmt, "canonicalUri")
        val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
        val _result = mutableListOf<Article>()
        while (_stmt.step()) {
            // uri is NOT NULL in the schema, so it is parsed without a null check.
            _result += Article(Uri.parse(_stmt.getText(_columnIndexOfUri))).apply {
                canonicalUri = if (_stmt.isNull(_columnIndexOfCanonicalUri)) null else Uri.parse(_stmt.getText(_columnIndexOfCanonicalUri))
                title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                content = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
            }
        }
        _result.forEach { article ->
            val _tags = _connection.prepare("SELECT tag FROM articleTags WHERE articleUri = ?")
            try {
                _tags.bindText(1, article.uri.toString())
                // Collecting into a set gives an empty set for an article with no tags.
                article.tags = buildSet { while (_tags.step()) add(_tags.getText(0)) }
            } finally {
                _tags.close()
            }
        }
        return _result
    }

    /**
     * Runs as one write transaction, so a failure part way leaves the previous links, articles and
     * tags as they were. Articles dropped from the list lose only their link to this import; their
     * rows stay in articles.
     */
    override suspend fun replaceAemImportArticles(aemImport: String, articles: List<Article>): Unit =
        performSuspending(__db, false, true) { _connection ->
            _connection.execute("DELETE FROM aemImportArticles WHERE aemImportUri = ?", aemImport)
            articles.forEach { article ->
                val uri = article.uri.toString()
                // OR REPLACE overwrites an existing row with the same uri, so an article shared by
                // several imports keeps one row holding the latest fields.
                _connection.execute(
                    "INSERT OR REPLACE INTO articles (uri, canonicalUri, title, content) VALUES (?, ?, ?, ?)",
                    uri, article.canonicalUri?.toString(), article.title, article.content,
                )
                // Old tags are removed before the plain INSERTs below, which would abort on the
                // (articleUri, tag) primary key if a tag were already present.
                _connection.execute("DELETE FROM articleTags WHERE articleUri = ?", uri)
                article.tags.forEach { _connection.execute("INSERT INTO articleTags (articleUri, tag) VALUES (?, ?)", uri, it) }
                _connection.execute("INSERT OR REPLACE INTO aemImportArticles (aemImportUri, articleUri) VALUES (?, ?)", aemImport, uri)
            }
        }

    /**
     * Binds each argument by position from index 1, with null bound as SQL NULL, and steps once,
     * which is enough for statements that return no rows.
     */
    private fun SQLiteConnection.execute(sql: String, vararg args: String?) {
        val _stmt = prepare(sql)
        try {
            args.forEachIndexed { i, it -> if (it == null) _stmt.bindNull(i + 1) else _stmt.bindText(i + 1, it) }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Delegates to ToolsDaoImplLambda with selector 1 inside a write transaction.
     */
    override suspend fun removeOrphanedArticles(): Unit = performSuspending(__db, false, true) { _connection ->
        ToolsDaoImplLambda(1).invoke(_connection)
    }

    override suspend fun removeOrphanedResources(): Unit = performSuspending(__db, false, true) { _connection ->
        ToolsDaoImplLambda(3).invoke(_connection)
    }

    /**
     * The list's element type is not checked at this cast; a mismatch shows only when an element
     * is read as a Resource.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getResources(): List<Resource> = performSuspending(__db, true, false) { _connection ->
        ToolsDaoImplLambda(2).invoke(_connection) as List<Resource>
    }
}
