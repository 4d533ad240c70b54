/*
 * Declares lookups of a native ad's media, rich media, text, button and image components by string
 * key, each possibly null, plus destroy.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

internal interface NativeComponentProvider {
    fun getMediaComponent(key: String): VideoResource?
    fun getRichMediaComponent(key: String): TrackingResource?
    fun getTextComponent(key: String): MarkupResource?
    fun getButtonComponent(key: String): ImageResource?
    fun getImageComponent(key: String): LabelResource?

    fun destroy()
}
