/*
 * Keeps a pay-type control panel in step with a PayTypeViewModel: ten of its LiveData fields drive
 * an icon, a seek bar, three texts, a background and enabled states. LiveData changes, a new view
 * model and invalidateAll each set bits in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits, re-reads only the matching fields and writes only the views that depend on
 * them. Four click listeners built in init forward clicks on four layouts to the view model
 * through onClick. Seven mapped views go to the superclass, and this class keeps the three text
 * views.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.setBackgroundRes
import app.binding.setImageRes
import app.binding.setNullableText
import app.binding.setTextColorHex
import app.binding.setViewEnabled
import app.binding.SetProgressRunnable
import app.ui.listener.ClickListener
import app.tellania.albamonz.PayTypeViewModel

/**
 * Uses slots 0 to 9 of the mapped bindings: seven are passed to the superclass in the order it
 * takes them, and slots 3, 5 and 7 are the text views kept here.
 */
class PushSettingBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PlayerControlsBinding(
    bindingComponent,
    view,
    bindings[4] as AppCompatImageView?, bindings[6] as AppCompatSeekBar?,
    bindings[9] as ConstraintLayout?, bindings[1] as ConstraintLayout?,
    bindings[0] as ConstraintLayout?, bindings[2] as ConstraintLayout?,
    bindings[8] as LinearLayout?
), ClickListener.ClickHandler {
    /**
     * Bits 0x1 to 0x200 are the ten LiveData slots, 0x400 is the view model and 0x800 is a full
     * refresh. The initial -1 is replaced with 0x800 by invalidateAll in init before any pass
     * runs.
     */
    var mDirtyFlags: Long = -1

    val tertiaryText: AppCompatTextView
    val secondaryText: AppCompatTextView
    val primaryText: AppCompatTextView
    /**
     * Listener ids 1 to 4 all reach the same onViewClicked call, so the id only decides whether
     * onClick acts at all.
     */
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback4: ClickListener
    val mCallback2: ClickListener

    /**
     * Maps the view tree into ten slots, indexes 0 to 9, passing null where ChatListBinding passes
     * its table of id-mapped views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        l5.ViewDataBindingAdapter.mapBindings(
            bindingComponent,
            view,
            10,
            null,
            null
        )
    )

    /**
     * Clears tags, attaches this binding to the root and creates the listeners before
     * invalidateAll, so the first full pass has listeners to attach.
     */
    init {
        playButton.setTag(null)
        seekBar.setTag(null)
        topLayout.setTag(null)
        middleLayout.setTag(null)
        bottomLayout.setTag(null)
        overlayLayout.setTag(null)
        infoLayout.setTag(null)
        primaryText = bindings[3] as AppCompatTextView
        primaryText.setTag(null)
        secondaryText = bindings[5] as AppCompatTextView
        secondaryText.setTag(null)
        tertiaryText = bindings[7] as AppCompatTextView
        tertiaryText.setTag(null)
        setRootTag(view)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback4 = ClickListener(this, 4)
        mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Ids 1 to 4 each pass the clicked view to onViewClicked when a view model is set; the view,
     * not the id, is what the view model receives. Other ids and a null view model are ignored.
     */
    override fun onClick(callbackId: Int, view: View) {
        run {
            val viewModel: PayTypeViewModel?
            run {
                viewModel = mViewModel
                if (callbackId != 1) {
                    run {
                        if (callbackId != 2) {
                            run {
                                if (callbackId != 3) {
                                    run {
                                        if (callbackId == 4) {
                                            if (viewModel != null) {
                                                viewModel.onViewClicked(view)
                                            } else {
                                            }
                                        }
                                    }
                                } else {
                                    if (viewModel != null) {
                                        viewModel.onViewClicked(view)
                                    } else {
                                    }
                                }
                            }
                        } else {
                            if (viewModel != null) {
                                viewModel.onViewClicked(view)
                            } else {
                            }
                        }
                    }
                } else {
                    run { if (viewModel != null) viewModel.onViewClicked(view) }
                }
            }
        }
    }

    /**
     * Takes and zeroes the flags under the lock, then reads each LiveData whose own bit, 0x400 or
     * 0x800 is set, and writes only the views tied to the same mask. Example: a seekBarMax change
     * sets 0x100, which matches only 0xfff and 0xd00, so only seekBar.max is read and written.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        run {
            synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
            }
            run {
                var descValue: String? = null
                var drawableValue: Int? = null
                var colorValue: String? = null
                var bgResID: Int? = null
                var progressValue = 0
                var iconValue: Int? = null
                var isSelected = false
                var titleValue: String? = null
                var maxValue = 0
                var wageTextValue: String? = null

                val viewModel: PayTypeViewModel? = mViewModel
                // Bits 0-9 stand for the observed LiveData fields, 0x400 for the view model, 0x800 for the listeners.
                if ((dirtyFlags and 0xfffL) != 0L) {
                    // Each read re-registers slot n with the current view model's LiveData, so
                    // later changes arrive in onFieldChange as localFieldId n.
                    if ((dirtyFlags and 0xc01L) != 0L) {
                        val desc = viewModel?.descText
                        updateLiveDataRegistration(0, desc)
                        descValue = desc?.value
                    }
                    if ((dirtyFlags and 0xc02L) != 0L) {
                        val drawable = viewModel?.seekBarDrawable
                        updateLiveDataRegistration(1, drawable)
                        drawableValue = drawable?.value
                    }
                    if ((dirtyFlags and 0xc04L) != 0L) {
                        val colorCheck = viewModel?.titleColor
                        updateLiveDataRegistration(2, colorCheck)
                        colorValue = colorCheck?.value
                    }
                    if ((dirtyFlags and 0xc08L) != 0L) {
                        val background = viewModel?.buttonBackground
                        updateLiveDataRegistration(3, background)
                        bgResID = background?.value
                    }
                    if ((dirtyFlags and 0xc10L) != 0L) {
                        val progressCheck = viewModel?.seekBarProgress
                        updateLiveDataRegistration(4, progressCheck)
                        progressValue = l5.ViewDataBindingAdapter.safeUnbox(progressCheck?.value)
                    }
                    if ((dirtyFlags and 0xc20L) != 0L) {
                        val icon = viewModel?.arrowIcon
                        updateLiveDataRegistration(5, icon)
                        iconValue = icon?.value
                    }
                    if ((dirtyFlags and 0xc40L) != 0L) {
                        val selectedCheck = viewModel?.hasPayTypeSelected
                        updateLiveDataRegistration(6, selectedCheck)
                        isSelected = l5.ViewDataBindingAdapter.safeUnbox(selectedCheck?.value)
                    }
                    if ((dirtyFlags and 0xc80L) != 0L) {
                        val titleCheck = viewModel?.titleText2
                        updateLiveDataRegistration(7, titleCheck)
                        titleValue = titleCheck?.value
                    }
                    if ((dirtyFlags and 0xd00L) != 0L) {
                        val maxCheck = viewModel?.seekBarMax
                        updateLiveDataRegistration(8, maxCheck)
                        maxValue = l5.ViewDataBindingAdapter.safeUnbox(maxCheck?.value)
                    }
                    if ((dirtyFlags and 0xe00L) != 0L) {
                        val wageText = viewModel?.wageText
                        updateLiveDataRegistration(9, wageText)
                        wageTextValue = wageText?.value
                    }
                }

                if ((dirtyFlags and 0xc20L) != 0L) {
                    setImageRes(playButton, iconValue)
                }
                if ((dirtyFlags and 0xd00L) != 0L) {
                    // The max is written directly, and in the same pass it comes before the
                    // progress update is queued below.
                    seekBar.max = maxValue
                }
                if ((dirtyFlags and 0xc40L) != 0L) {
                    setViewEnabled(seekBar, isSelected)
                    setViewEnabled(topLayout, isSelected)
                }
                // Progress isn't set inline. It is posted to the seek bar's queue and runs after
                // this pass returns, by which time a max written in the same pass is already in
                // place.
                if ((dirtyFlags and 0xc10L) != 0L) {
                    val v = this.seekBar
                    v.post(SetProgressRunnable(v, progressValue))
                }
                if ((dirtyFlags and 0xc02L) != 0L) {
                    val v = this.seekBar
                    // A null or 0 resource id leaves the current progress drawable untouched;
                    // otherwise the drawable is loaded from the seek bar's context and its
                    // drawable state is refreshed.
                    if (drawableValue != null) {
                        val intValue: Int = drawableValue
                        if (intValue != 0) {
                            v.setProgressDrawable(v.getContext().getDrawable(intValue))
                            v.refreshDrawableState()
                        }
                    }
                }
                // Listeners are attached on a full refresh only: topLayout gets 4, middleLayout 1,
                // overlayLayout 2 and infoLayout 3.
                if ((dirtyFlags and 0x800L) != 0L) {
                    topLayout.setOnClickListener(mCallback4)
                    middleLayout.setOnClickListener(mCallback1)
                    overlayLayout.setOnClickListener(mCallback2)
                    infoLayout.setOnClickListener(mCallback3)
                }
                if ((dirtyFlags and 0xc08L) != 0L) {
                    // The top layout's background comes from buttonBackground (slot 3, bit 0x8),
                    // and its enabled state comes from hasPayTypeSelected.
                    setBackgroundRes(topLayout, bgResID)
                }
                if ((dirtyFlags and 0xc80L) != 0L) {
                    // primaryText takes titleText2 (slot 7, bit 0x80); its colour comes separately
                    // from titleColor under bit 0x4.
                    setNullableText(primaryText, titleValue)
                }
                if ((dirtyFlags and 0xc04L) != 0L) {
                    // A null colour (no view model yet) leaves the text colour as it is.
                    colorValue?.let { setTextColorHex(primaryText, it) }
                }
                if ((dirtyFlags and 0xc01L) != 0L) {
                    setNullableText(secondaryText, descValue)
                }
                if ((dirtyFlags and 0xe00L) != 0L) {
                    setNullableText(tertiaryText, wageTextValue)
                }
            }
        }
    }

    /**
     * True while any bit is pending, read under the lock that executeBindings uses.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all pending bits with 0x800 and schedules a rebind. 0x800 is in every mask, so the
     * next pass re-reads all ten fields and reattaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800
        }
        run { requestRebind() }
    }

    /**
     * Go by the bit, not the handler name: slot n always sets bit 1 shl n. For example, slot 5 is
     * handled by onChangeViewModelTitleText2, which sets 0x20, the bit executeBindings ties to
     * arrowIcon. Slots outside 0 to 9 return false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        localizedString: Any?,
        localFieldCommand: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDesc(localizedString as LiveData<*>?, localFieldCommand)
            1 -> return onChangeViewModelDesc2(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            2 -> return onChangeViewModelTitleColor(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            3 -> return onChangeViewModelBtnDrawable(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            4 -> return onChangeViewModelDesc10(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            5 -> return onChangeViewModelTitleText2(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            6 -> return onChangeViewModelDesc3(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            7 -> return onChangeViewModelTopLayoutDrawable(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            8 -> return onChangeViewModelDesc11(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            9 -> return onChangeViewModelDesc4(
                localizedString as LiveData<*>?,
                localFieldCommand
            )

            else -> return false
        }
    }

    /**
     * Slot 0, bit 0x1 (descText). The slot is marked only for fieldId 0, which returns true; any
     * other fieldId returns false with the flags unchanged. The nine handlers below repeat this
     * with bits 0x2 to 0x200.
     */
    private fun onChangeViewModelDesc(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
                return true
            }
        }
    }

    /**
     * Slot 1, bit 0x2: seekBarDrawable.
     */
    private fun onChangeViewModelDesc2(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
                return true
            }
        }
    }

    /**
     * Slot 2, bit 0x4: titleColor.
     */
    private fun onChangeViewModelTitleColor(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
                return true
            }
        }
    }

    /**
     * Slot 3, bit 0x8: buttonBackground.
     */
    private fun onChangeViewModelBtnDrawable(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
                return true
            }
        }
    }

    /**
     * Slot 4, bit 0x10: seekBarProgress.
     */
    private fun onChangeViewModelDesc10(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
                return true
            }
        }
    }

    private fun onChangeViewModelTitleText2(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
                return true
            }
        }
    }

    /**
     * Slot 6, bit 0x40: hasPayTypeSelected, which enables or disables the seek bar and topLayout.
     */
    private fun onChangeViewModelDesc3(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
                return true
            }
        }
    }

    /**
     * Slot 7, bit 0x80: titleText2 for primaryText.
     */
    private fun onChangeViewModelTopLayoutDrawable(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
                return true
            }
        }
    }

    /**
     * Slot 8, bit 0x100: seekBarMax.
     */
    private fun onChangeViewModelDesc11(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100
                return true
            }
        }
    }

    /**
     * Slot 9, bit 0x200: wageText.
     */
    private fun onChangeViewModelDesc4(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200
                return true
            }
        }
    }

    /**
     * Accepts only variable id 61. It stores the view model, sets 0x400 so all ten slots are
     * re-read and re-registered, notifies observers and requests a rebind. Listeners are not
     * reattached, because 0x400 is outside the 0x800 mask. Other ids return false.
     */
    public override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            this.mViewModel = viewModel as PayTypeViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
