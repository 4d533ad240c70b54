/*
 * Shows one LocationData item as a clickable title row and reports taps to a RangeListener. Each
 * setter stores its value, ORs one bit into mDirtyFlags under a lock, and then calls d and p. e()
 * takes and clears those bits and updates the title text, typeface and color only when the item
 * bit or the initial bit is set. Taps on the root go through clickCallback1 to onClick, which
 * passes the current item to the handler's onStart.
 */
package app.ui.binding

import quaremex.LocationData
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.setNullableText
import app.binding.setTextColorHex
import app.ui.listener.ClickListener
import callback.RangeListener
import androidx.databinding.DataBindingComponent

class MapBubbleTextBinding private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>) : FilterItemBinding(_root
, 0
, _bindingComponent), ClickListener.ClickHandler {

    /**
     * Bits are 1 handler, 2 item, 4 position and 8 first pass. The starting -1 is replaced with 8
     * by k() in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val titleText: AppCompatTextView

    @JvmField
    val clickCallback1: ClickListener

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null))

    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.titleText = bindings[1] as AppCompatTextView
        this.titleText.setTag(null)
        u(_root)
        // The id 1 comes back to onClick as sourceId, which this class ignores.
        this.clickCallback1 = ClickListener(this, 1)
        k()
    }

    /**
     * Setting only bit 8 makes the next e() attach the click listener. Because 0xa contains 8,
     * that pass also writes the title, using null values while item is still unset.
     */
    override fun k() {
        synchronized(this) {
            this.mDirtyFlags = 8
        }
        p()
    }

    /**
     * Reports pending work while any dirty bit is still set.
     */
    override fun i(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Dispatches on numeric variable ids: 46 is position, 11 is handler and 34 is item. Any other
     * id returns false so the caller knows this binding does not own it. A value of the wrong type
     * makes the cast throw.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        var variableSet = true;
        if (46 == variableId) {
            setPosition(variable as Int?);
        }
        else if (11 == variableId) {
            setHandler(variable as RangeListener?);
        }
        else if (34 == variableId) {
            setItem(variable as LocationData?);
        }
        else {
            variableSet = false;
        }
        return variableSet
    }

    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 4
        }
        d(46)
        p()
    }

    /**
     * Has no observed fields, so it never asks for a rebind.
     */
    override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    override fun setHandler(handler: RangeListener?) {
        this.handler = handler
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 1
        }
        d(11)
        p()
    }

    override fun setItem(item: LocationData?) {
        this.item = item
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 2
        }
        d(34)
        p()
    }

    override fun e() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val item = this.item
        // 0xa is item (2) plus first pass (8). After only setHandler, flags are 1 and 1 and 0xa is
        // 0, so no view is touched.
        val textChanged = (dirtyFlags and 0xaL) != 0L
        val textColor = if (textChanged && item != null) item.colorHex else null
        // 1 = bold, 0 = normal
        val typeface = if (textChanged && item != null && item.selected) 1 else 0
        val locationName = if (textChanged && item != null) item.areaName else null

        if ((dirtyFlags and 0x8L) != 0L) {
            this.rootLayout.setOnClickListener(clickCallback1)
        }

        if (textChanged) {
            setNullableText(this.titleText, locationName)
            this.titleText.setTypeface(null, typeface)
            setTextColorHex(this.titleText, textColor)
        }
    }

    /**
     * Handler and item are read at tap time, so the latest values are used. With a null handler
     * nothing happens, while a null item is passed on as null.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val handler = this.handler
        val item = this.item
        handler?.onStart(item)
    }
}
