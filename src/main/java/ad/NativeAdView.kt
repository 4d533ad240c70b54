/*
 * Hosts one native ad in a frame layout: it binds a NativeSimpleApi, keeps a media view, a badge
 * container and an overlay container as permanent children, and sizes itself to the measured media
 * view. setNativeSimpleAd moves tracking from any previously bound view to this one. The
 * child-management overrides keep the badge and overlay containers on top and stop the three
 * built-in children from being removed. Touches reach an inspector detector before normal
 * dispatch.
 */
package ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.mediation.NativeSimpleApi
import ad.mediation.InspectorEventSource
import ad.mediation.InspectorTouchDetector
import ad.mediation.ViewExtensions
import kotlin.math.min
import app.toolkit.Preconditions2
import app.toolkit.ViewMeasureUtils

class NativeAdView(context: Context) : FrameLayout(context, null, 0), ViewExtensions, InspectorEventSource {
    internal var api: NativeSimpleApi? = null

    // 이미지/비디오 영역
    val mediaView: GfpMediaView = GfpMediaView(context, null).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    val additionalContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    val badgeContainer = FrameLayout(context)
    private val touchHandler = InspectorTouchDetector(this)
    val extraAdViews: MutableMap<String, FrameLayout> = LinkedHashMap()

    /**
     * When set, removeAllViews re-adds it, and onMeasure bounds the badge and background widths by
     * its maxWidth and, for AdChoices, by the margins in backgroundLayoutParams.
     */
    internal var backgroundContainer: MaxWidthFrameLayout? = null
    internal var backgroundLayoutParams: LayoutParams? = null

    /**
     * Each call goes through the addView override, so the badge and overlay containers are raised
     * to the front as they are added.
     */
    init {
        addView(mediaView)
        addView(badgeContainer)
        addView(additionalContainer)
    }

    override val inspectorEventId: String?
        get() = api?.inspectorEventId

    fun setNativeSimpleAd(nativeSimpleAd: NativeAdBase) {
        val api = nativeSimpleAd.nativeApi
        Preconditions2.checkNotNull(api, "NativeSimpleApi is null.")
        val trackedAdView = api.trackedAdView
        // Binding the same view again returns early, so tracking is not torn down and restarted.
        if (trackedAdView == this) {
            com.naver.ads.NasLogger.a_3.c("p0", "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', so no need to track it back.")
            return
        }
        // The api is already tracking another view, so that view is untracked and its api cleared,
        // leaving only this view bound.
        if (trackedAdView != null) {
            com.naver.ads.NasLogger.a_3.c("p0", "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given 'GfpNativeSimpleAd'.")
            val trackedApi = trackedAdView.api
            trackedApi?.untrackView(trackedAdView)
            trackedAdView.api = null
        }
        extraAdViews.clear()

        // Releases the ad this view held before it adopts the new api.
        this.api?.untrackView(this)

        this.api = api
        // Copies the ad's local extras into a new map, so later puts or removes on either map do
        // not affect the other.
        this.api?.localExtras = HashMap(nativeSimpleAd.localExtras)
        val mediaAltText = this.api?.mediaAltText
        if (mediaAltText != null) {
            mediaView.contentDescription = mediaAltText
        }

        this.api?.trackView(this)
    }

    /**
     * Every add path ends here, so after any insertion the badge container and then the overlay
     * container are moved forward, with the overlay topmost.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(badgeContainer)
        super.bringChildToFront(additionalContainer)
    }

    /**
     * Raises the two containers again after any other child is brought forward, so the overlay
     * stays above everything.
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (badgeContainer != child && additionalContainer != child) {
            super.bringChildToFront(badgeContainer)
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * Restores the fixed children after clearing, with the background first so it sits beneath the
     * media view.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        backgroundContainer?.also {
            addView(it)
        }
        addView(mediaView)
        addView(badgeContainer)
        addView(additionalContainer)
    }

    /**
     * Ignores requests to remove the media view or either container; other views are removed
     * normally.
     */
    override fun removeView(view: View?) {
        if (additionalContainer != view && mediaView != view && badgeContainer != view) {
            super.removeView(view)
        }
    }

    /**
     * The detector sees every event, including ones a child later consumes, and the dispatch
     * result is unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchHandler.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    // Lays out every visible child centered within this view.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i)?.takeIf { it.visibility != GONE })?.run {
                // For a width of 1080 and a child 600 wide, left is (1080 - 600) / 2 = 240; the
                // coordinates are relative to this view.
                val left = (r - l - measuredWidth) / 2
                val top = (b - t - measuredHeight) / 2
                layout(left, top, left + measuredWidth, top + measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 미디어뷰 크기에 맞춰서 컨테이너 크기 지정
        measureChild(mediaView, widthMeasureSpec, heightMeasureSpec)
        val mediaWidth = mediaView.measuredWidth
        val mediaHeight = mediaView.measuredHeight
        // Width is at least the suggested minimum, and resolveSize then fits it to the parent
        // spec; for example, media 300 under AT_MOST 250 gives 250.
        val width = resolveSize(
            if (suggestedMinimumWidth < mediaWidth) mediaWidth else suggestedMinimumWidth,
            widthMeasureSpec
        )
        val height = resolveSize(mediaHeight, heightMeasureSpec)

        // AdChoices 위치와 크기 조정
        for (i in 0 until additionalContainer.childCount) {
            val child = additionalContainer.getChildAt(i)
            if (child is AdChoicesLayout) {
                // Corner placement spans this whole view; with a background, the AdChoices area
                // spans the available width minus the background margins at media height;
                // otherwise it matches the media view.
                val (w, h) = when {
                    child.isPlaceInAdViewCorner -> width to height
                    backgroundContainer != null -> measureAvailableWidth(
                        resolvedWidth = width,
                        forMarginSpec = true
                    ) to mediaHeight

                    else -> mediaWidth to mediaHeight
                }
                child.adChoicesContainer.run {
                    (layoutParams as LayoutParams).apply {
                        this.width = w
                        this.height = h
                        this.gravity = Gravity.CENTER
                    }.also {
                        layoutParams = it
                    }
                }
            }
        }

        // The overlay always fills this view; the badge uses the background's available width when
        // a background exists, and the media size otherwise.
        ViewMeasureUtils.measureExactly(additionalContainer, width, height)
        backgroundContainer?.let {
            val availableWidth =
                measureAvailableWidth(resolvedWidth = width, forMarginSpec = false)
            ViewMeasureUtils.measureExactly(it, availableWidth, height)
            ViewMeasureUtils.measureExactly(badgeContainer, availableWidth, height)
        } ?: run {
            ViewMeasureUtils.measureExactly(badgeContainer, mediaWidth, mediaHeight)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Caps resolvedWidth by the background's maxWidth when that is positive, subtracts horizontal
     * margins only for the margin spec, and floors the result at 0. For example, width 1080,
     * maxWidth 720 and margins 16 + 16 give 688; without a background, resolvedWidth is returned
     * unchanged.
     */
    fun measureAvailableWidth(resolvedWidth: Int, forMarginSpec: Boolean): Int {
        backgroundContainer?.also {
            val space =
                if (forMarginSpec) backgroundLayoutParams?.run { leftMargin + rightMargin } ?: 0 else 0
            val availableWidth = if (it.maxWidth > 0) min(it.maxWidth, resolvedWidth) else resolvedWidth
            val width = availableWidth - space
            return if (width < 0) 0 else width
        } ?: run {
            return resolvedWidth
        }
    }

    class MaxWidthFrameLayout(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * A value of 0 or less means no cap in measureAvailableWidth.
         */
        internal var maxWidth = 0
    }
}
