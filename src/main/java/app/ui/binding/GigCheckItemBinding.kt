/*
 * Binds an agreement screen, built on a CoordinatorLayout, to its view model. Six LiveData values
 * are observed under local ids 0 to 5, and a change to one sets the matching dirtyFlags bit
 * through onFieldChange. executeBindings then re-reads only the dirty values and updates the views
 * those bits guard. Bit 0x40 marks a new view model and 0x80 a full invalidation, and every read
 * mask contains both. Eight views send clicks through ClickListener ids 1 to 8 to onClick, which
 * passes each one to the view model's onViewClicked.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import com.tellania.app.BR
import com.tellania.app.R
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.setBottomSheetState
import app.binding.setFadeAlpha
import app.ui.listener.ClickListener
import app.calvabex.chat.CalvabexAgreementViewModel

/**
 * Receives a 14-slot view array from mapBindings and casts slots 6, 8, 9, 11, 4, 13, 12, 3, 2 and
 * 1, in that order, into GridBinding's constructor. Slots 0, 5, 7 and 10 are cast in init.
 */
class GigCheckItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    objects: Array<Any?>,
) : GridBinding(
    component,
    root,
    objects[6] as FrameLayout?,
    objects[8] as ImageView?,
    objects[9] as FrameLayout?,
    objects[11] as ImageView?,
    objects[4] as FrameLayout?,
    objects[13] as FrameLayout?,
    objects[12] as FrameLayout?,
    objects[3] as TextView?,
    objects[2] as ConstraintLayout?,
    objects[1] as View?,
), ClickListener.ClickHandler {
    /**
     * Bits: 0x1 agreement step, 0x2 first agreement checked, 0x4 title, 0x8 all agreed, 0x10
     * agreement scale, 0x20 second agreement checked, 0x40 new view model, 0x80 full invalidation.
     * It is touched only under synchronized(this), and init replaces the -1 start value with 128.
     */
    private var dirtyFlags: Long = -1L
    /**
     * radioIconView follows the second agreement, checkIconView the all-agreed flag and
     * arrowIconView the first agreement; each shows gig_check_on or gig_check_off.
     */
    val radioIconView: ImageView
    val checkIconView: ImageView
    val arrowIconView: ImageView
    /**
     * Each listener forwards to onClick with its number. executeBindings attaches 1 to divider, 2
     * to frame3, 3 to frame1, 4 to image1, 5 to frame2, 6 to image2, 7 to frame5 and 8 to frame4.
     */
    val eighthClickListener: ClickListener
    val fourthClickListener: ClickListener
    val fifthClickListener: ClickListener
    val firstClickListener: ClickListener
    val sixthClickListener: ClickListener
    val secondClickListener: ClickListener
    val seventhClickListener: ClickListener
    val thirdClickListener: ClickListener

    /**
     * With no included layouts and no id-only views, both lookup tables are null and the array has
     * slots 0 to 13.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 14, null, null),
    )

    init {
        // Clears the tag each view carried for mapBindings, once the view sits in the array.
        frame1.setTag(null)
        image1.setTag(null)
        frame2.setTag(null)
        image2.setTag(null)
        frame3.setTag(null)
        frame4.setTag(null)
        frame5.setTag(null)
        (objects[0] as CoordinatorLayout).setTag(null)
        radioIconView = objects[10] as ImageView
        radioIconView.setTag(null)
        checkIconView = objects[5] as ImageView
        checkIconView.setTag(null)
        arrowIconView = objects[7] as ImageView
        arrowIconView.setTag(null)
        titleText.setTag(null)
        contentLayout.setTag(null)
        divider.setTag(null)
        // Ties this binding to root so the binding can be looked up from the view.
        setRootTag(root)
        // These ids must match the branches in onClick.
        eighthClickListener = ClickListener(this, 8)
        fourthClickListener = ClickListener(this, 4)
        fifthClickListener = ClickListener(this, 5)
        firstClickListener = ClickListener(this, 1)
        sixthClickListener = ClickListener(this, 6)
        secondClickListener = ClickListener(this, 2)
        seventhClickListener = ClickListener(this, 7)
        thirdClickListener = ClickListener(this, 3)
        // Sets bit 0x80, so the first pass reads every value and attaches the listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 instead of OR-ing it in; because 0x80 is in every read mask, one pass
            // rebuilds everything.
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * There is no included binding to ask, so only this binding's own flags count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 61 is the binding variable id of the view model
        if (61 == variableId) {
            // A null model is accepted. The next pass stops observing the old LiveData and shows
            // defaults: step 0, scale 0, unchecked icons and a null title.
            viewModel = variable as CalvabexAgreementViewModel?
            synchronized(this) {
                // 0x40 is in every read mask, so every value is re-read from the new model.
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * localFieldId matches the id given to updateLiveDataRegistration in executeBindings. A true
     * result tells the base class to rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return viewModelAgreementStep(`object` as LiveData<*>?, fieldId)
            1 -> return viewModelIsAgree1Checked(`object` as LiveData<*>?, fieldId)
            2 -> return viewModelTitle(`object` as LiveData<*>?, fieldId)
            3 -> return viewModelIsAllAgreed(`object` as LiveData<*>?, fieldId)
            4 -> return viewModelAgreementScale(`object` as LiveData<*>?, fieldId)
            5 -> return viewModelIsAgree2Checked(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun viewModelAgreementStep(viewModelAgreementStep: LiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks bit 0x1. The other five handlers follow the
        // same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun viewModelIsAgree1Checked(viewModelIsAgree1Checked: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun viewModelTitle(viewModelTitle: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun viewModelIsAllAgreed(viewModelIsAllAgreed: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun viewModelAgreementScale(viewModelAgreementScale: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun viewModelIsAgree2Checked(viewModelIsAgree2Checked: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a change during the pass sets new bits
        // for the next one.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelAgreementScale = 0.0f
        var viewModelAgreementStep: Int
        var arrowDrawable: Drawable?
        var viewModelTitle: String?
        var viewModelIsAllAgreed: Boolean
        var radioDrawable: Drawable?
        var checkDrawable: Drawable?
        var backgroundColor: Int
        // 0xff covers all eight bits. Each read mask is 0xc0 plus the value's own bit (for example
        // 0xc2 for the first agreement), so a new model or a full invalidation re-reads
        // everything, while a single LiveData change re-reads only its own value.
        if (dirtyFlags and 0xffL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                val viewModelAgreementStepGet = viewModel?.agreementStep
                // Points id 0 at the current model's step LiveData, or stops observing when the
                // model is null.
                updateLiveDataRegistration(0, viewModelAgreementStepGet)
                // A null value unboxes to 0.
                viewModelAgreementStep = safeUnbox(viewModelAgreementStepGet?.value)
            } else {
                viewModelAgreementStep = 0
            }
            val agree1Flags = dirtyFlags and 0xc2L
            if (agree1Flags != 0L) {
                val viewModelIsAgree1CheckedGet = viewModel?.isAgree1Checked
                updateLiveDataRegistration(1, viewModelIsAgree1CheckedGet)
                val viewModelIsAgree1Checked = safeUnbox(viewModelIsAgree1CheckedGet?.value)
                if (agree1Flags != 0L) {
                    dirtyFlags = if (viewModelIsAgree1Checked) {
                        dirtyFlags or 512L
                    } else {
                        dirtyFlags or 256L
                    }
                }
                // Checked selects gig_check_on and unchecked or null selects gig_check_off, both
                // loaded with the arrow icon's context.
                arrowDrawable = if (viewModelIsAgree1Checked) {
                    AppCompatResources.getDrawable(arrowIconView.getContext(), R.drawable.gig_check_on)
                } else {
                    AppCompatResources.getDrawable(arrowIconView.getContext(), R.drawable.gig_check_off)
                }
            } else {
                arrowDrawable = null
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val viewModelTitleGet = viewModel?.titleLiveData
                updateLiveDataRegistration(2, viewModelTitleGet)
                viewModelTitle = viewModelTitleGet?.value
            } else {
                viewModelTitle = null
            }
            val allAgreedFlags = dirtyFlags and 0xc8L
            if (allAgreedFlags != 0L) {
                val viewModelIsAllAgreedGet = viewModel?.isAllAgreed
                updateLiveDataRegistration(3, viewModelIsAllAgreedGet)
                viewModelIsAllAgreed = safeUnbox(viewModelIsAllAgreedGet?.value)
                if (allAgreedFlags != 0L) {
                    dirtyFlags = if (viewModelIsAllAgreed) {
                        dirtyFlags or 40960L
                    } else {
                        dirtyFlags or 20480L
                    }
                }
                // getColorFromResource resolves the enabled or disabled button color resource
                // through frame5's context. This color and checkDrawable both come from
                // isAllAgreed, under mask 0xc8.
                backgroundColor = getColorFromResource(
                    this.frame5,
                    if (viewModelIsAllAgreed) R.color.calvabex_btn_able else R.color.calvabex_btn_disable
                )
                val context = checkIconView.getContext()
                if (viewModelIsAllAgreed) {
                    checkDrawable = AppCompatResources.getDrawable(context, R.drawable.gig_check_on)
                } else {
                    checkDrawable = AppCompatResources.getDrawable(context, R.drawable.gig_check_off)
                }
            } else {
                viewModelIsAllAgreed = false
                checkDrawable = null
                backgroundColor = 0
            }
            // The scale has no else branch: it keeps its 0.0f start value, which is applied only
            // under 0xd0, the same mask that reads it.
            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelAgreementScaleGet = viewModel?.agreementScale
                updateLiveDataRegistration(4, viewModelAgreementScaleGet)
                viewModelAgreementScale = safeUnbox(viewModelAgreementScaleGet?.value)
            }
            val agree2Flags = dirtyFlags and 0xe0L
            if (agree2Flags != 0L) {
                val viewModelIsAgree2CheckedGet = viewModel?.isAgree2Checked
                updateLiveDataRegistration(5, viewModelIsAgree2CheckedGet)
                val viewModelIsAgree2Checked = safeUnbox(viewModelIsAgree2CheckedGet?.value)
                if (agree2Flags != 0L) {
                    dirtyFlags = if (viewModelIsAgree2Checked) {
                        dirtyFlags or 2048L
                    } else {
                        dirtyFlags or 1024L
                    }
                }
                // The second agreement makes the same on/off choice, using the radio icon's
                // context.
                radioDrawable = if (viewModelIsAgree2Checked) {
                    AppCompatResources.getDrawable(radioIconView.getContext(), R.drawable.gig_check_on)
                } else {
                    AppCompatResources.getDrawable(radioIconView.getContext(), R.drawable.gig_check_off)
                }
            } else {
                radioDrawable = null
            }
        } else {
            // No value bit is dirty here, and every guarded update below uses a mask inside 0xff,
            // so this pass changes no view.
            viewModelAgreementScale = 0.0f
            radioDrawable = null
            backgroundColor = 0
            checkDrawable = null
            viewModelAgreementStep = 0
            arrowDrawable = null
            viewModelTitle = null
            viewModelIsAllAgreed = false
        }
        if (dirtyFlags and 0x80L != 0L) {
            // Listeners are attached only on full invalidation, which init triggers. onClick reads
            // the view model at click time, so a later setVariable needs no re-attach.
            frame1.setOnClickListener(this.thirdClickListener)
            image1.setOnClickListener(this.fourthClickListener)
            frame2.setOnClickListener(this.fifthClickListener)
            image2.setOnClickListener(this.sixthClickListener)
            frame3.setOnClickListener(this.secondClickListener)
            frame4.setOnClickListener(this.eighthClickListener)
            this.frame5.setOnClickListener(this.seventhClickListener)
            divider.setOnClickListener(this.firstClickListener)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            // frame5 takes the resolved color as its background. When all are agreed its
            // foreground is a drawable resource; otherwise it is a plain ColorDrawable.
            this.frame5.setBackground(ColorDrawable(backgroundColor))
            val view: View = this.frame5
            view.setForeground(
                if (viewModelIsAllAgreed) {
                    view.getContext().getDrawable(R.drawable.btn_default_calvabex)
                } else {
                    ColorDrawable(Color.parseColor("#01FFFFFF"))
                }
            )
            checkIconView.setImageDrawable(checkDrawable)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            radioIconView.setImageDrawable(radioDrawable)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            arrowIconView.setImageDrawable(arrowDrawable)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            // The library adapter leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(titleText, viewModelTitle)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            // The step is passed to the bottom-sheet adapter together with contentLayout; it is 0
            // when there is no model.
            setBottomSheetState(viewModelAgreementStep, contentLayout)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            // The scale drives the divider through setFadeAlpha; it is 0.0f when there is no
            // model.
            setFadeAlpha(divider, viewModelAgreementScale)
        }
    }

    /**
     * All eight ids call the same onViewClicked with the clicked view, so the view model tells the
     * sources apart by the view. With no view model the click is dropped.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            6 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            7 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
            8 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0)
                }
            }
        }
    }
}
