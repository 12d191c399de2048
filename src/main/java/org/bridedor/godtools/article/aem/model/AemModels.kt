/*
 * Plain holders for an article (address, title, HTML text and tags), a downloaded resource
 * (content type, local file name, download time) and a translation reference keyed by version,
 * tool and language.
 */
package org.bridedor.godtools.article.aem.model

import android.net.Uri
import java.util.Date
import java.util.Locale
import okhttp3.MediaType

class Article(val uri: Uri) {
    var canonicalUri: Uri? = null
    @JvmField var title: String? = null
    var content: String? = null
    var tags: Set<String> = emptySet()
}

class Resource(val uri: Uri) {
    var contentType: MediaType? = null
    var localFileName: String? = null
    var dateDownloaded: Date? = null
}

class TranslationRef(val key: Key) {
    data class Key(val version: Int, val tool: String, val language: Locale)

    var processed = false
}
