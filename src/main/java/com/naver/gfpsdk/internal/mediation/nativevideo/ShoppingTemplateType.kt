/*
 * Maps each supported shopping visual key to a container layout, and inflates that layout into a
 * NativeAdBinder for the template renderer. fromVisualKey finds a constant by exact key match and
 * returns null for a null or unknown key. createNativeAdView expects the inflated root to be a
 * GfpNativeAdView that holds a NativeSimpleTemplateView with id assets_container.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ad.NativeMediaOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R

enum class ShoppingTemplateType private constructor(private val visualKey: String, @LayoutRes layoutId: Int) :
    NdaBindableLayout {
    SHOPPING_LABEL("NORMAL_IMAGE_SHOPPINGLABEL", R.layout.gfp__ad__shopping_label_view_container), SPECIAL_SHOPPING_NDA(
        "NORMAL_IMAGE_SHOPPING_H84",
        R.layout.gfp__ad__special_shopping_nda_view_container
    );

    override val layoutId: Int = layoutId
    override fun getVisualKey(): String {
        return visualKey
    }

    override fun createNativeAdView(
        parent: ViewGroup,
        nativeAdOptions: NativeMediaOptions,
        nativeNormalAd: NativeNormalAd
    ): NativeAdBinder {
        // Inflated with attachToRoot false, so the caller is left to add the view. A root that is
        // not a GfpNativeAdView fails the cast with ClassCastException.
        val nativeAdView =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false) as GfpNativeAdView
        val contentContainer: View = nativeAdView.findViewById(R.id.assets_container)
        return NativeAdBinder(
            nativeAdView,
            nativeAdOptions,
            nativeNormalAd,
            contentContainer as NativeSimpleTemplateView
        )
    }

    companion object {
        @JvmStatic
        fun fromVisualKey(visualKey: String?): ShoppingTemplateType? =
            values().firstOrNull { it.getVisualKey() == visualKey }
    }
}
