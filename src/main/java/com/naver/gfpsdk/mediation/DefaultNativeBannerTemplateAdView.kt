/*
 * Shows a native banner ad in a fixed inflated layout with an icon, a title-or-advertiser line,
 * body text, an ad badge, an AdChoices view and a call-to-action block. The constructor inflates
 * the layout into this view and looks up each child once. bind then fills the children from the
 * NativeAssetProvider, picks light or dark colors and drawables from RenderingOptions.isDarkMode,
 * and hides any view whose asset is null. It also registers each shown view with the
 * GfpNativeAdView. The Factory creates instances from a Context alone for callers working through
 * NativeTemplateAdView.Factory.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.R
import com.naver.ads.ui.NasImageView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpNativeAdView

public class DefaultNativeBannerTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {

    private val iconView: NasImageView
    private val titleAdvertiserView: TextView
    private val bodyView: TextView
    private val adBadgeView: ImageView
    private val adChoicesView: GfpAdChoicesView
    private val callToActionContainer: ViewGroup
    private val callToActionView: TextView
    private val callToActionArrow: ImageView

    init {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__default_native_banner_template_ad_view, this)

        iconView = findViewById(R.id.ad_icon)
        titleAdvertiserView = findViewById(R.id.ad_title_advertiser)
        bodyView = findViewById(R.id.ad_body)
        adBadgeView = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionView = findViewById(R.id.ad_call_to_action)
        callToActionArrow = findViewById(R.id.ad_call_to_action_arrow)
    }

    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        val darkMode = renderingOptions.isDarkMode

        // Each color and drawable in bind is chosen by darkMode between a matching dark and light
        // resource.
        setBackgroundColor(
            if (darkMode) {
                context.getColor(R.color.gfp__ad__native_banner_template_background_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__native_banner_template_background_color_light)
            }
        )

        val title = nativeAssetProvider.title
        val advertiserName = nativeAssetProvider.advertiserName
        // Hidden first so it stays gone when both assets are null, including when the same view is
        // bound again.
        titleAdvertiserView.visibility = GONE

        if (title != null || advertiserName != null) {
            titleAdvertiserView.visibility = VISIBLE
            val color = if (darkMode) {
                context.getColor(R.color.gfp__ad__native_banner_template_advertiser_font_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__native_banner_template_advertiser_font_color_light)
            }
            titleAdvertiserView.setTextColor(color)
            // One text view shows either asset, and the title wins. With title "Sale" and
            // advertiser "Shop" it shows "Sale" and is registered as the title view. With only an
            // advertiser it shows that name and is registered as the advertiser view instead.
            titleAdvertiserView.text = title ?: advertiserName
            if (title != null) {
                nativeAdView.titleView = titleAdvertiserView
            } else {
                nativeAdView.advertiserView = titleAdvertiserView
            }
        }

        // The badge is always shown here and is never registered with nativeAdView.
        val adBadgeDrawable = if (darkMode) {
            context.getDrawable(R.drawable.gfp__ad__ad_badge_dark)
        } else {
            context.getDrawable(R.drawable.gfp__ad__ad_badge_light)
        }
        adBadgeView.setImageDrawable(adBadgeDrawable)

        val body = nativeAssetProvider.body
        // Each optional asset below follows the same pattern: when present, show it, color it,
        // fill it and register it. Otherwise set it GONE so content from an earlier bind does not
        // stay visible.
        if (body != null) {
            bodyView.visibility = VISIBLE
            val color = if (darkMode) {
                context.getColor(R.color.gfp__ad__native_banner_template_body_font_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__native_banner_template_body_font_color_light)
            }
            bodyView.setTextColor(color)
            bodyView.text = body
            nativeAdView.bodyView = bodyView
        } else {
            bodyView.visibility = GONE
        }

        val callToAction = nativeAssetProvider.callToAction
        if (callToAction != null) {
            callToActionContainer.visibility = VISIBLE
            val color = if (darkMode) {
                context.getColor(R.color.gfp__ad__native_banner_template_cta_font_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__native_banner_template_cta_font_color_light)
            }
            callToActionView.setTextColor(color)
            callToActionView.text = callToAction
            // The container, not the text view, is registered as the call-to-action view, so the
            // registered view is the whole block rather than just its text.
            nativeAdView.callToActionView = callToActionContainer
        } else {
            callToActionContainer.visibility = GONE
        }

        val iconAsset = nativeAssetProvider.icon
        if (iconAsset != null) {
            iconView.visibility = VISIBLE
            val color = if (darkMode) {
                context.getColor(R.color.gfp__ad__native_banner_template_icon_border_color_dark)
            } else {
                context.getColor(R.color.gfp__ad__native_banner_template_icon_border_color_light)
            }
            iconView.borderColor = color
            iconView.setImageDrawable(iconAsset.drawable)
            nativeAdView.iconView = iconView
        } else {
            iconView.visibility = GONE
        }

        // Registered on every bind, whichever assets are present.
        nativeAdView.adChoicesView = adChoicesView
    }

    public class Factory : NativeTemplateAdView.Factory {
        /**
         * Uses the default attrs and style, so the view gets only what the inflated layout
         * defines.
         */
        override fun create(context: Context): NativeTemplateAdView {
            return DefaultNativeBannerTemplateAdView(context)
        }
    }
}
