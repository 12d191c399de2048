/*
 * Serializable message holding a callback id, method name and params string.
 */
package com.multiplatform.webview.jsbridge

import kotlinx.serialization.Serializable

@Serializable
data class JsMessage(
    val callbackId: Int,
    val methodName: String,
    val params: String,
)
