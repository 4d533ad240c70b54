/*
 * Wraps a native ad view's assets container in an inner ad view of the subclass's chosen type,
 * then hands that view to the subclass for tracking. trackView checks its inputs, reuses or builds
 * the inner view, and attaches it before calling internalTrackView. untrackView clears the ad
 * view's sub-containers, optionally strips the inner view, and then calls internalUntrackView. The
 * two methods share only the ad view's hierarchy and the tag that marks inner views created here.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.NativeMediaOptions
import com.naver.gfpsdk.GfpNativeAdView
import app.toolkit.Preconditions2
import app.toolkit.ViewUtils2

abstract class NativeNormalAdTracker<T : ViewGroup>(
    val nativeAdOptions: NativeMediaOptions
) {

    fun trackView(
        adView: GfpNativeAdView,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        Preconditions2.checkNotNull(adView.context, "Context is null.")
        Preconditions2.checkNotNull(clickableViews, "Clickable views must not be null.")
        // An empty map is rejected as well as a null one, so a subclass always gets at least one
        // clickable view.
        Preconditions2.checkArgument("Clickable views is empty.", clickableViews.isNotEmpty())

        val assetsContainer = adView.getAssetsContainer()
        Preconditions2.checkNotNull(assetsContainer, "AssetsContainer is null.")
        // When lazy loading is off, the ad view must have no media view.
        if (!nativeAdOptions.allowLazyLoad) {
            Preconditions2.checkState(
                "MediaView is not needed because hasMediaView is set to false.",
                adView.getMediaView() == null
            )
        }

        val currentInnerAdView = adView.getInnerAdView()
        val currentInnerAdViewClass: Class<out ViewGroup>? = currentInnerAdView?.javaClass
        // There are three outcomes. An inner view that already has exactly the expected class is
        // reused. A tagged parent of the assets container is reused. Otherwise a new inner view is
        // built around the container.
        val tempInnerAdView: ViewGroup? = when (currentInnerAdViewClass) {
            innerAdViewClass -> currentInnerAdView
            else -> {
                // The tag check lets a second trackView call find an inner view it created
                // earlier, even when getInnerAdView reports a different class.
                if ((assetsContainer.parent as? ViewGroup)?.tag == KEY_INNER_AD_VIEW) {
                    assetsContainer.parent as ViewGroup
                } else {
                    // The container is detached first because a view can have only one parent, and
                    // addView below would fail otherwise.
                    ViewUtils2.removeFromParent(assetsContainer) // Detach from old parent
                    // Built by reflection, so innerAdViewClass needs a constructor that takes a
                    // single Context.
                    innerAdViewClass.getDeclaredConstructor(Context::class.java)
                        .newInstance(adView.getContext())
                        .apply {
                            tag = KEY_INNER_AD_VIEW
                            addView(assetsContainer)
                        }
                }
            }
        }

        val innerAdView = tempInnerAdView
        // When the existing inner view already has the expected class, it stays where it is and is
        // not added again.
        if (currentInnerAdViewClass != innerAdViewClass) {
            adView.addView(tempInnerAdView)
        }

        // internalTrackView runs last, after the inner view is in place under adView.
        @Suppress("UNCHECKED_CAST")
        internalTrackView(adView, innerAdView as T, clickableViews, friendlyObstructionViews)
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        adView.getInnerAdView()?.let { innerAdView ->
            if (removeInnerAdView) {
                innerAdView.removeAllViews()
                adView.removeView(innerAdView)
            }
        }
        adView.getAdditionalContainer().removeAllViews()
        adView.getAdChoicesView()?.removeAllViews()
        adView.getMediaView()?.removeAllViews()

        // The subclass hook runs after all containers have been emptied.
        internalUntrackView(adView)
    }

    abstract val innerAdViewClass: Class<T>

    abstract fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: T,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    )

    abstract fun internalUntrackView(adView: GfpNativeAdView)

    companion object {
        // Tag value that marks inner ad views created by trackView.
        internal const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"
    }
}
