// Stand-in for GfpError of the Naver ad SDK core (not served by any registry): an ad error with its
// code, sub-code, message and the load result it reports; only the members the bundled SDK parts call.
package com.naver.gfpsdk

import ad.AdErrorCode
import ad.AdLoadResult
import org.json.JSONObject

class GfpError(
    val errorType: AdErrorCode,
    val errorSubCode: String?,
    val errorMessage: String?,
    val statType: AdLoadResult,
) {
    @JvmField val d0: Int = errorType.code
    @JvmField val a0: String? = errorSubCode
    @JvmField val b0: String? = errorMessage

    val errorCode: AdErrorCode get() = errorType
    val type: AdErrorCode get() = errorType
    val code: Int get() = d0
    val subCode: String? get() = errorSubCode
    val subType: String? get() = errorSubCode
    val errorSubType: String? get() = errorSubCode
    val message: String? get() = errorMessage

    fun c(): JSONObject = JSONObject()
        .put("code", d0)
        .put("subCode", errorSubCode)
        .put("message", errorMessage)
        .put("statType", statType.code)

    override fun toString(): String = c().toString()

    companion object {
        @JvmStatic
        fun create(errorType: AdErrorCode, errorSubCode: String?, errorMessage: String?): GfpError =
            GfpError(errorType, errorSubCode, errorMessage, AdLoadResult.ERROR)
    }
}
