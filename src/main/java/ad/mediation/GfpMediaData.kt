/*
 * Immutable value carrying an ad's media type, aspect ratio, controller and extra data, compared
 * field by field.
 */
package ad.mediation

import ad.AdType
import ad.MediaData

internal data class GfpMediaDataImpl(
    override val mediaType: AdType,
    override val aspectRatio: Float,
    override val videoController: AdInspectorMarker?,
    override val adExtraData: Map<String, String>
) : MediaData
