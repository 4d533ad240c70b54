/*
 * Shows or hides a ComposeView and shifts a banner image's top margin, depending on
 * LoginViewModel.isRecentLoginSet. setViewModel, invalidateAll and onFieldChange set bits in
 * dirtyFlags. executeBindings takes and clears those bits under the lock, reads the flag, and then
 * applies the visibility and the margin together.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.login2.LoginViewModel
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import com.tellania.app.R

class ProfileBannerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ComposeBinding(component, view, bindings[1] as ComposeView) {
    /**
     * The bits are: 1 means isRecentLoginSet changed, 2 the view model was replaced, and 4 a full
     * rebind was requested. Mask 7 covers all three, so any change reapplies both the visibility
     * and the margin.
     */
    var dirtyFlags: Long = -1

    public val bannerImage: AppCompatImageView
    init {
        composeView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // bannerImage is taken from slot 2. Slot 0 is the root layout and slot 1 is the
        // ComposeView passed to the superclass.
        bannerImage = bindings[2] as AppCompatImageView
        bannerImage.tag = null
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        BindingUtil.mapBindings(component, view, 3, null, null)
    )

    override fun executeBindings() {
        var dirtyFlags: Long
        val value: Boolean
        var visibility: Int

        val scale: Float

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel
        if (dirtyFlags and 7L != 0L) {
            val recentLoginSet = viewModel?.isRecentLoginSet

            updateLiveDataRegistration(0, recentLoginSet)

            // The unboxed flag picks both outputs. True hides composeView and uses
            // login_top_dimen1 as the margin. False shows it (0 equals View.VISIBLE) and uses
            // login_top_dimen2.
            value = BindingUtil.unboxBoolean(recentLoginSet?.value)
            if (dirtyFlags and 7L != 0L) {
                // The values 80 and 40 only mark the chosen branch in the local copy.
                dirtyFlags = if (value) dirtyFlags or 80 else dirtyFlags or 40
            }

            if (value) {
                visibility = View.GONE
            } else {
                visibility = 0
            }
            if (value) {
                scale = bannerImage.resources.getDimension(R.dimen.login_top_dimen1)
            } else {
                scale = bannerImage.resources.getDimension(R.dimen.login_top_dimen2)
            }
        } else {
            // These defaults are never written to views, because the writes below check the same
            // mask.
            scale = 0f
            visibility = 0
        }

        if ((dirtyFlags and 7L) != 0L) {
            composeView.visibility = visibility
            // getDimension returns a float in pixels and toInt truncates it, so 24.8 becomes 24.
            // The margin is set only when layout params exist, and the cast requires them to be
            // MarginLayoutParams.
            val bannerImageView = bannerImage.layoutParams
            if (bannerImageView != null) {
                (bannerImageView as ViewGroup.MarginLayoutParams).topMargin = scale.toInt()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        // Only slot 0 with fieldId 0 sets bit 1. Slot 0 with any other fieldId reaches the final
        // return false.
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                setViewModel(variable as LoginViewModel?)
                return true
            }
        }
        return false
    }

    override fun setViewModel(loginViewModel: LoginViewModel?) {
        this.viewModel = loginViewModel

        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

}
