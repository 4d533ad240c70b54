/*
 * A FrameLayout that keeps one inner, centered, wrap-content container above every other child and
 * never lets it go. Each insert or bring-to-front moves that container back to the last child
 * slot, which draws on top. Clearing the layout puts it back, and removing it directly is ignored.
 * The container is created and added in the initializer, before any caller can add children.
 */
package ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class AdChoicesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Built with the same attributes and default style as the outer layout.
     */
    val adChoicesContainer: FrameLayout = FrameLayout(context, attrs, defStyle)
    var isPlaceInAdViewCorner = false
    init {
        adChoicesContainer.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(adChoicesContainer)
    }

    interface AdChoicesListener {
        fun onAdMuted(reason: AdMuteReason)
        fun onPrivacyClicked(placementId: String)
    }

    /**
     * ViewGroup routes its single-view addView overloads through this three-argument form, so
     * every ordinary insert ends here, including the container's own insert in init.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Ensure that the ad choices container is placed on top of all other views in this
        // container.
        super.bringChildToFront(adChoicesContainer)
    }

    override fun bringChildToFront(child: View) {
        super.bringChildToFront(child)
        // The guard skips a second move when the caller is already raising the container itself.
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // removeAllViews also detaches the container, so it is added again right away and stays
        // the only child.
        super.addView(adChoicesContainer)
    }

    // The ad choices container itself can never be removed.
    override fun removeView(view: View) {
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }
}
