package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ad.LazyLoadingOptions
import ad.LoadCallback
import ad.ThemeMode
import app.toolkit.ClickHandler

/**
 * 미디어 렌더링을 위해 필요한 옵션
 *
 * @property clickHandler 클릭 이벤트를 처리하기 위한 [ClickHandler]
 * @property mediaView 미디어를 렌더링하기 위한 [ViewGroup]
 * @property mediaExtensionRenderingOptions 광고를 렌더링 하기 위한 [MediaExtensionRenderingOptions]
 * @property mediaBackgroundType MediaView의 배경 타입 ([MediaBackgroundType] 참조)
 * @property enableMediaOverlayDim 광고의 미디어를 덮는 반투명한 그림자를 사용할지 여부
 * @property resolvedTheme 현재 테마
 * @property adMuteView ad mute view
 * @property lazyLoadingOptions 지연 로딩 시작 옵션
 * @property lazyLoadingListener 지연 로딩 리스너
 */

internal data class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: ViewGroup,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val enableMediaOverlayDim: Boolean,
    val resolvedTheme: ThemeMode,
    val adMuteView: AdMuteView?,
    val lazyLoadingOptions: LazyLoadingOptions? = null,
    val lazyLoadingListener: LoadCallback? = null,
    val imageBadgeViews: Map<String, ImageView> = mapOf(),
    val friendlyObstructionViews: Set<View>? = null,
) : RenderingOptions {
    /**
     * Exposes friendlyObstructionViews under the RenderingOptions name. It stays null when the
     * caller passed none, since that is the constructor default.
     */
    override val additionalViews: Set<View>?
        get() = friendlyObstructionViews

    /**
     * How the area behind the media in mediaView is filled, chosen once per MediaRenderingOptions
     * instance through mediaBackgroundType.
     */
    enum class MediaBackgroundType {
        /**
         * No background
         */
        NONE,

        /**
         * Black background
         */
        BLACK,

        /**
         * Blurry background
         */
        BLUR
    }
}
