/*
 * Binds a LoginViewModel to a login layout that includes two nested bindings (a detail panel and a
 * rating panel) and a set of checkbox, icon, text and layout views. Each LiveData the model
 * exposes has a slot number and a dirty bit; when one changes, onFieldChange sets its bit and the
 * next executeBindings pass reapplies only the views whose masks include that bit. Bit 0x80 marks
 * a new model and bit 0x100 marks a full refresh, and every mask contains both, so either one
 * redoes every view. Clicks on four views all reach onClick, which forwards to the model.
 */
package app.ui.binding

import android.animation.ValueAnimator
import android.util.SparseIntArray
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.login2.LoginViewModel
import app.ui.listener.ClickListener
import app.usersave.ui.AnimatorEndHideListener
import app.usersave.ui.KeyboardHeightUpdateListener
import com.tellania.app.R

/**
 * Slot 0 of bindings is the root ConstraintLayout, slots 1 to 5 are plain views, slots 6 and 7 are
 * the included layouts' bindings, and slot 8 only carries the top_layout id; the casts here rely
 * on that order.
 */
public class LoginFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemCheckBoxListBinding(bindingComponent, root, bindings[1] as AppCompatCheckBox , bindings[5] as AppCompatTextView , bindings[2] as AppCompatImageView , bindings[6] as DetailPanelBinding2, bindings[7] as FrameGridBinding2, bindings[3] as AppCompatImageView, bindings[4] as LinearLayoutCompat), ClickListener.ClickHandler {

    /**
     * Maps the view tree into the 9 slots, using the include and id tables from the companion
     * object.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 9, include, sViewsWithIds))

    /**
     * Starts as -1 (all bits set) until invalidateAll narrows it to 0x100. It is read and written
     * only under synchronized(this), because change callbacks can set bits while a binding pass
     * clears them.
     */
    var mDirtyFlags: Long = -1L

    init {
        checkBox.tag = null
        titleView.tag = null
        iconView.tag = null
        // Registers the included bindings with this one so they are treated as its children.
        setContainedBinding(detailView)

        setContainedBinding(ratingView)

        arrowIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        tagLayout.tag = null
        setRootTag(root)
    }

    /**
     * These are declared after the first init block and before the second one, so they already
     * exist when invalidateAll in the second block asks for the first rebind that attaches them.
     */
    val clickListener2 = ClickListener(this, 2)
    val clickListener4 = ClickListener(this, 4)
    val clickListener1 = ClickListener(this, 1)
    val clickListener3 = ClickListener(this, 3)

    init {
        invalidateAll()
    }

    /**
     * The ids match the listeners built above: 1 checkBox, 2 iconView, 3 tagLayout, 4 title.
     * Every id forwards to the same onClick, and a click with no model set does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val itemModel = this.itemModel
                itemModel?.onViewClicked(view)
            }
            2 -> {
                val itemModel = this.itemModel
                itemModel?.onViewClicked(view)
            }
            3 -> {
                val itemModel = this.itemModel
                itemModel?.onViewClicked(view)
            }
            4 -> {
                val itemModel = this.itemModel
                itemModel?.onViewClicked(view)
            }
        }
    }

    /**
     * Setting only 0x100 is enough, because every mask in executeBindings contains that bit; the
     * included bindings are refreshed separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        detailView.invalidateAll()

        ratingView.invalidateAll()

        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemModel = this.itemModel
        val loginStepEqualsInt2: Boolean
        val loginIconVisible: Int
        val loginSocialVisible: Int
        val loginButtonEnabled: Boolean
        val loginCheckBoxVisible: Int
        val snsVisible: Int
        // 0x1f3 covers every bit that needs a model value. The included-binding bits 0x4 and 0x8
        // are left out because they compute nothing here.
        if (dirtyFlags and 0x1f3L != 0L) {
            if (dirtyFlags and 0x181L != 0L) {
                val loginStep = itemModel?.count
                // Re-registering on every pass moves the observer in slot 0 to whatever LiveData
                // the current model returns, or to none when the model is null.
                updateLiveDataRegistration(0, loginStep)
                // The checkbox becomes checked and the icon visible only when the count value is
                // exactly 2.
                loginStepEqualsInt2 = l5.ViewDataBindingAdapter.safeUnbox(loginStep?.value) == 2
                if (dirtyFlags and 0x181L != 0L) {
                    dirtyFlags = dirtyFlags or (if (loginStepEqualsInt2) 0x4000L else 0x2000L)
                }
                loginIconVisible = if (loginStepEqualsInt2) View.VISIBLE else View.GONE
            } else {
                loginIconVisible = 0
                loginStepEqualsInt2 = false
            }
            if (dirtyFlags and 0x182L != 0L) {
                val loginInputRecentVisible = itemModel?.isRecentVisible
                updateLiveDataRegistration(1, loginInputRecentVisible)
                val recentVisible = l5.ViewDataBindingAdapter.safeUnbox(loginInputRecentVisible?.value)
                if (dirtyFlags and 0x182L != 0L) {
                    dirtyFlags = dirtyFlags or (if (recentVisible) 0x1000L else 0x800L)
                }
                loginSocialVisible = if (recentVisible) View.VISIBLE else View.GONE
            } else {
                loginSocialVisible = 0
            }
            if (dirtyFlags and 0x190L != 0L) {
                val isLoginButtonEnabled = itemModel?._isLoginButtonEnabled
                updateLiveDataRegistration(4, isLoginButtonEnabled)
                loginButtonEnabled = l5.ViewDataBindingAdapter.safeUnbox(isLoginButtonEnabled?.value)
            } else {
                loginButtonEnabled = false
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val isBannerVisible = itemModel?.isBannerVisible
                updateLiveDataRegistration(5, isBannerVisible)
                val bannerVisible = l5.ViewDataBindingAdapter.safeUnbox(isBannerVisible?.value)
                if (dirtyFlags and 0x1a0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (bannerVisible) 0x400L else 0x200L)
                }
                loginCheckBoxVisible = if (bannerVisible) View.VISIBLE else View.GONE
            } else {
                loginCheckBoxVisible = 0
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val hasSnsAccounts = itemModel?.hasSnsAccounts
                updateLiveDataRegistration(6, hasSnsAccounts)
                val snsExist = l5.ViewDataBindingAdapter.safeUnbox(hasSnsAccounts?.value)
                if (dirtyFlags and 0x1c0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (snsExist) 0x10000L else 0x8000L)
                }
                snsVisible = if (snsExist) View.VISIBLE else View.GONE
            } else {
                snsVisible = 0
            }
        } else {
            // These defaults are never applied, because every apply block below checks a mask that
            // already failed the 0x1f3 test.
            loginIconVisible = 0
            loginSocialVisible = 0
            loginStepEqualsInt2 = false
            loginButtonEnabled = false
            loginCheckBoxVisible = 0
            snsVisible = 0
        }
        // Example: a change to isBannerVisible sets only 0x20, which passes 0x1f3 and 0x1a0 but
        // fails 0x181, 0x182, 0x190 and 0x1c0, so only the checkbox visibility is rewritten.
        if (dirtyFlags and 0x181L != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, loginStepEqualsInt2)
            iconView.visibility = loginIconVisible
        }
        // Listeners are attached only on a full refresh, not when a model is set with setItemModel
        // (0x80), so they stay on the views for the binding's lifetime.
        if (dirtyFlags and 0x100L != 0L) {
            checkBox.setOnClickListener(clickListener1)

            titleView.setOnClickListener(clickListener4)

            iconView.setOnClickListener(clickListener2)

            tagLayout.setOnClickListener(clickListener3)

        }
        if (dirtyFlags and 0x1a0L != 0L) {
            checkBox.visibility = loginCheckBoxVisible
        }
        // Runs on a new model or a full refresh, so both included bindings always hold the same
        // model as this one.
        if (dirtyFlags and 0x180L != 0L) {
            detailView.setDetail(itemModel)

            ratingView.setTabModel(itemModel)

        }
        if (dirtyFlags and 0x182L != 0L) {
            ratingView.root.visibility = loginSocialVisible
        }
        if (dirtyFlags and 0x190L != 0L) {
            // Slides the view open to the keyboard height, or closes and then hides it.
            val arrowIcon: View = this.arrowIcon
            if (loginButtonEnabled) {
                arrowIcon.visibility = View.VISIBLE
                val animator = ValueAnimator.ofInt(0,
                    arrowIcon.context.resources.getDimensionPixelSize(R.dimen.login_keyboard_height))
                animator.duration = 200L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(KeyboardHeightUpdateListener(arrowIcon))
                animator.start()
            } else if (arrowIcon.visibility == View.VISIBLE) {
                val animator = ValueAnimator.ofInt(arrowIcon.height, 0)
                animator.duration = 200L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(KeyboardHeightUpdateListener(arrowIcon))
                animator.addListener(AnimatorEndHideListener(arrowIcon))
                animator.start()
            } else {
                arrowIcon.visibility = View.GONE
            }
        }
        if (dirtyFlags and 0x1c0L != 0L) {
            tagLayout.visibility = snsVisible
        }
        // The included bindings run after the model was handed to them above, so they bind against
        // the current model in the same pass.
        l5.ViewDataBindingAdapter.executeBindingsOn(detailView)

        l5.ViewDataBindingAdapter.executeBindingsOn(ratingView)

    }


    /**
     * The check is true if this binding or either included binding still has work pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (detailView.hasPendingBindings()) return true
        if (ratingView.hasPendingBindings()) return true
        return false
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, or 2 and 3 for the two
     * included bindings. Returning true tells the framework that the change made the binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemModelLoginStep(observable as LiveData<*>?, fieldId)

            1 -> return onChangeItemModelIsRecentVisible(observable as LiveData<*>?, fieldId)

            2 -> return onChangeLoginInput(observable as DetailPanelBinding2?, fieldId)

            3 -> return onChangeLoginSocial(observable as FrameGridBinding2?, fieldId)

            4 -> return onChangeItemModelIsLoginButtonEnabled(observable as LiveData<*>?, fieldId)

            5 -> return onChangeItemModelIsBannerVisible(observable as LiveData<*>?, fieldId)

            6 -> return onChangeItemModelHasSnsAccounts(observable as LiveData<*>?, fieldId)

        }
        return false
    }

    /**
     * Only fieldId 0 is treated as a change here; any other id leaves the flags untouched and
     * returns false. The five handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeItemModelLoginStep(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelIsRecentVisible(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x4, which no mask in executeBindings tests on its own; the included binding is still
     * executed on every pass.
     */
    private fun onChangeLoginInput(observable: DetailPanelBinding2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeLoginSocial(observable: FrameGridBinding2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelIsLoginButtonEnabled(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelIsBannerVisible(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelHasSnsAccounts(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * The owner is passed down so the LiveData observers in the included bindings follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        detailView.setLifecycleOwner(lifecycleOwner)

        ratingView.setLifecycleOwner(lifecycleOwner)

    }

    /**
     * Only variable id 61 is accepted; for any other id nothing is stored and false is returned.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            setItemModel(variable as LoginViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x80 sits in every per-LiveData mask, so the rebind that follows re-registers all five
     * observers against the new model and rebinds both included bindings.
     */
    override fun setItemModel(ItemModel: LoginViewModel?) {
        itemModel = ItemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }
    companion object {
        /**
         * Both tables are filled once in the static init and shared by every instance.
         */
        val include = l5.ViewDataBindingAdapter.IncludedLayouts(9)
        val sViewsWithIds = SparseIntArray()
        init {
            // Slot 0, the root layout, holds the two included layouts, bound into slots 6 and 7,
            // which the constructor casts to DetailPanelBinding2 and FrameGridBinding2.
            include.setIncludes(0, arrayOf("view_login_input", "view_login_social"), intArrayOf(6, 7), intArrayOf(R.layout.view_login_input, R.layout.view_login_social))
            sViewsWithIds.put(R.id.top_layout, 8)
        }
    }

}
