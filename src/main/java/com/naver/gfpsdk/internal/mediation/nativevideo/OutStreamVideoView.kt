/*
 * Inflates the out-stream video layout, picking the clickable-control variant when asked, and
 * exposes its playback view and an auto-play notice. updateAutoPlayNotice shows or hides that
 * notice based on the network type, the playback restriction and the playback state.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import connectivity.NetworkType
import net.rentarex.NetworkMonitor

internal class OutStreamVideoView @JvmOverloads constructor(
    context: Context,
    useClickableControlView: Boolean = false
) : FrameLayout(context) {
    var volume = 1.0f
    val playback: OutStreamVideoAdPlayback
    val autoPlayNotice: TextView

    init {
        inflate(
            context,
            R.layout.gfp__ad__out_stream_video_view.let {
                if (useClickableControlView) {
                    R.layout.gfp__ad__out_stream_video_view_for_clickable
                } else {
                    it
                }
            },
            this
        )
        isFocusable = true

        playback = findViewById(R.id.gfp__ad__video_ad_playback)
        autoPlayNotice = findViewById(R.id.auto_play_notice)
    }

    /**
     * Shows the notice only when all five hold: the network is not Wi-Fi, the restriction is
     * positive, it is not Int.MAX_VALUE, it exceeds currentTime, and playWhenReady is true. The
     * message gets the restriction in whole seconds by integer division, so 15500 ms shows as 15;
     * in every other case the text is cleared and the view is gone.
     */
    fun updateAutoPlayNotice(
        playbackRestrictionMillis: Int,
        currentTime: Long,
        playWhenReady: Boolean
    ) {
        if (NetworkMonitor.networkType() != NetworkType.NETWORK_TYPE_WIFI &&
            playbackRestrictionMillis > 0 &&
            playbackRestrictionMillis != Int.MAX_VALUE &&
            playbackRestrictionMillis > currentTime &&
            playWhenReady
        ) {
            autoPlayNotice.visibility = View.VISIBLE
            autoPlayNotice.text = MessageFormat.format(
                resources.getString(R.string.gfp__ad__out_stream_video_auto_play_with_time_restriction),
                playbackRestrictionMillis / 1000
            )
        } else {
            autoPlayNotice.visibility = View.GONE
            autoPlayNotice.text = ""
        }
    }

    companion object {
        // Intentionally empty.
        @JvmStatic
        fun doNothing() {
        }
    }
}
