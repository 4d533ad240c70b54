/*
 * Parses a VAST request source with ad parameters, reporting progress and results through a
 * VastParseListener instead of returning a value.
 */
package ads.vast.model

import com.naver.ads.video.VastRequestSource
import video.ads.AdInitSettings
import video.ads.MediaFormat2
import video.ads.MediaSelectionRules

interface VastParser {

    fun parse(
        requestSource: VastRequestSource,
        adParam: AdParam,
        listener: VastParseListener
    )

    /**
     * Defaults to a -1 bitrate cap and the init-settings MIME list.
     */
    data class PreOptimizationOptions(
        override val maxBitrateKbps: Int = -1,
        override val mimeTypes: List<MediaFormat2> = AdInitSettings.DEFAULT_MIME_TYPES
    ) : MediaSelectionRules
}
