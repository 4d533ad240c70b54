/*
 * Builds an ad unit's JSON text by string templating, placing each placement's own JSON inside a
 * placements array.
 */
package com.naver.gfpsdk.internal

internal object AdUnitJsonFormatter : (InitializationResponse.AdUnit) -> String {
    override fun invoke(adUnit: InitializationResponse.AdUnit): String {
        return """{"adUnitId":"${adUnit.adUnitId}","placements":[${adUnit.placements.joinToString(",") { it.toJson() }}]}"""
    }
}
