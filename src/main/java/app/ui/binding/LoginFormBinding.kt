/*
 * Binds a LoginViewModel to a login panel: its LiveData fields drive a profile image, the subtitle
 * colour and text, a brand icon and a layout switch on the login type, and two click targets
 * forward to the view model. Each LiveData, and the selected franchise item, is registered under a
 * local field id from 0 to 6. A change arrives in n(), which routes it to a handler that sets one
 * dirty bit. executeBindings snapshots the bits, reads only the values whose masks are hit, and
 * then applies them to the views.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.audience.SelectableItem
import app.login2.LoginViewModel
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R

/**
 * Takes the slot array from mapBindings and passes fifteen of its views to the superclass; slot 0,
 * the root layout, and slot 6, the brand icon, are handled here.
 */
class LoginFormBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : DetailPanelBinding2(
    _bindingComponent,
    _root,
    bindings[3] as ConstraintLayout?,
    bindings[8] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?,
    bindings[12] as ComposeView?,
    bindings[16] as ComposeView?,
    bindings[15] as ComposeView?,
    bindings[13] as ComposeView?,
    bindings[14] as ComposeView?,
    bindings[1] as ConstraintLayout?,
    bindings[10] as AppCompatImageView?,
    bindings[11] as AppCompatImageView?,
    bindings[2] as ConstraintLayout?,
    bindings[4] as ConstraintLayout?,
    bindings[9] as AppCompatTextView?,
    bindings[5] as AppCompatTextView?
), ClickListener.Listener {

    /**
     * Seventeen slots are mapped, and viewIndexMap places the four compose inputs, which are found
     * by view id, at slots 13 to 16.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        l5.ViewDataBindingAdapter.mapBindings(_bindingComponent, _root, 17, null, viewIndexMap)
    )

    /**
     * Bits: 0x1 loginNameText, 0x2 titleColor, 0x4 isSaveIdVisible, 0x8 loginType, 0x10 properties
     * of the selected franchise item, 0x20 selectedFranchise, 0x40 arrowDrawable, 0x80 detail
     * replaced, 0x100 full rebind. 0x180 is part of every mask, so a new view model or a full
     * rebind refreshes every view.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val brandIcon: AppCompatImageView

    /**
     * The ids 1 and 2 given to these listeners are the sourceViewId values that onClick branches
     * on: rightLayout uses 1 and iconRight uses 2.
     */
    @JvmField
    val mCallback1: ClickListener

    @JvmField
    val mCallback2: ClickListener

    init {
        // Clears the tag of each bound view before setRootTag links the root view with this
        // binding.
        rootLayout.setTag(null)
        summaryLayout.setTag(null)
        bodyLayout.setTag(null)
        composeOne.setTag(null)
        actionLayout.setTag(null)
        iconLeft.setTag(null)
        iconRight.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        brandIcon = bindings[6] as AppCompatImageView
        brandIcon.setTag(null)
        leftLayout.setTag(null)
        rightLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(_root)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        // Replaces the initial -1 with the full-rebind bit 0x100 so the first pass sets every view
        // and attaches the listeners.
        invalidateAll()
    }

    public override fun executeBindings() {
        var DIRTY: Long = 0L
        var viewModelJavaLangObjectIntegerIntegerGetTitleColorViewModelLet: Int = 0
        var loginTypeVisibility: Int = 0
        var PRINT_CNT_0: Float = 0f
        var itemVisibility_00: Int = 0
        var unlim: Int = 0
        var uziItem00: SelectableItem? = null
        var e_0Drawable: Drawable? = null
        var javaLangObjectString1: String? = null
        // Bits are read and cleared together under the lock, so changes that land during the pass
        // set new bits for a later pass instead of being lost.
        synchronized(this) {
            DIRTY = mDirtyFlags
            mDirtyFlags = 0L
        }
        // detail may be null; the ?. chains below then pass null to each registration and read
        // null values.
        val viewModel: LoginViewModel? = detail

        // Example: a titleColor change sets 0x2, which hits only 0x1FF and 0x182. The pass
        // re-reads titleColor and recolours subtitleText, and the image, the layouts and the other
        // texts are left alone.
        if ((DIRTY and 0x1FFL) != 0L) {

            if ((DIRTY and 0x181L) != 0L) {
                val ObservableValueJavaLangStringStringLoginNameText1: MutableLiveData<String>? = viewModel?.loginNameText
                // Registering under id 0 routes later changes of this LiveData to
                // onChangeDetailLoginNameText through n(); ids 1 to 6 below follow the same
                // pattern.
                updateLiveDataRegistration(0, ObservableValueJavaLangStringStringLoginNameText1)
                val javaLangObjectString0: String? = ObservableValueJavaLangStringStringLoginNameText1?.value
                javaLangObjectString1 = javaLangObjectString0
            }

            if ((DIRTY and 0x182L) != 0L) {
                val ObservableValueJavaLangIntegerInteger1: MutableLiveData<Int>? = viewModel?.titleColor
                updateLiveDataRegistration(1, ObservableValueJavaLangIntegerInteger1)
                val viewModelJavaLangObjectIntegerIntegerGetTitleColorViewModelLetAndroidDatabindingLibVariant: Int? = ObservableValueJavaLangIntegerInteger1?.value
                viewModelJavaLangObjectIntegerIntegerGetTitleColorViewModelLet = l5.ViewDataBindingAdapter.safeUnbox(viewModelJavaLangObjectIntegerIntegerGetTitleColorViewModelLetAndroidDatabindingLibVariant)
            }

            if ((DIRTY and 0x184L) != 0L) {
                val ObservableValueJavaLangBooleanBoolean1: MutableLiveData<Boolean>? = viewModel?.isSaveIdVisible
                updateLiveDataRegistration(2, ObservableValueJavaLangBooleanBoolean1)
                val viewModelFlag00: Boolean? = ObservableValueJavaLangBooleanBoolean1?.value
                val itemIsSaveIdVisible_EVENT: Boolean = l5.ViewDataBindingAdapter.safeUnbox(viewModelFlag00)
                if ((DIRTY and 0x184L) != 0L) {
                    DIRTY = if (itemIsSaveIdVisible_EVENT) {
                        DIRTY or 0x400L
                    } else {
                        DIRTY or 0x200L
                    }
                }
                // The flag chooses VISIBLE or GONE for summaryLayout, which is applied further
                // down under the same mask.
                itemVisibility_00 = if (itemIsSaveIdVisible_EVENT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            if ((DIRTY and 0x188L) != 0L) {
                val loginTypeLiveData: MutableLiveData<Int?>? = viewModel?.count
                updateLiveDataRegistration(3, loginTypeLiveData)
                // Only a count value equal to 2 selects the second login layout; every other value
                // selects the first.
                val loginTypeEquals2: Boolean = l5.ViewDataBindingAdapter.safeUnbox(loginTypeLiveData?.value) == 2
                if ((DIRTY and 0x188L) != 0L) {
                    DIRTY = if (loginTypeEquals2) {
                        DIRTY or 86016L
                    } else {
                        DIRTY or 43008L
                    }
                }
                // getDimension returns pixels as a Float, and toInt truncates it when it is set as
                // the margin.
                PRINT_CNT_0 = composeOne.resources
                    .getDimension(if (loginTypeEquals2) {
                                 R.dimen.login_top_dimen2
                             } else {
                                 R.dimen.map_list_page_margin
                            }
                    )
                // Example: count 2 shows rootLayout and bodyLayout, hides actionLayout and
                // leftLayout, and gives composeOne the login_top_dimen2 bottom margin. Any other
                // value inverts these visibilities and uses map_list_page_margin.
                if (loginTypeEquals2) {
                    loginTypeVisibility = View.VISIBLE
                    unlim = View.GONE
                }
                else {
                    loginTypeVisibility = View.GONE
                    unlim = View.VISIBLE
                }
            }

            if ((DIRTY and 0x1B0L) != 0L) {
                val ObservableValueSelectableItemGetSelectedFranchiseViewModelLetAndroidDatabindingLibVariant: LiveData<SelectableItem?>? =
                        viewModel?.selectedFranchise
                updateLiveDataRegistration(5, ObservableValueSelectableItemGetSelectedFranchiseViewModelLetAndroidDatabindingLibVariant)
                uziItem00 = ObservableValueSelectableItemGetSelectedFranchiseViewModelLetAndroidDatabindingLibVariant?.value
                // The selected item itself is registered as local field 4, so a property change
                // inside the current item sets 0x10 and refreshes the subtitle. When the selection
                // changes, the registration moves to the new item.
                updateRegistration(4, uziItem00)
            }

            if ((DIRTY and 0x1C0L) != 0L) {
                val ObservableValueDrawable1: MutableLiveData<Drawable>? = viewModel?.arrowDrawable
                updateLiveDataRegistration(6, ObservableValueDrawable1)
                val DrawableJavaLangObjectDrawable10: Drawable? = ObservableValueDrawable1?.value
                e_0Drawable = DrawableJavaLangObjectDrawable10
            }
        }
        if ((DIRTY and 0x188L) != 0L) {
            rootLayout.visibility = loginTypeVisibility
            bodyLayout.visibility = loginTypeVisibility
            // The bottom margin is written only when composeOne already has layout params, and
            // those params are cast to MarginLayoutParams.
            val bottomLayoutParams: ViewGroup.LayoutParams? = composeOne.layoutParams
            if (bottomLayoutParams != null) {
                (bottomLayoutParams as ViewGroup.MarginLayoutParams).bottomMargin = (PRINT_CNT_0).toInt()
            }
            actionLayout.visibility = unlim
            leftLayout.visibility = unlim
        }
        if ((DIRTY and 0x184L) != 0L) {
            summaryLayout.visibility = itemVisibility_00
        }
        if ((DIRTY and 0x181L) != 0L) {
            val it: AppCompatImageView = iconLeft
            val captchaRadius: Float = it.resources
                    .getDimension(R.dimen.captcha_radius)
            // loginNameText is loaded as an image source into iconLeft, centre-cropped, with
            // corners rounded by captcha_radius. A null or empty value loads nothing, so iconLeft
            // keeps whatever it showed before.
            if (javaLangObjectString1 != null && !javaLangObjectString1.isEmpty()) {
                val imageViewRoundedImageVistaDrawableImageViewDrawabl = com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(captchaRadius.toInt()))
                com.bumptech.glide.Glide.with(it.context)
                        .load(javaLangObjectString1)
                        .apply(com.bumptech.glide.request.RequestOptions()
                                .transform(imageViewRoundedImageVistaDrawableImageViewDrawabl)
                        )
                        .into(it)
            }
        }
        // Runs only on a full rebind, so the listeners and the translated title are set once;
        // setDetail sets 0x80 rather than 0x100 and does not redo them. The listeners read detail
        // at click time, so they follow a later view model.
        if ((DIRTY and 0x100L) != 0L) {
            iconRight.setOnClickListener(mCallback2)
            rightLayout.setOnClickListener(mCallback1)
            val captchaTitleText: String = titleText.resources.getString(R.string.login_captcha_title)
            val translations = TranslatedTextViews.translationCache
            TranslatedTextViews.setTranslatedText(titleText, captchaTitleText)
        }
        if ((DIRTY and 0x1C0L) != 0L) {
            // A null drawable clears brandIcon.
            brandIcon.setImageDrawable(e_0Drawable)
        }
        if ((DIRTY and 0x182L) != 0L) {
            subtitleText.setTextColor(viewModelJavaLangObjectIntegerIntegerGetTitleColorViewModelLet)
        }
        if ((DIRTY and 0x1B0L) != 0L) {
            // Shows the selected item's name, or the brand-select hint when nothing is selected or
            // detail is null.
            subtitleText.text = if (uziItem00 != null) {
                uziItem00.name
            } else {
                subtitleText.context.getString(R.string.hint_brand_select)
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Routes a change from a registered observable by its local field id. Each handler marks its
     * bit only for fieldId 0 and returns true so that a rebind is scheduled; unknown ids return
     * false.
     */
    public override fun n(
        localFieldId: Int,
        fieldId: Int,
        _1: Any?
    ): Boolean {
        when(localFieldId) {
        0 -> {
            return onChangeDetailLoginNameText(_1 as LiveData<*>?, fieldId)
        }
        1 -> {
            return onChangeDetailTitleColor(_1 as LiveData<*>?, fieldId)
        }
        2 -> {
            return onChangeDetailIsSaveIdVisible(_1 as LiveData<*>?, fieldId)
        }
        3 -> {
            return onChangeDetailLoginType(_1 as LiveData<*>?, fieldId)
        }
        4 -> {
            return onChangeDetailSelectedFranchiseItem(_1 as SelectableItem?, fieldId)
        }
        5 -> {
            return onChangeDetailSelectedFranchise(_1 as LiveData<*>?, fieldId)
        }
        6 -> {
            return onChangeDetailArrowDrawable(_1 as LiveData<*>?, fieldId)
        }
        }
        return false
    }

    private fun onChangeDetailTitleColor(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * A change of which item is selected sets 0x20, and a change inside that item sets 0x10; both
     * bits fall under the 0x1B0 mask.
     */
    private fun onChangeDetailSelectedFranchise(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailSelectedFranchiseItem(Observeb: SelectableItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailLoginType(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailArrowDrawable(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailIsSaveIdVisible(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeDetailLoginNameText(Observeb: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun setVariable(variableId: Int, _0: Any?): Boolean  {
        var variableSet: Boolean = true
            // Only variable id 61 is accepted; any other id returns false and leaves the binding
            // unchanged.
            if (61 == variableId) {
                setDetail(_0 as LoginViewModel?)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    override fun setDetail(_0: LoginViewModel?): Unit {
        // The view model itself gets no registration; only its LiveData fields are observed, and
        // bit 0x80 makes the next pass re-read and re-register all of them.
        this.detail = _0
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    override fun onClick(sourceViewId: Int, _0: View) {
        // Both clickable views forward the clicked view to onViewClicked. A null detail drops the
        // click.
        if (sourceViewId == 1) {

            val detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet: LoginViewModel? = detail
            if (detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet != null) {
                detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet.onViewClicked(_0)
            }
        }
        else 
        if (sourceViewId == 2) {

            val detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet0: LoginViewModel? = detail
            if (detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet0 != null) {
                detailOnViewClickedGetHFranchiseDialogDisplayViewModelLet0.onViewClicked(_0)
            }
        }
    }

    public companion object {

        /**
         * Maps the four compose input view ids to their slots, 13 to 16, in the array from
         * mapBindings.
         */
        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray()

        init {
            viewIndexMap.put(R.id.compose_id_input, 13)
            viewIndexMap.put(R.id.compose_pw_input, 14)
            viewIndexMap.put(R.id.compose_code_input, 15)
            viewIndexMap.put(R.id.compose_captcha_input, 16)
        }
    }
}
