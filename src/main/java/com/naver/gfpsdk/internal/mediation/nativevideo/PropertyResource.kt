/*
 * A keyed string property whose value can be read as a color through ColorParser.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import app.toolkit.ColorParser

/** @suppress */
internal data class PropertyResource(
    override val key: String,
    val value: String,
) : KeyedItem {

    fun computeValueHash(): Int {
        return ColorParser.parseColor(value)
    }
}
