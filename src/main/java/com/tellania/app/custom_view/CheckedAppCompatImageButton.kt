/*
 * Image button that implements Checkable and reports its flag to drawables as the checked state.
 * Setting the flag refreshes the drawable state, which redraws the button, and a wrapped click
 * listener toggles it when checkedEnable is true.
 */
package com.tellania.app.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageButton

public class CheckedAppCompatImageButton // region constructors
    (context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs), Checkable { // endregion

    // region @field checked
    var check = false
    // endregion

    var checkedEnable = true

    // Two extra slots are reserved because checkedStateSet adds two states for
    // mergeDrawableStates. When checked, state_enabled is merged in as well, whatever the view's
    // own enabled flag.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (check)
            mergeDrawableStates(drawableState, checkedStateSet)
        return drawableState
    }


    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        check = checked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return check
    }

    override fun toggle() {
        setChecked(!check)
    }

    // Toggles the checked state (when enabled) before forwarding the click.
    inner class ClickListenerWrapper(private val listener: OnClickListener?) :
        OnClickListener {
        override fun onClick(view: View) {
            if(checkedEnable) {
                toggle()
            }
            listener?.onClick(view)
        }
    }

    // Every listener, null included, is wrapped, so clicks toggle only once this has been called,
    // and the toggle runs before the given listener sees the new state.
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(ClickListenerWrapper(onClickListener))
    }

    companion object { // region @field checkedStateSet
        private val checkedStateSet = intArrayOf(
            android.R.attr.state_checked,
            android.R.attr.state_enabled
        )
        // endregion
    }
}
