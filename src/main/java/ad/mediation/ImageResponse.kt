package ad.mediation

import ad.LoadedImage

/**
 * Default image with an optional dark mode variant.
 */
data class ImageResponse(
    val defaultImage: LoadedImage,
    val darkModeImage: LoadedImage?
)
