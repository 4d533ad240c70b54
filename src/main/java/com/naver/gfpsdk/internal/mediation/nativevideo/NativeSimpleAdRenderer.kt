/*
 * Renders a simple native ad whose content is a media view, with an optional blurred-shadow
 * background drawn behind it. render first prepares the background container in the ad view
 * holder, either reusing its first child or building a max-width frame that holds a new
 * BlurShadowView. It then calls the base render and finally pads the media and badge areas by the
 * background's total height. renderContent puts the media renderer's view into the holder's
 * mediaView and adds badge image views. It also passes callbacks that let the media renderer later
 * change the background's margins, alpha, gradient and corner radius. backgroundOption supplies
 * the style and height and is reset when the ad detaches.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import androidx.core.view.children
import com.tellania.app.R
import com.naver.ads.AdsLog
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.StyleRecord
import ad.AdFeedbackOption
import ad.NativeAdView
import ad.RequestOptions
import ad.ThemeMode
import ad.ThemeOption
import ad.mediation.BlurShadowView
import app.toolkit.ColorParser
import app.toolkit.Preconditions2
import support.dpToPixels
import support.getLayoutParam

/**
 * Holds backgroundOption for the whole render cycle; the same instance is read in render,
 * setupAdMuteView and renderContent and cleared in onAdDetached.
 */
internal class NativeSimpleAdRenderer(
    resolvedAd: ResolvedAd2,
    adChoicesData: AdFeedbackOption?,
    theme: ThemeOption,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaExtensionRenderer<*>?,
    private val backgroundOption: NativeAdStyleHolder
) :
    NativeAdRenderer<NativeSimpleAdRenderingOptions>(
        resolvedAd,
        adChoicesData,
        theme,
        mediaRenderer,
        mediaExtensionRenderer
    ) {

    /**
     * Returns whatever mediaView renderContent last stored.
     */
    override fun createRenderedView(renderingOptions: NativeSimpleAdRenderingOptions): View? {
        return mediaView
    }

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: Renderer.RenderCallback
    ) {
        // The style may be null; every use below falls back to 0 for margins and max width.
        val style = backgroundOption.getBackground(context)
        val paddingBottom = backgroundOption.getTotalHeight(context, isRichMedia)
        val adViewHolder = renderingOptions.adViewHolder
        val theme = theme as ThemeMode

        // The background is set up only when the holder already has a container or a style exists;
        // with neither, the holder's background is left as it was.
        if (adViewHolder.backgroundContainer != null || style != null) {
            // Margins are given in dp and converted to pixels; this same params object is later
            // changed in place by the margin callback built in createMinHeightLayout.
            adViewHolder.backgroundLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(
                    adViewHolder.dpToPxInt(style?.leftMargin ?: 0f),
                    adViewHolder.dpToPxInt(style?.topMargin ?: 0f),
                    adViewHolder.dpToPxInt(style?.rightMargin ?: 0f),
                    adViewHolder.dpToPxInt(style?.bottomMargin ?: 0f)
                )
            }

            val backgroundContainer = adViewHolder.backgroundContainer
            // True when a container exists and has any child at index 0; that child gets the new
            // params, and it is only restyled when it is a BlurShadowView.
            val hasValidBlurShadowView = backgroundContainer?.let {
                it.maxWidth = adViewHolder.dpToPxInt(style?.maxWidth ?: 0f)
                it.getChildAt(0)?.apply {
                    layoutParams = adViewHolder.backgroundLayoutParams
                    if (this is BlurShadowView) {
                        bind(style)
                        updateGradient(paddingBottom, theme)
                    }
                }
            } != null


            // Builds a fresh centered full-size container whose only child, at index 0, is a bound
            // BlurShadowView, so later lookups of the first child find it.
            if (!hasValidBlurShadowView) {
                adViewHolder.backgroundContainer = NativeAdView.MaxWidthFrameLayout(adViewHolder.context, null, 0).apply {
                    maxWidth = adViewHolder.dpToPxInt(style?.maxWidth ?: 0f)
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
                }
                val blurShadowView = BlurShadowView(adViewHolder.context).apply {
                    bind(style)
                    layoutParams = adViewHolder.backgroundLayoutParams
                    updateGradient(paddingBottom, theme)
                }
                adViewHolder.backgroundContainer?.addView(blurShadowView, 0)
            }

            // Re-adding at index 0 puts the container at the back of the holder's drawing order,
            // and removing it first keeps it from being added twice.
            adViewHolder.backgroundContainer?.let { container ->
                adViewHolder.removeView(container)
                adViewHolder.addView(container, 0)
                container.clipChildren = false
            }

            // Turning off clipping on the holder and its parent lets the shadow draw outside their
            // bounds.
            adViewHolder.clipChildren = false
            (adViewHolder.parent as? ViewGroup)?.clipChildren = false
        }

        super.render(context, renderingOptions, callback)

        // The bottom padding equals the background's total height and is applied after the base
        // render; left, top and right padding stay as they are.
        applyBottomPadding(renderingOptions.adViewHolder, paddingBottom)
    }

    private fun applyBottomPadding(mediaView: NativeAdView, padding: Int) {
        // imageArea
        mediaView.mediaView.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }

        // badgeOverlay
        mediaView.badgeContainer.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }
    }

    /**
     * The base class detaches first, then the stored background state is cleared.
     */
    override fun onAdDetached() {
        super.onAdDetached()
        backgroundOption.reset()
    }

    override fun setupAdMuteView(
        adMuteView: AdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: AdFeedbackOption,
    ) {
        val themeMode = theme as ThemeMode
        val isSendUrl = renderingOptions.nativeSimpleAdOptions.returnUrlsForImageAssets
        // Uses isRichMedia = false whatever the renderer's own flag, unlike render and
        // renderContent.
        val paddingBottom = backgroundOption.getTotalHeight(adMuteView.context, isRichMedia = false)

        adMuteView.bindOptions(
            AdMuteView.AdChoicesOptions.NativeSimpleAd(
                adChoicesData,
                themeMode,
                1,
                isSendUrl,
                paddingBottom
            )
        )

        // Replaces anything already in the additional container, so it ends up holding only this
        // mute view.
        renderingOptions.adViewHolder.additionalContainer.apply {
            removeAllViews()
            addView(adMuteView)
        }
    }

    override fun renderContent(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: AdMuteView?,
        callback: Renderer.RenderCallback
    ) {
        val adViewHolder = renderingOptions.adViewHolder
        // Requires an active media renderer and a mediaView in the holder before anything is
        // changed.
        val mediaRenderer = Preconditions2.checkNotNull(activeMediaRenderer)
        val mediaView = Preconditions2.checkNotNull(adViewHolder.mediaView)
        // Stored so that createRenderedView returns this view.
        this.mediaView = mediaView
        // The content view is centered at its own size inside mediaView, replacing whatever
        // mediaView held before.
        val mediaContentView = mediaRenderer.createMediaView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        mediaView.removeAllViews()
        mediaView.addView(mediaContentView)

        val richMediaRenderingOptions = createMinHeightLayout(
            adViewHolder,
            context,
            renderingOptions.nativeSimpleAdOptions.videoOptions
        )

        val themeMode = theme as ThemeMode
        val paddingBottom = backgroundOption.getTotalHeight(context, isRichMedia = isRichMedia)

        // The callback stores each widget in the holder's extraAdViews under its action id.
        val mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
            themeMode,
            richMediaRenderingOptions,
            RequestOptions.defaultInstance,
            paddingBottom,
            { actionId, widget -> adViewHolder.extraAdViews[actionId] = widget },
            renderingOptions.extras,
        )

        val badgeViews = createBadgeViews(context, renderingOptions)

        mediaRenderer.render(
            context,
            AdClickParams(
                renderingOptions.clickHandler,
                mediaContentView,
                mediaExtensionRenderingOptions,
                AdClickParams.ClickMode.NONE,
                false,
                themeMode,
                adMuteView,
                null,
                null,
                badgeViews
            ),
            callback
        )

        // Badges are re-added on every call, after the media renderer has been given the same
        // views.
        adViewHolder.badgeContainer.removeAllViews()
        badgeViews.forEach { adViewHolder.badgeContainer.addView(it.value) }
    }

    private fun createMinHeightLayout(
        adViewHolder: NativeAdView,
        context: Context,
        videoOptionsMarker: RequestOptions.VideoOptionsMarker
    ): RichMediaRenderingOptions {
        // The string colour wins when it parses; if it is null or fails to parse, runCatching
        // yields null and bgColorInt is used instead.
        val bgDrawable = backgroundOption.getBackground(context)
        val bgColor = bgDrawable?.bgColor?.let { runCatching { ColorParser.parseColor(it) }.getOrNull() }
            ?: bgDrawable?.bgColorInt
        val gradientAlpha = bgDrawable?.alpha
        // The first callback moves margins: each negative value means leave that side alone, so
        // (-1, 10, -1, 0) changes only top to 10 and bottom to 0. A null marginFlags becomes 0.
        // The callback then reapplies the params to the first child.
        return RichMediaRenderingOptions(
            { leftMargin, topMargin, rightMargin, bottomMargin, marginFlags, paddingBottom ->
                adViewHolder.backgroundLayoutParams?.apply {
                    if (leftMargin >= 0) this.leftMargin = leftMargin
                    if (topMargin >= 0) this.topMargin = topMargin
                    if (rightMargin >= 0) this.rightMargin = rightMargin
                    if (bottomMargin >= 0) this.bottomMargin = bottomMargin
                }

                val fromBlur = adViewHolder.backgroundContainer?.children?.firstOrNull()
                fromBlur?.run {
                    layoutParams = adViewHolder.backgroundLayoutParams
                    if (this is BlurShadowView) {
                        this.marginFlags = (marginFlags ?: 0)
                        updateGradient(paddingBottom, null)
                    }
                }
            },
            { progress, alphaChangePercent ->
                adViewHolder.backgroundContainer?.run {
                    if (childCount == 0) return@run
                    val blurShadowView = getChildAt(0).also {
                        it.alpha = progress
                        if (it is BlurShadowView) {
                            it.gradientAlpha = alphaChangePercent.coerceIn(0f, 1f)
                        }
                    }
                    blurShadowView.invalidate()
                }
            },
            { radius ->
                adViewHolder.backgroundContainer?.let { frameLayout ->
                    val backgroundContainer = frameLayout.let {
                        it.children.filter { child -> child is BlurShadowView }.firstOrNull() as BlurShadowView?
                    }
                    backgroundContainer?.cornerRadius = radius
                }
            },
            color = bgColor,
            alphaChangePercent = gradientAlpha ?: 0f,
            videoOptionsMarker = videoOptionsMarker,
        )
    }

    private fun createBadgeViews(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions
    ): Map<String, ImageView> {
        // Walks every badge key in declaration order; keys with no image asset are dropped. A
        // badge that throws while being built is logged and dropped too, so the other badges still
        // render.
        return NativeAssets.MediaExt.BadgeKey.values().mapNotNull { badgeKey ->
            resolvedAd.getImageAsset(badgeKey.key)
                ?.runCatching {
                    createBadgeView(context, this, renderingOptions)
                }
                ?.onFailure {
                    AdsLog.debug("NativeSimpleAdRenderer", "Failed to render badge(key: $badgeKey error: ${it.message})")
                }
                ?.getOrNull()
                ?.run {
                    Pair(badgeKey.key, this)
                }
        }.toMap()
    }

    private fun createBadgeView(
        context: Context,
        imageResource: ImageResource,
        renderingOptions: NativeSimpleAdRenderingOptions
    ): ImageView {
        return ImageView(context).apply {
            setImageDrawable(imageResource.defaultImage.drawable)
            layoutParams = LayoutParams(
                getLayoutParam(context, imageResource.defaultImage.requiredWidth),
                context.dpToPixels(imageResource.defaultImage.requiredHeight).toInt()
            ).apply {
                // Gravity is the OR of the values of every gravityPairs key whose bits are all set
                // in styleRecord.gravity. For example, if the gravity holds the bits of two keys,
                // their values are combined. If no key matches, reduce throws, and the caller logs
                // and skips that badge.
                imageResource.styleOrNull?.defaultStyle?.also { styleRecord ->
                    gravity =
                        StyleRecord.gravityPairs.filterKeys { key: Int -> key and styleRecord.gravity == key }.values
                            .reduce { a, b -> a or b }
                    topMargin = context.dpToPixels(styleRecord.topMargin).toInt()
                    leftMargin = context.dpToPixels(styleRecord.leftMargin).toInt()
                    rightMargin = context.dpToPixels(styleRecord.rightMargin).toInt()
                    bottomMargin = context.dpToPixels(styleRecord.bottomMargin).toInt()
                }
            }
            // A null or blank description falls back to the shared image-ad description string.
            contentDescription = imageResource.description?.takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
            // A click listener is set only when the click URL is non-blank; otherwise the badge
            // does not respond to clicks.
            imageResource.mediaHolder?.clickUrl?.takeIf { it.isNotBlank() }
                ?.let { link ->
                    setOnClickListener { renderingOptions.clickHandler.handleClick(context, link) }
                }
        }
    }
}
