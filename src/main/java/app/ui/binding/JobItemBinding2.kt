/*
 * Fills one list row from a detail item and routes three taps to the status listener. setItem,
 * setPosition and setStatus store their value, raise bits 0x1, 0x2 and 0x4, notify the property
 * and request a rebind; invalidateAll replaces the flags with 0x8. executeBindings copies and
 * clears the flags, and only bits 0x1 and 0x8 redraw: 0x8 alone installs click listeners and fixed
 * translated labels, while either of them refills the row from mItem. Position and status change
 * no view; onClick reads mItem, mPosition and mStatus when the tap arrives and passes them to
 * onAdd, onRemove or onUpdate.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import quaremex.QuareMexPinDetailItem
import app.adapter.bindPayType
import app.binding.setVisibleFlag
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import callback.SlotListener
import com.tellania.app.R
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent

/**
 * Binds an QuareMexPinDetailItem row. The dirty bits are 0x1 item, 0x2 position, 0x4 status and 0x8
 * full invalidate. 0x10/0x20 record the read state and 0x40/0x80 record whether distance is empty.
 */
class JobItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DetailItemBinding(
    bindingComponent,
    root,
    bindings[3] as AppCompatImageView,
    bindings[11] as AppCompatTextView,
    bindings[15] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[8] as AppCompatTextView,
    bindings[12] as TextView,
    bindings[1] as AppCompatTextView,
    bindings[10] as AppCompatTextView,
    bindings[9] as AppCompatTextView,
    bindings[4] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[14] as AppCompatTextView,
    bindings[13] as AppCompatTextView,
    bindings[7] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[16] as View
), ClickListener.ClickHandler {
    // The layout's views under DetailItemBinding's names: the favourite icon is imageView, the area
    // text areaText; the five fixed-label texts take the remaining base views in slot order.
    val favoriteIcon: AppCompatImageView get() = imageView
    val areaMoreText: AppCompatTextView get() = areaText
    val applyButton: AppCompatTextView get() = workingWeekText
    val circleText1: AppCompatTextView get() = giNoText
    val distanceCircleText: AppCompatTextView get() = useTellaniaZText
    val circleText2: AppCompatTextView get() = readText
    val myLocationText: AppCompatTextView get() = scrapText

    /**
     * Holds every bit until the init block's invalidateAll replaces it with 0x8, so
     * hasPendingBindings reports true from construction on.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The row's root, slot 0 of the mapped views. Its background shows the read state, and its tap
     * goes to mCallback3.
     */
    val rootLayout: ConstraintLayout
    val mCallback5: ClickListener
    val mCallback4: ClickListener
    val mCallback3: ClickListener

    /**
     * Maps 17 views from root. sViewsWithIds places viewItemLine at slot 16, which becomes the
     * base class's last View argument.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        BindingUtil.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    init {
        favoriteIcon.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        areaMoreText.tag = null
        applyButton.tag = null
        circleText1.tag = null
        distanceCircleText.tag = null
        circleText2.tag = null
        companyNameText.tag = null
        distanceText.tag = null
        myLocationText.tag = null
        subjectText.tag = null
        regdateText.tag = null
        payText.tag = null
        payTypeText.tag = null
        dtermText.tag = null
        dtimeText.tag = null
        setRootTag(root)
        // Source ids: mCallback5 is 2 (favourite icon, onRemove), mCallback4 is 3 (apply button,
        // onUpdate), mCallback3 is 1 (root tap, onAdd). invalidateAll comes after these are
        // assigned, since the 0x8 pass it schedules attaches them.
        mCallback5 = ClickListener(this, 2)
        mCallback4 = ClickListener(this, 3)
        mCallback3 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only sets 0x2, which no branch of executeBindings tests; the new position is seen by the
     * next onClick.
     */
    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    /**
     * Each branch reads the listener, item and position at tap time. With no status listener the
     * tap does nothing, and a null item or position is passed on as is.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val logClass = mStatus
                val item = this.mItem
                val position = this.mPosition
                if (logClass != null) {
                    logClass.onAdd(item, position)
                }
            }
            2 -> {
                val logClass = mStatus
                val item = this.mItem
                val position = this.mPosition
                if (logClass != null) {
                    logClass.onRemove(item, position)
                }
            }
            3 -> {
                val logClass = mStatus
                val item = this.mItem
                val position = this.mPosition
                if (logClass != null) {
                    logClass.onUpdate(item, position)
                }
            }
        }
    }

    override fun executeBindings() {
        // Taken and zeroed under the lock; bits raised meanwhile wait for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val albaItem = mItem
        // 0x9 is item or full invalidate, so the first pass reads mItem even when setItem was
        // never called. With a null item every text stays null and isScrap and isRead are false,
        // giving the favourite-off icon, a white background and hasDistance false.
        val itemDirty = dirtyFlags and 0x9L
        var areaMore: String? = null
        var subject: String? = null
        var dterm: String? = null
        var companyName: String? = null
        var payType: String? = null
        var pay: String? = null
        var dtime: String? = null
        var regdate: String? = null
        var distance: String? = null
        var isScrap = false
        var backgroundColor = 0
        var hasDistance = false
        if (itemDirty != 0L) {
            var isRead = false
            if (albaItem != null) {
                isScrap = albaItem.isScrap
                subject = albaItem.subject
                dterm = albaItem.dterm
                companyName = albaItem.companyName
                payType = albaItem.payType
                pay = albaItem.pay
                isRead = albaItem.isRead
                dtime = albaItem.dtime
                regdate = albaItem.regdate
                distance = albaItem.distance
                areaMore = albaItem.area
            }
            if (itemDirty != 0L) {
                dirtyFlags = if (isRead) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            // Read rows get the read_recruit_bg colour and unread rows plain white, both resolved
            // against rootLayout.
            backgroundColor = if (isRead) {
                BindingUtil.resolveColor(R.color.read_recruit_bg, rootLayout)
            } else {
                BindingUtil.resolveColor(android.R.color.white, rootLayout)
            }
            // Null and "" both count as no distance. Worked: distance "1.2" has length 3, so
            // hasDistance is true and setVisibleFlag gets true for the circle and my-location
            // texts. Distance "" gives false for both.
            val noDistance = (distance?.length ?: 0) == 0
            if ((dirtyFlags and 0x9L) != 0L) {
                dirtyFlags = if (noDistance) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            hasDistance = !noDistance
        }
        // Only a full invalidate installs listeners and fixed labels. A later setItem keeps them
        // but does not set them again.
        if ((dirtyFlags and 0x8L) != 0L) {
            favoriteIcon.setOnClickListener(mCallback5)
            rootLayout.setOnClickListener(mCallback3)
            applyButton.setOnClickListener(mCallback4)
            TranslatedTextViews.setTranslatedText(
                applyButton,
                applyButton.resources.getString(R.string.btn_apply)
            )
            TranslatedTextViews.setTranslatedText(
                circleText1,
                circleText1.resources.getString(R.string.circle_text)
            )
            TranslatedTextViews.setTranslatedText(
                distanceCircleText,
                distanceCircleText.resources.getString(R.string.circle_text)
            )
            TranslatedTextViews.setTranslatedText(
                circleText2,
                circleText2.resources.getString(R.string.circle_text)
            )
            TranslatedTextViews.setTranslatedText(
                myLocationText,
                myLocationText.resources.getString(R.string.my_location_text)
            )
        }
        // Runs for any item change or full invalidate, and every view is rewritten from this
        // pass's values, nulls included.
        if ((dirtyFlags and 0x9L) != 0L) {
            if (isScrap) {
                favoriteIcon.setImageResource(R.drawable.ico_favorite_on)
            } else {
                favoriteIcon.setImageResource(R.drawable.ico_favorite_off)
            }
            rootLayout.background = ColorDrawable(backgroundColor)
            TranslatedTextViews.setTranslatedText(areaMoreText, areaMore)
            setVisibleFlag(distanceCircleText, hasDistance)
            TranslatedTextViews.setTranslatedText(companyNameText, companyName)
            TranslatedTextViews.setTranslatedText(distanceText, distance)
            setVisibleFlag(myLocationText, hasDistance)
            TranslatedTextViews.setTranslatedText(subjectText, subject)
            TranslatedTextViews.setTranslatedText(regdateText, regdate)
            // the pay gets the won suffix unless it already ends with it
            if (pay != null && pay.length > 0) {
                // Worked: pay "5000" that does not end in the pay_won string is shown through
                // pay_won_format with "5000" as its argument. A pay that already ends with it is
                // shown unchanged, and null or "" clears the text.
                val won = payText.context.getString(R.string.pay_won)
                if (!pay.endsWith(won)) {
                    payText.text = payText.context.getString(R.string.pay_won_format, pay)
                } else {
                    payText.text = pay
                }
            } else {
                payText.text = null
            }
            bindPayType(payTypeText, payType)
            TranslatedTextViews.setTranslatedText(dtermText, dterm)
            TranslatedTextViews.setTranslatedText(dtimeText, dtime)
        }
    }

    /**
     * Also true when only 0x2 or 0x4 is set, though the pass such a bit schedules changes no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites pending bits with 0x8. Since 0x9 includes 0x8, the row is still refilled from the
     * current mItem.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No field is observed, so a change inside the current item only shows after setItem or
     * invalidateAll.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 34, 46 and 11 route to setItem, setPosition and setStatus; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (34 == variableId) {
            setItem(variable as QuareMexPinDetailItem?)
            return true
        }
        if (46 == variableId) {
            setPosition(variable as Int?)
            return true
        }
        if (11 == variableId) {
            setStatus(variable as SlotListener?)
            return true
        }
        return false
    }

    override fun setStatus(status: SlotListener?) {
        this.mStatus = status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setItem(item: QuareMexPinDetailItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only viewItemLine is looked up by id here. Its slot 16 must match the index the
            // constructor casts to View.
            sViewsWithIds.put(R.id.viewItemLine, 16)
        }
    }
}
