/*
 * Binds one job list row. The private constructor takes the row's views from a 15-slot array,
 * gives nine of them to ListItemBindingBase and keeps three itself. Setters store the detail item,
 * sort index or job item, set a dirty bit and request a rebind. executeBindings later takes those
 * bits under the lock and copies the detail item into the views. onClick reads the current job
 * item, detail item and sort index when the tap happens and calls one SlotListener method on them.
 */
package app.ui.binding

import quaremex.QuareMexPinDetailItem
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapter.bindPayType
import app.binding.loadImageSized
import app.binding.setVisibleFlag
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import callback.SlotListener
import com.tellania.app.R

/**
 * Every cast here and in init assumes a slot holds a view of exactly that class. A mismatch throws
 * ClassCastException when the row is built.
 */
class JobItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    viewsWithIds: Array<Any?>
) : ListItemBindingBase(
    component,
    root,
    viewsWithIds[4] as AppCompatImageView,
    viewsWithIds[5] as AppCompatImageView,
    viewsWithIds[11] as AppCompatTextView,
    viewsWithIds[3] as AppCompatTextView,
    viewsWithIds[6] as AppCompatTextView,
    viewsWithIds[10] as AppCompatTextView,
    viewsWithIds[9] as AppCompatTextView,
    viewsWithIds[8] as AppCompatTextView,
    viewsWithIds[7] as AppCompatTextView
), ClickListener.ClickHandler {

    // The layout's views under ListItemBindingBase's names. The base takes its views in the
    // order of their names, so the names are matched in alphabetical order: the two icons
    // (binding_4, binding_5), then the apply, company, dterm, pay, pay type, subject and working
    // week texts.
    val tellaniaZIcon: AppCompatImageView get() = imageFirst
    val favoriteImage: AppCompatImageView get() = imageSecond
    val applyButton: AppCompatTextView get() = textFirst
    val companyNameText: AppCompatTextView get() = textSecond
    val dtermText: AppCompatTextView get() = textThird
    val payAmountText: AppCompatTextView get() = textFourth
    val payTypeText: AppCompatTextView get() = textFifth
    val subjectText: AppCompatTextView get() = textSixth
    val workingWeekText: AppCompatTextView get() = textSeventh

    /**
     * Bit 0x1 marks a new detail item, 0x2 a new sort index, 0x4 a new job item and 0x8 a full
     * rebind. The starting -1 is replaced by 0x8 as soon as init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val logoImage: AppCompatImageView
    val badgeImage: AppCompatImageView
    /**
     * The callback ids are the cases of onClick. rootCallback (1) is set on the whole row,
     * favoriteCallback (2) on the favorite image and applyCallback (3) on the apply text.
     */
    val applyCallback: ClickListener
    val rootCallback: ClickListener
    val favoriteCallback: ClickListener

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        l5.ViewDataBindingAdapter.mapBindings(component, root, 15, null, VIEWS_WITH_IDS)
    )

    init {
        // After init only the root still has a tag, the one set by setRootTag. Every other bound
        // view has its tag cleared here.
        tellaniaZIcon.tag = null
        favoriteImage.tag = null
        rootLayout = viewsWithIds[0] as ConstraintLayout
        rootLayout.tag = null
        logoImage = viewsWithIds[1] as AppCompatImageView
        logoImage.tag = null
        badgeImage = viewsWithIds[2] as AppCompatImageView
        badgeImage.tag = null
        applyButton.tag = null
        companyNameText.tag = null
        subjectText.tag = null
        payAmountText.tag = null
        payTypeText.tag = null
        workingWeekText.tag = null
        dtermText.tag = null
        setRootTag(root)
        // The callbacks must exist before invalidateAll, because the bit 0x8 it sets makes the
        // next pass attach them as click listeners.
        applyCallback = ClickListener(this, 3)
        rootCallback = ClickListener(this, 1)
        favoriteCallback = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Values are read at click time, not bind time, so a click right after setDetailItem or
     * setSortIndex uses the new values even before executeBindings has run. A null jobItem makes
     * the click do nothing.
     */
    override fun onClick(id: Int, v: View) {
        when (id) {
            1 -> {
                val callbackJobItem = jobItem
                val callbackDetailItem = detailItem
                val callbackSortIndex = sortIndex
                callbackJobItem?.onAdd(callbackDetailItem, callbackSortIndex)
            }
            2 -> {
                val callbackJobItem = jobItem
                val callbackDetailItem = detailItem
                val callbackSortIndex = sortIndex
                callbackJobItem?.onRemove(callbackDetailItem, callbackSortIndex)
            }
            3 -> {
                val callbackJobItem = jobItem
                val callbackDetailItem = detailItem
                val callbackSortIndex = sortIndex
                callbackJobItem?.onUpdate(callbackDetailItem, callbackSortIndex)
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock. A setter that runs during the view updates
     * sets its bit on the cleared field and schedules another pass, so its change is not lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val detailItem = detailItem
        var isScrap = false
        var subject: String? = null
        var dterm: String? = null
        var payAmount: String? = null
        var companyName: String? = null
        var payType: String? = null
        var logoVisible = false
        var workingWeek: String? = null
        var badgeVisible = false
        var badgeUrl: String? = null
        var logoUrl: String? = null
        var isTellaniaZ = false

        // Mask 9 is 0x1 or 0x8, meaning a new detail item or a full rebind. Example: after
        // setDetailItem the flags are 0x1, and 0x1 and 9 is 1, so every row view is refreshed.
        // After setSortIndex alone the flags are 0x2, and 0x2 and 9 is 0, so no view changes.
        if ((dirtyFlags and 9L) != 0L && detailItem != null) {
            isScrap = detailItem.isScrap
            subject = detailItem.subject
            dterm = detailItem.dterm
            payAmount = detailItem.getFormattedPay()
            companyName = detailItem.companyName
            payType = detailItem.payType
            logoVisible = detailItem.hasLogoUrl()
            workingWeek = detailItem.workingWeek
            badgeVisible = detailItem.hasPartUrl()
            badgeUrl = detailItem.partUrl
            logoUrl = detailItem.logoUrl
            isTellaniaZ = detailItem.getIsTellaniaZ()
        }

        // With a null detail item this block still runs and binds the defaults above: false
        // visibility flags, the favorite-off image, null image URLs and null texts.
        if ((dirtyFlags and 9L) != 0L) {
            setVisibleFlag(tellaniaZIcon, isTellaniaZ)
            if (isScrap) {
                favoriteImage.setImageResource(R.drawable.ico_favorite_on)
            } else {
                favoriteImage.setImageResource(R.drawable.ico_favorite_off)
            }
            setVisibleFlag(logoImage, logoVisible)
            loadImageSized(logoImage, logoUrl, R.drawable.empty_logo_albamonz as Int?)
            setVisibleFlag(badgeImage, badgeVisible)
            loadImageSized(badgeImage, badgeUrl, R.drawable.empty_logo_albamonz as Int?)
            val companyView = companyNameText
            // Each text is set directly and then passed to setTranslatedAppCompatText with the
            // same value. The pay amount is the only text set without that second call.
            TextViewBindingAdapter.setText(companyView, companyName)
            TranslatedTextViews.setTranslatedAppCompatText(companyView, companyName)
            val subjectView = subjectText
            TextViewBindingAdapter.setText(subjectView, subject)
            TranslatedTextViews.setTranslatedAppCompatText(subjectView, subject)
            val payAmountView = payAmountText
            TextViewBindingAdapter.setText(payAmountView, payAmount)
            bindPayType(payTypeText, payType)
            val payTypeView = payTypeText
            TranslatedTextViews.setTranslatedAppCompatText(payTypeView, payType)
            val workingWeekView = workingWeekText
            TextViewBindingAdapter.setText(workingWeekView, workingWeek)
            TranslatedTextViews.setTranslatedAppCompatText(workingWeekView, workingWeek)
            val dtermView = dtermText
            TextViewBindingAdapter.setText(dtermView, dterm)
            TranslatedTextViews.setTranslatedAppCompatText(dtermView, dterm)
        }
        // Bit 0x8 is only set by invalidateAll, so listeners and the static label are bound once
        if ((dirtyFlags and 8L) != 0L) {
            favoriteImage.setOnClickListener(favoriteCallback)
            rootLayout.setOnClickListener(rootCallback)
            applyButton.setOnClickListener(applyCallback)
            val applyView = applyButton
            val applyText = applyView.resources.getString(R.string.btn_albamonz_apply)
            TranslatedTextViews.setTranslatedText(applyView, applyText)
        }
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or
     * invalidateAll until the next pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This overwrites the flags instead of OR-ing into them, so any pending 0x1, 0x2 or 0x4 bit is
     * dropped. 0x8 alone passes mask 9 and the listener check, so every view and listener is still
     * bound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * This binding registers no observable, so no field change ever marks it dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for an id it does not handle, so the caller can tell the variable was not
     * applied. A value of the wrong type for a known id throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        when (variableId) {
            34 -> setDetailItem(variable as QuareMexPinDetailItem?)
            46 -> setSortIndex(variable as Int?)
            11 -> setJobItem(variable as SlotListener?)
            else -> handled = false
        }
        return handled
    }

    /**
     * Bit 0x4 is tested by no mask in executeBindings, so a new job item changes no view. onClick
     * reads it on the next tap.
     */
    override fun setJobItem(callback: SlotListener?) {
        this.jobItem = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setDetailItem(item: QuareMexPinDetailItem?) {
        this.detailItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setSortIndex(index: Int?) {
        this.sortIndex = index
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    companion object {
        /**
         * mapBindings receives this map so the views with these ids land in slots 12, 13 and 14,
         * the last three of the 15.
         */
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.llcRecruit, 12)
            VIEWS_WITH_IDS.put(R.id.tvCircle1, 13)
            VIEWS_WITH_IDS.put(R.id.tvCircle2, 14)
        }
    }
}
