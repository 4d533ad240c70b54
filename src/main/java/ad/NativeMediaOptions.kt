/*
 * Bundles the media slot settings: theme, rich-media padding in dp, lazy-load and autoplay flags,
 * and video options.
 */
package ad

import ad.mediation.MediaOptions
import android.graphics.Rect

class NativeMediaOptions(
    val mediaSlot: ThemeOption?,
    val richMediaPaddingInDp: Rect,
    val useRichMedia: Boolean,
    val allowLazyLoad: Boolean,
    val allowAutoPlay: Boolean,
    val slotMediaViewLazyLoadingOptions: LazyLoadingOptions,
    val videoOptions: MediaOptions
)
