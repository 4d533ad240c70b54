/*
 * Companion ad view that inflates its layout and adds itself full-size and invisible to the slot's
 * container. It renders a companion at most once, either when a listener is set and a companion
 * was given, or on the first measure with a positive width. renderCompanion checks whether the
 * companion's mode fits the slot's rendering type and reports AdRendered or AdFailed. Image and
 * web resources report their own load, failure and click events. A close button is kept above
 * every other child, and removeAllViews and removeView cannot drop it.
 */
package ads.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tellania.app.R
import com.naver.ads.video.vast.ResolvedCompanion
import ads.vast.model.AdResources
import ads.video.CompanionAdEvent.AdClicked
import ads.video.CompanionAdEvent.AdFailed
import ads.video.CompanionAdEvent.AdLoaded
import ads.video.CompanionAdEvent.AdRendered
import ads.webview.AdWebViewErrorCode
import ads.webview.AdWebViewListener
import ads.webview.MarkupContent
import imagedecoder.DecoderFactory
import imageloader.CachedBitmapLoader
import imageloader.ImageLoadListener
import imageloader.ImageRequest
import video.ads.AdInitSettings
import video.ads.PlayerState
import video.ads.VastErrorCode
import video.ads.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("ViewConstructor")
class CompanionAdView(
    context: Context,
    val adSlot: CompanionAdSlot,
    val selectedCompanion: ResolvedCompanion?,
    companionCreatives: List<ResolvedCompanion>,
) : CompanionAdViewGroup(context, adSlot, selectedCompanion, companionCreatives) {

    private val closeButton: ImageView

    /**
     * Guards renderCompanion, so only the first call, from the listener setter or from onMeasure,
     * dispatches a result; later calls return at once.
     */
    private val dispatched: AtomicBoolean = AtomicBoolean(false)

    class CompanionAdViewFactory : Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context, companionAdSlot: CompanionAdSlot, companion: ResolvedCompanion?, companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            return CompanionAdView(context, companionAdSlot, companion, companionCreatives)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.naver__ads__companion_ad_view, this)
        closeButton = findViewById(R.id.close_companion_button)
        setBackgroundColor(context.getColor(R.color.naver__ads__semitransparent))
        visibility = INVISIBLE
        // Attaches itself while being constructed, so the view is already in the slot's container
        // before any listener is set.
        adSlot.container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override var eventListener: BaseVideoAdView.EventListener?
        get() = super.eventListener
        set(value) {
            // Rendering the preselected companion here means its AdRendered or AdFailed goes to
            // the new listener; with a null selectedCompanion, rendering waits for onMeasure.
            super.eventListener = value
            val companion = selectedCompanion
            if (companion != null) {
                renderCompanion(companion)
            }
        }

    fun renderCompanion(companion: ResolvedCompanion) {
        if (dispatched.get()) return
        dispatched.set(true)
        // Reset before deciding, so a companion that fails leaves endCard false and hasEndCard
        // returns false.
        endCard = false
        // Failure is assumed and cleared only when the mode fits the slot. Example: an
        // ALLOW_ONLY_END_CARD slot with a CONCURRENT companion keeps the error and sends AdFailed,
        // while any other mode becomes an end card. Every other slot type renders any mode except
        // END_CARD.
        var errorCode: VastErrorCode? = VastErrorCode.COMPANION_AD_RENDERING_FAILED
        if (adSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
            if (companion.renderingMode != ResolvedCompanion.a_2.CONCURRENT) {
                endCard = true
                errorCode = null
            }
        } else if (companion.renderingMode != ResolvedCompanion.a_2.END_CARD) {
            errorCode = null
        }
        if (errorCode != null) {
            dispatchEvent(AdFailed(companion, errorCode))
        } else {
            dispatchEvent(AdRendered(companion))
        }
    }

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // do nothing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Render once, as soon as a width is known.
        if (dispatched.get()) return
        val width = measuredWidth
        val height = measuredHeight
        // Zero width means no size is known yet. If selectResolvedCompanion returns null, nothing
        // is dispatched and dispatched stays false, so the next measure tries again.
        if (0 < width) {
            selectResolvedCompanion(width, height)?.let { renderCompanion(it) }
        }
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdResources.Resource,
        adsRenderingOptions: AdInitSettings,
    ) {
        val params = ImageRequest(
            Uri.parse(resource.value),
            0.0,
            null,
            null,
            DecoderFactory(false, 3),
            30,
        )
        // The image view and its click handling are only built when the cached load succeeds; a
        // failure reports a fetching error instead.
        CachedBitmapLoader.loadFromCache(params, object : ImageLoadListener {
            override fun onResponse(request: ImageRequest, response: Bitmap) {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(response)
                }.let {
                    // The listener goes on this whole view rather than the image, so a tap
                    // anywhere on it reaches the end-card click handler. AdLoaded is sent only
                    // after setChildView.
                    setOnClickListener(CompanionEndCardClickListener(this@CompanionAdView, resolvedCompanion, adsRenderingOptions))
                    setChildView(it, resolvedCompanion)
                    dispatchEvent(AdLoaded(resolvedCompanion))
                }
            }

            override fun onFailure(request: ImageRequest, error: Exception) {
                dispatchEvent(AdFailed(resolvedCompanion, VastErrorCode.COMPANION_AD_FETCHING_FAILED))
            }
        })
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdResources.Resource,
        adsRenderingOptions: AdInitSettings,
    ) {
        val factory = adsRenderingOptions.adWebViewControllerFactory
        factory.create(context, MarkupContent(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).also {
            // The controller is stored before its listener is set. FAILED_TO_LOAD maps to a
            // fetching failure, and any other web view error maps to a rendering failure.
            adWebViewController = it
            it.setControllerListener(object : AdWebViewListener {
                override fun onAdLoaded() {
                    dispatchEvent(AdLoaded(resolvedCompanion))
                }

                override fun onAdError(errorCode: AdWebViewErrorCode) {
                    val vastErrorCode = when (errorCode) {
                        AdWebViewErrorCode.FAILED_TO_LOAD -> VastErrorCode.COMPANION_AD_FETCHING_FAILED
                        else -> VastErrorCode.COMPANION_AD_RENDERING_FAILED
                    }
                    dispatchEvent(AdFailed(resolvedCompanion, vastErrorCode))
                }

                override fun onAdClicked() {
                    dispatchEvent(AdClicked(resolvedCompanion))
                }
            })
            // Content is filled before the controller's container is set as the child view.
            it.fillContent(resource.value)
            setChildView(it.adWebViewContainer, resolvedCompanion)
        }
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        closeButton.setVisibility(View.VISIBLE)
        // Kind 0 makes CompanionClickListener dispatch EndCardClicked for this companion.
        closeButton.setOnClickListener(CompanionClickListener(this, 0, resolvedCompanion))
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        closeButton.setVisibility(View.GONE)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adding goes through the addView override below, which also brings the button to the
        // front.
        addView(closeButton)
    }

    override fun removeView(view: View) {
        // A request to remove the close button alone is ignored.
        if (closeButton !== view) {
            super.removeView(view)
        }
    }

    override fun hasEndCard(): Boolean {
        // True only when a child view exists and renderCompanion marked the companion as an end
        // card.
        return childView != null && endCard
    }

    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(view, index, params)
        //CloseEndCardButton always needs to be on the top.
        super.bringChildToFront(closeButton)
    }

    override fun bringChildToFront(view: View) {
        super.bringChildToFront(view)
        //CloseEndCardButton always needs to be on the top.
        if (closeButton !== view) {
            super.bringChildToFront(closeButton)
        }
    }
}
