/*
 * Holds markup with its base URL and a MarkupContent size, identified by key.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import size.MarkupContent

internal data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: MarkupContent
) : KeyedItem
