/*
 * Shows a full-screen companion for interstitials by inflating a layout that holds a close button
 * and a top gradient image, and keeps that gradient above every other child. addView,
 * bringChildToFront, removeView and removeAllViews are overridden so the gradient stays attached
 * and in front whatever the parent class adds or removes. A close click dispatches
 * AdState.Preparing until setEndCardCallback installs a listener that takes its place.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ads.video.AdState
import ads.video.CompanionAdSlot
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.CompanionAdView
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.InterstitialCloseButton
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
internal class InterstitialCompanionView @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : CompanionAdView<InterstitialCloseButton>(
    context, companionAdSlot, preSelectedCompanion, companionCreatives
) {

    private var topGradient: ImageView? = null

    private var endCardCallback: (() -> Unit)? = null

    /**
     * topGradient is looked up only after inflation, so it stays null until this runs; each
     * override below checks it for null first.
     */
    override fun createContentView(): InterstitialCloseButton {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__interstitial_companion, this)
        return findViewById<InterstitialCloseButton>(R.id.gfp__ad__interstitial_close_button)
            .also {
                topGradient = findViewById(R.id.gfp__ad__interstitial_top_gradient)
            }
    }

    /**
     * When an end-card callback is set, invoke returns Unit and the elvis branch is skipped; only
     * with no callback does a close click dispatch AdState.Preparing.
     */
    override fun onFirstVisible() {
        contentView.show()
        contentView.setOnCloseClickListener {
            endCardCallback?.invoke() ?: dispatchEvent(AdState.Preparing)
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-add topGradient after all children are removed.
        topGradient?.let { addView(it) }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (topGradient != child) {
            // Keep topGradient above the other children.
            topGradient?.let { super.bringChildToFront(it) }
        }
    }

    /**
     * Replaces the close listener at once, so the callback takes effect even if onFirstVisible has
     * already run.
     */
    override fun setEndCardCallback(listener: () -> Unit) {
        endCardCallback = listener
        contentView.setOnCloseClickListener { listener() }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Keep topGradient above the other children.
        topGradient?.let { super.bringChildToFront(it) }
    }

    override fun getAccessibilityDescription(): String? {
        return resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc)
    }

    override fun removeView(view: View) {
        // topGradient is never removed
        if (topGradient != view) {
            super.removeView(view)
        }
    }

}
