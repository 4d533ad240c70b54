/*
 * Bundles one HTTP response's status code, header map (empty by default) and its parsed JSON body,
 * which may be null.
 */
package com.braze.communication

import org.json.JSONObject

internal data class HttpConnectorResult(
    val responseCode: Int,
    val responseHeaders: Map<*, *> = emptyMap<Any?, Any?>(),
    val jsonResponse: JSONObject?
)
