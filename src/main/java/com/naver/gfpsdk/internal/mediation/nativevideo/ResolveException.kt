/*
 * Carries a resolve failure with an error subtype and an optional resolve result, through six
 * constructors that each take either a message or a cause. The two without a subtype use
 * GFP_FAILED_TO_RESOLVE, and the two taking only a subtype leave resolveResult null.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * 광고 리졸브 과정에서 발생하는 예외입니다.
 */
internal class ResolveException : Exception {
    /**
     * Always set: either passed in or defaulted to GFP_FAILED_TO_RESOLVE.
     */
    val errorSubType: String
    /**
     * Null when built from a subtype alone or when null is passed.
     */
    val resolveResult: NativeAdResolveResult?

    constructor(
        resolveResult: NativeAdResolveResult?,
        message: String?,
    ) : super(message) {
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.resolveResult = resolveResult
    }

    constructor(
        resolveResult: NativeAdResolveResult?,
        cause: Throwable?,
    ) : super(cause) {
        errorSubType = "GFP_FAILED_TO_RESOLVE"
        this.resolveResult = resolveResult
    }

    constructor(errorSubType: String, message: String?) : super(message) {
        this.errorSubType = errorSubType
        this.resolveResult = null
    }

    constructor(errorSubType: String, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        this.resolveResult = null
    }

    constructor(
        errorSubType: String,
        resolveResult: NativeAdResolveResult?,
        message: String?,
    ) : super(message) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }

    constructor(
        errorSubType: String,
        resolveResult: NativeAdResolveResult?,
        cause: Throwable?,
    ) : super(cause) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }
}
