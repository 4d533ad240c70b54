/*
 * Marks a keyed item that exposes the link holding its media.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.gfpsdk.internal.NativeData

/**
 * @suppress
 */
internal interface RichMediaAd : KeyedItem {

    fun getMediaHolder(): NativeData.Link
}
