package org.bridedor.godtools.article.aem.service

import android.net.Uri
import java.io.IOException
import org.bridedor.godtools.article.aem.model.Article
import org.bridedor.godtools.db.room.dao.ToolsDaoImplLambda
import org.bridedor.godtools.sync.api.GodToolsApi
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.db.GodToolsDao
import org.json.JSONObject

/**
 * Imports the articles of a manifest's AEM imports from the content server: each import is a JSON
 * page whose child pages (the keys that are no JCR system property) are articles, with their title
 * and tags under jcr:content and their HTML beside the import. Articles and resources that no
 * import lists any more are removed.
 */
class AemArticleManager(private val dao: GodToolsDao, private val api: GodToolsApi) {
    private val isSystemProperty = ToolsDaoImplLambda(6)

    /**
     * False when the server could not be reached; the stored articles stay.
     */
    suspend fun importArticles(manifest: Manifest): Boolean = try {
        manifest.aemImports.forEach { aemImport ->
            val page = JSONObject(api.getText(aemImport))
            val base = aemImport.removeSuffix(".json")
            // Keys that are system properties are skipped, and so are keys whose value is not an
            // object holding a jcr:content object.
            val articles = page.keys().asSequence()
                .filterNot { isSystemProperty(it) as Boolean }
                .mapNotNull { name -> page.optJSONObject(name)?.optJSONObject("jcr:content")?.let { name to it } }
                .toList()
                .map { (name, content) ->
                    Article(Uri.parse("$base/$name")).apply {
                        // An absent or empty jcr:title falls back to the page's key name.
                        title = content.optString("jcr:title").takeIf { it.isNotEmpty() } ?: name
                        tags = content.optJSONArray("cq:tags")?.let { tags -> (0 until tags.length()).map { tags.getString(it) }.toSet() }
                            .orEmpty()
                        // This suspend call sits in List.map, which is inline; Sequence.map is
                        // not, which is why the sequence is turned into a list first.
                        this.content = api.getText("$base/$name.html")
                    }
                }
            dao.replaceAemImportArticles(aemImport, articles)
        }
        // Orphans are removed only after every import is stored. An IOException on any import
        // skips both removals and returns false, while imports stored before it stay replaced.
        dao.removeOrphanedArticles()
        dao.removeOrphanedResources()
        true
    } catch (e: IOException) {
        false
    }
}
