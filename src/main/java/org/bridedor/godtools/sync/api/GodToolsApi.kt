/*
 * Talks to the content server whose base address comes from Settings. Each public call names a
 * path, and url puts the base address in front of it. get or post then runs the blocking OkHttp
 * call on Dispatchers.IO and turns a non-success status into an IOException carrying the path and
 * code. Reads return the response body or its text, and writes post JSON:API documents built by
 * jsonApi.
 */
package org.bridedor.godtools.sync.api

import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.bridedor.godtools.base.Settings
import org.json.JSONObject

/**
 * The content server, at the base address of the [Settings]. Each call fails with an
 * [IOException] when the server cannot be reached or answers with an error, and with
 * [NoServerException] when no address is set.
 */
class GodToolsApi(private val settings: Settings, private val client: OkHttpClient = OkHttpClient()) {
    class NoServerException : IOException("no content server is set")

    suspend fun getContent(): String = get("content").string()

    suspend fun getGlobalActivity(): String = get("analytics/global").string()

    /**
     * Example: tool "kgp" in Locale.forLanguageTag("en-US") fetches translations/kgp-en-US.zip;
     * the open body goes to the caller, who reads and closes it.
     */
    suspend fun getTranslationArchive(tool: String, locale: Locale): ResponseBody = get("translations/$tool-${locale.toLanguageTag()}.zip")

    suspend fun getAttachment(filename: String): InputStream = get("attachments/$filename").byteStream()

    /**
     * A document of the server, by its path relative to the base address.
     */
    suspend fun getText(path: String): String = get(path).string()

    suspend fun sendFollowup(name: String?, email: String, destination: Long, locale: Locale) = post(
        "followups",
        jsonApi("follow_up") {
            /**
             * A null name leaves the key out, since org.json drops a mapping when put is given
             * null.
             */
            put("name", name)
            put("email", email)
            put("destination_id", destination)
            put("language", locale.toLanguageTag())
        },
    )

    suspend fun sendShares(tool: String, quantity: Int) = post(
        "shares",
        jsonApi("view") {
            put("tool", tool)
            put("quantity", quantity)
        },
    )

    /**
     * Produces {"data":{"type":type,"attributes":{…}}}, with the lambda filling in the attributes
     * object.
     */
    private fun jsonApi(type: String, attributes: JSONObject.() -> Unit) =
        JSONObject().put("data", JSONObject().put("type", type).put("attributes", JSONObject().apply(attributes))).toString()

    /**
     * Trailing slashes are trimmed, so a base with or without a final "/" gives exactly one
     * separator. With no base, NoServerException is thrown; because it is an IOException, every
     * IOException handler catches it too.
     */
    private suspend fun url(path: String) = (settings.getApiBaseUrl() ?: throw NoServerException()).trimEnd('/') + "/" + path

    private suspend fun get(path: String): ResponseBody {
        val request = Request.Builder().url(url(path)).build()
        return withContext(Dispatchers.IO) {
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                // The failed response is closed here because its body is never handed out.
                response.close()
                throw IOException("$path: ${response.code}")
            }
            response.body!!
        }
    }

    private suspend fun post(path: String, json: String) {
        val request = Request.Builder().url(url(path)).post(json.toRequestBody("application/vnd.api+json".toMediaType())).build()
        withContext(Dispatchers.IO) {
            // use closes the response whether or not the status check throws, and the body is
            // never read.
            client.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("$path: ${it.code}") }
        }
    }
}
