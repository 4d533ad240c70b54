/*
 * Thrown when no adapter is available; it carries a matching internal GfpError whose load result
 * is ERROR.
 */
package ad.mediation

import ad.AdErrorCode
import ad.AdLoadResult
import com.naver.gfpsdk.GfpError

class NoAdapterException : Exception("There is no adapter available.") {
    val gfpError = GfpError(
        AdErrorCode.INTERNAL_ERROR,
        "GFP_NOT_REGISTERED_PROVIDER",
        message ?: AdErrorCode.INTERNAL_ERROR.defaultErrorMessage,
        AdLoadResult.ERROR
    )
}
