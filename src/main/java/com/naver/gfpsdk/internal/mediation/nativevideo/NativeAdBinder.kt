/*
 * Binds a resolved ad to a native ad view. The theme from the options decides dark mode, the
 * template view fills in the assets, and then the normal ad renders into the same view. destroy
 * releases the normal ad.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import ad.NativeMediaOptions
import ad.UiModeUtils
import app.toolkit.ClickHandler

class NativeAdBinder(
    val nativeAdView: GfpNativeAdView,
    private val nativeAdOptions: NativeMediaOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val simpleTemplateView: NativeSimpleTemplateView,
) {

    fun destroy() {
        nativeNormalAd.release()
    }

    fun bind(resolvedAd: ResolvedAd, clickHandler: ClickHandler) {
        val theme = ThemeUtils.resolveNativeTheme(nativeAdOptions)
        val context = nativeAdView.context
        // Dark mode depends on both the view's context and the theme resolved from the options.
        val isDark = UiModeUtils.isDarkThemeAllowed(context, theme)

        // The assets are converted into a provider so the template can fill the ad view before
        // rendering starts.
        simpleTemplateView.bind(
            nativeAdView,
            ResolvedAd.toNativeAssetProvider(resolvedAd),
            isDark
        )

        // Rendering runs after the template bind and passes the ad view's clickable views with
        // video controls turned off.
        nativeNormalAd.render(
            context,
            NativeAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = nativeAdView.clickableViews,
                nativeAdView = nativeAdView,
                theme = nativeAdOptions,
                hasVideoControl = false
            )
        )
    }
}
