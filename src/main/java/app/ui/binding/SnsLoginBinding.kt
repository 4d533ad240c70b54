/*
 * Binds a login screen with five tappable frames and a bubble marking the most recently used login
 * type. Each frame forwards its tap to the model's onViewClicked(). The model's recentLoginSns
 * LiveData, registered as local slot 0, decides whether the bubble shows and which button it is
 * constrained to. setTabModel() and LiveData changes only set dirty bits, and e() redoes the
 * bubble placement with a ConstraintSet whenever any bit is set.
 */
package app.ui.binding

import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login2.LoginViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R
import androidx.databinding.DataBindingComponent

/**
 * Slots 1 to 5 are the tappable frames, and slot 6, mapped by id in sViewsWithIds, is the bubble.
 */
class SnsLoginBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    FrameGridBinding2(
        bindingComponent,
        view,
        bindings[4] as FrameLayout?,
        bindings[5] as FrameLayout?,
        bindings[3] as FrameLayout?,
        bindings[1] as FrameLayout?,
        bindings[2] as FrameLayout?,
        bindings[6] as FrameLayout?
    ), ClickListener.ClickHandler {

    /**
     * Seven slots are filled, with recentSnsBubble placed in slot 6.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mRootLayout: ConstraintLayout
    @JvmField
    val mCallbackFour: ClickListener
    @JvmField
    val mCallbackTwo: ClickListener
    @JvmField
    val mCallbackThree: ClickListener
    @JvmField
    val mCallbackOne: ClickListener
    @JvmField
    val mCallbackFive: ClickListener

    /**
     * The source id does not change the outcome: every id calls onViewClicked() with the tapped
     * view, and a null model ignores the tap.
     */
    override fun onClick(sourceId: Int, view: View) {
        when(sourceId){
            1-> {
                tabModel?.onViewClicked(view)
            }
            2-> {
                tabModel?.onViewClicked(view)

            }
            3->{
                tabModel?.onViewClicked(view)

            }
            4->{
                tabModel?.onViewClicked(view)

            }
            5->{
                tabModel?.onViewClicked(view)

            }
        }

    }

    override fun i(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun k() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        p()
    }

    /**
     * Only slot 0, the LiveData registered in e(), is watched.
     */
    override fun n(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeTabModelRecentLoginSns(observable as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeTabModelRecentLoginSns(recentLoginSns: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun v(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            setTabModel(variable as LoginViewModel?)
            return true
        }
        return false
    }

    override fun setTabModel(tabModel: LoginViewModel?) {
        this.tabModel = tabModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        d(61)
        p()
    }

    override fun e() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val bindaltnew0 = tabModel
        var tabModelRecentLoginSns: String? = null
        // Mask 0x7 covers every bit, so any change, including just replacing the model, redoes the
        // bubble.
        val bindaltnew2 = localDirtyFlags and 0x7L
        if (bindaltnew2 != 0L) {
            var tabModelRecentLoginSnsGet0: MutableLiveData<String>? = null
            if (bindaltnew0 != null) {
                tabModelRecentLoginSnsGet0 = bindaltnew0.recentLoginSns
            }
            w(0, tabModelRecentLoginSnsGet0)
            if (tabModelRecentLoginSnsGet0 != null) {
                tabModelRecentLoginSns = tabModelRecentLoginSnsGet0.value
            }
        }
        // The listeners are set before the bubble code because its empty branch returns from e()
        // early; after it, a first bind with no recent type would skip them.
        if (localDirtyFlags and 0x4L != 0L)
        {
            firstFrame.setOnClickListener(mCallbackFour)
            secondFrame.setOnClickListener(mCallbackFive)
            thirdFrame.setOnClickListener(mCallbackThree)
            fourthFrame.setOnClickListener(mCallbackOne)
            fifthFrame.setOnClickListener(mCallbackTwo)
        }
        if (bindaltnew2 != 0L)
        {
            val layout = mRootLayout
            // A null value counts as empty and hides the bubble.
            val type = tabModelRecentLoginSns ?: ""
            val bubble = layout.findViewById<View>(R.id.recentSnsBubble)
            if (type.isEmpty()) {
                bubble.visibility = View.GONE
                return
            }
            try {
                // Any string other than the four named ones falls through to the last button.
                bubble.visibility = View.VISIBLE

                // the bubble sits above the button of the last used login type
                val targetViewId = when(type) {
                    "APPLE" -> layout.findViewById<View>(R.id.btnApple).id
                    "KAKAO" -> layout.findViewById<View>(R.id.btnKakao).id
                    "NAVER" -> layout.findViewById<View>(R.id.btnNaver).id
                    "FACEBOOK" -> layout.findViewById<View>(R.id.btnFacebook).id
                    else -> layout.findViewById<View>(R.id.btnGoogle).id
                }

                // The layout's current constraints are cloned and the bubble's own are cleared
                // before new ones are added, so repeated placements do not stack.
                val set = ConstraintSet()
                set.clone(layout)

                set.clear(bubble.id)

                val bubbleId = bubble.id
                val context = layout.context
                var dpWidth = 0.0f
                try {
                    // Converts 26 dp to pixels: densityDpi 480 gives 480 / 160 * 26 = 78 px. If
                    // reading the metrics throws, the width stays 0, which ConstraintSet treats as
                    // match-constraint, spanning the target's width.
                    dpWidth = (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * 26
                } catch(e: Exception) {
                }

                set.getConstraint(bubbleId).layout.mWidth = dpWidth.toInt()
                set.getConstraint(bubble.id).layout.mHeight = ConstraintSet.WRAP_CONTENT

                // Start and end tie to the target's edges, centring the bubble horizontally on it.
                // Vertically it lies between the target's bottom edge and the parent's bottom.
                set.connect(bubble.id, ConstraintSet.START, targetViewId, ConstraintSet.START)
                set.connect(bubble.id, ConstraintSet.END, targetViewId, ConstraintSet.END)
                set.connect(bubble.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.connect(bubble.id, ConstraintSet.TOP, targetViewId, ConstraintSet.BOTTOM)
                set.applyTo(layout)
            } catch (e: Exception) {
                // Any failure while placing hides the bubble instead of propagating out of e().
                bubble.visibility = View.GONE
            }
        }

    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.recentSnsBubble, 6)
        }
    }

    init {
        firstFrame.tag = null
        secondFrame.tag = null
        thirdFrame.tag = null
        fourthFrame.tag = null
        fifthFrame.tag = null
        mRootLayout = bindings[0] as ConstraintLayout
        mRootLayout.tag = null
        u(view)
        // These source ids are all handled the same way in onClick().
        mCallbackFour = ClickListener(this, 4)
        mCallbackTwo = ClickListener(this, 2)
        mCallbackThree = ClickListener(this, 3)
        mCallbackOne = ClickListener(this, 1)
        mCallbackFive = ClickListener(this, 5)
        k()
    }
}
