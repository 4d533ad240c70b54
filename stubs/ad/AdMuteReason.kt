// Stand-in for the ad mute reason model of the Naver ad SDK core (not served by any registry): one
// feedback choice a user can give when muting an ad, as NdaUtils builds it.
package ad

import androidx.annotation.StringRes

data class AdMuteReason(
    val url: String,
    val code: String,
    val description: String,
    @StringRes val titleResId: Int,
)
