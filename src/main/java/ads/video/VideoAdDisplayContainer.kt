/*
 * Holds the ad container, the player and the optional companion slot together.
 */
package ads.video

import android.view.ViewGroup
import com.naver.ads.video.player.a_2

data class VideoAdDisplayContainer(
    val adContainer: ViewGroup,
    val adPlayer: a_2,
    val companionAdSlot: CompanionAdSlot?
)
