/*
 * Base frame layout for a video ad session that passes each added or removed child, and each
 * player update, on to a lazily built UI element manager. The manager's events go to whatever
 * eventListener is set when they fire. update calls the manager first, then the subclass hook, and
 * records the state last.
 */
package ads.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.naver.ads.internal.video.y0_2
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

abstract class BaseVideoAdView<TTrackingProvider : AdEntity>(context: Context) : FrameLayout(context),
    VideoAdSession<TTrackingProvider> {
    /**
     * Built on first access, and the callback reads eventListener at event time, so a listener set
     * after construction still receives the manager's events.
     */
    val uiElementViewManagerLazy: Lazy<y0_2> =
        lazy { y0_2(this) { event -> eventListener?.onEvent(event) } }

    override val uiElementViewManager: y0_2
        get() = uiElementViewManagerLazy.value
    var lastState: PlayerState = PlayerState.STATE_NONE
        private set

    abstract fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean)

    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(view, index, params)
        uiElementViewManager.a(view)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        uiElementViewManager.a()
    }

    override fun removeView(view: View) {
        super.removeView(view)
        uiElementViewManager.b(view)
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        uiElementViewManager.a(state, progressUpdate, muted)
        internalUpdate(state, progressUpdate, muted)
        // Assigned after both calls, so inside internalUpdate lastState still holds the previous
        // state.
        lastState = state
    }

    interface EventListener {
        fun onEvent(event: AdContent)
    }

    open var eventListener: EventListener? = null
}
