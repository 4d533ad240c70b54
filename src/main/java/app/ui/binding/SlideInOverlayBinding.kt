/*
 * Binds two FrameLayout containers to a view model. Clicks on either container are forwarded to
 * onViewClicked. The right container is either shown with a slide-in animation or made invisible,
 * according to enabledLiveData. Dirty bits set by setVariable, invalidateAll and onFieldChange are
 * taken and cleared in executeBindings, which reattaches listeners only on a full rebind.
 */
package app.ui.binding

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.calvabex.chat.ChatRoomFlagViewModel
import app.ui.callback.WebViewToolbarViewModel
import app.ui.listener.ClickListener
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import com.tellania.app.R

class SlideInOverlayBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DualContainerBinding(
    component,
    view,
    bindings[1] as FrameLayout,
    bindings[2] as FrameLayout
), ClickListener.ClickHandler {

    /**
     * The bits are: 1 means enabledLiveData changed, 2 the model was replaced, and 4 invalidateAll
     * asked for a full rebind. Mask 7 covers all three.
     */
    var dirtyFlags = -1L

    val leftContainerListener: ClickListener

    val rightContainerListener: ClickListener

    init {
        leftContainer.tag = null
        rightContainer.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        // Ids 1 and 2 identify the left and right containers when onClick receives them.
        leftContainerListener = ClickListener(this, 1)
        rightContainerListener = ClickListener(this, 2)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        BindingUtil.mapBindings(component, view, 3, null, null)
    )

    /**
     * Both ids call onViewClicked on the model with the clicked view. Any other id, or a null
     * model, does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val model: WebViewToolbarViewModel?

        when {
            sourceId != 1 -> if (sourceId == 2) {
                model = mModel
                model?.onViewClicked(view)
            }
            else -> {
                model = mModel

                if (model != null) {
                    model.onViewClicked(view)
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val enableSlide: Boolean
        val model: ChatRoomFlagViewModel?

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        model = mModel
        if (dirtyFlags and 7 > 0L) {
            val enableSlideData = model?.enabledLiveData
            updateLiveDataRegistration(0, enableSlideData)
            // When the mask misses, false is assigned only as a default. It is never written to
            // views, because the visibility block checks the same mask.
            enableSlide = BindingUtil.unboxBoolean(enableSlideData?.value)
        } else {
            enableSlide = false
        }

        if (dirtyFlags and 4 > 0L) {
            leftContainer.setOnClickListener(leftContainerListener)
            rightContainer.setOnClickListener(rightContainerListener)
        }

        if (dirtyFlags and 7 > 0L) {
            // The animation is assigned again on every pass where the flag is true and any mask-7
            // bit is set. False uses INVISIBLE, so the container keeps its layout space.
            if (enableSlide) {
                rightContainer.visibility = View.VISIBLE
                rightContainer.animation =
                    AnimationUtils.loadAnimation(rightContainer.context, R.anim.slide_in_down_100)
            } else {
                rightContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reports pending work while any dirty bit is set, reading the flags under the same lock that
     * executeBindings uses.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }

        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        // Slot 0 with fieldId 0 falls through to the lock and sets bit 1. Every other combination
        // returns false first.
        when (localFieldId) {
            0 -> if (fieldId != 0) return false
            else -> return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
            return true
        }
    }

    /**
     * Only id 61 is handled. It stores the model and sets bit 2, so the next pass rereads
     * enabledLiveData, then notifies and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                mModel = variable as ChatRoomFlagViewModel?

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }

                notifyPropertyChanged(61)
                requestRebind()
                return true
            }
        }

        return false
    }

}
