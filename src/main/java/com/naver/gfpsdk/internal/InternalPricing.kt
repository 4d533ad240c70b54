/*
 * Builds a compact JSON string from a placement's width, height and placeId, with placeId placed
 * between quotes.
 */
package com.naver.gfpsdk.internal

internal object InternalPricing : (InitializationResponse.Placement) -> String {
    override operator fun invoke(placement: InitializationResponse.Placement): String {
        return """{"width":${placement.width},"height":${placement.height},"placeId":"${placement.placeId}"}"""
    }
}
