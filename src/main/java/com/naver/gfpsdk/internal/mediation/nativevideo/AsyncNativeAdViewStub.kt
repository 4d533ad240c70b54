/*
 * A FrameLayout placeholder that inflates a native ad layout and holds it as its only child.
 * `inflateAsync` inflates on the spot when some ancestor of the given parent is a Compose host
 * view, and otherwise through `AsyncInflater`. Both paths end in `onInflateFinished`, which marks
 * the stub inflated, adds the view and notifies any listeners queued earlier. Listeners added
 * after that point are called at once. Both public entry points check that they run on the UI
 * thread.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeAdView
import inflater.AsyncInflater
import support.Preconditions

/** @suppress */
internal class AsyncNativeAdViewStub @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), AsyncInflater.OnInflateFinishedListener {

    /**
     * Holds listeners registered before inflation; they are notified once and then cleared, so
     * none is called twice.
     */
    private val pendingListeners: MutableList<OnInflatedListener> = mutableListOf()
    private var asyncInflater = AsyncInflater(context)

    private var useDynamicAspectRatio = false

    /**
     * Becomes true in onInflateFinished and is never reset.
     */
    var inflated: Boolean = false
        private set

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val inflatedView: GfpNativeAdView?
        get() {
            // Gives null before inflation, and the safe cast gives null if the child is not a
            // GfpNativeAdView.
            val view = getChildAt(0) ?: return null
            return view as? GfpNativeAdView
        }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Allowing just one child keeps index 0 pointing at the inflated layout that inflatedView
        // reads.
        Preconditions.checkState("AsyncNativeAdViewStub can have only one child added.", childCount == 0)
        super.addView(child, index, params)
    }

    override fun onInflateFinished(view: View, resId: Int, parent: ViewGroup?) {
        // Setting the flag first means a listener that registers another listener from inside
        // onViewReady gets called directly, instead of being added to the list being iterated.
        inflated = true
        addView(view)
        pendingListeners.forEach { listener -> listener.onViewReady(inflatedView) }
        pendingListeners.clear()
    }

    fun inflateAsync(viewParent: ViewGroup?, layoutResId: Int, useDynamicAspectRatio: Boolean) {
        Preconditions.checkUiThread()
        this.useDynamicAspectRatio = useDynamicAspectRatio
        // On the Compose path, inflation runs synchronously with attachToRoot false, so the stub
        // only supplies layout params and the addView in onInflateFinished does the attaching.
        if (isInsideComposeView(viewParent)) {
            val view = LayoutInflater.from(context).inflate(/* resource = */ layoutResId, /* root = */ this, /* attachToRoot = */ false)
            onInflateFinished(/* view = */ view, /* resId = */ layoutResId, /* parent = */ this)
        } else {
            asyncInflater.inflateAsync(layoutResId, this, this)
        }
    }

    /**
     * Walks up the parent chain matching class names by substring, for example an ancestor of
     * class androidx.compose.ui.platform.AndroidComposeView. A null start returns false.
     */
    fun isInsideComposeView(viewParent: ViewParent?): Boolean {
        var parent: ViewParent? = viewParent
        while (parent != null) {
            val viewClassName = parent.javaClass.name
            if (viewClassName.contains("AndroidComposeView")) {
                return true
            } else {
                // continue search
                parent = parent.parent
            }
        }
        return false
    }

    fun addOnInflatedListener(listener: OnInflatedListener) {
        Preconditions.checkUiThread()
        if (this.inflated) {
            listener.onViewReady(
                inflatedView,
            )
        } else {
            pendingListeners.add(listener)
        }
    }

    /**
     * @suppress
     */
    fun interface OnInflatedListener {

        fun onViewReady(inflatedView: GfpNativeAdView?)
    }
}
