/*
 * Asset entry holding a loaded image, an optional dark-mode image, alt text, style and link,
 * identified by its key.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.LoadedImage
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Style

internal data class ImageResource(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: LoadedImage,
    val imageForDarkMode: LoadedImage? = null,
    val altText: String? = null,
    val style: Style? = null,
) : AssetEntry
