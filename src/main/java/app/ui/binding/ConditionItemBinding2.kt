/*
 * Binds one condition keyword chip. A ConditionInfo supplies the title text and a type string, and
 * that type sets the chip's margin, size, colours and trailing icon. A click handler goes on the
 * root, and the keyword callback runs when the title is tapped. The setters and v() store a value,
 * set its bit in mDirtyFlags and call d() and p(). e() then takes and clears the bits under the
 * lock and updates only the views whose bits are set. Bit 0x1 marks the click handler, 0x2 the
 * callback, 0x4 the view model and 0x20 the first pass that k() marks.
 */
package app.ui.binding

import android.content.Context
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ConditionKeywordAdapter
import app.ui.listener.ClickListener
import com.tellania.app.R
import com.google.android.flexbox.FlexboxLayoutManager
import quaremex.ConditionInfo

class ConditionItemBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseTextBinding(bindingComponent, root, bindings[1] as AppCompatTextView),
    ClickListener.ClickHandler {
    /**
     * Starts with every bit set. init then calls k(), which replaces this with 0x20 alone, so the
     * first e() pass runs every branch whose mask contains 0x20.
     */
    var mDirtyFlags = -0x1L
    /**
     * Set on titleText in the first e() pass only. It is built in init before k() so that it
     * exists when that pass reads it.
     */
    val mCallback: ClickListener

    val mRootView: ConstraintLayout

    /**
     * mapBindings fills a 3-slot array from root, taking slot 2 from sViewsWithIds, and the
     * private constructor reads slots 0, 1 and 2 by index.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    init {
        val maybeView2: LinearLayoutCompat = bindings[2] as LinearLayoutCompat
        mRootView = bindings[0] as ConstraintLayout
        mRootView.tag = null
        titleText.tag = null
        u(root)

        mCallback = ClickListener(this, 1)

        k()
    }

    /**
     * Reads callback and viewModel at tap time, so a callback set later takes effect without a
     * rebind. A null callback makes the tap do nothing. When callback is non-null, viewModel must
     * be set too, because the !! throws NullPointerException otherwise.
     */
    override fun onClick(sourceView: Int, clickedView: View?) {
        val viewModelRef: ConditionKeywordAdapter.ConditionKeywordClickListener? = callback
        val viewModelPos: ConditionInfo? = viewModel
        viewModelRef?.onItemClick(viewModelPos!!)
    }

    /**
     * Takes and clears the pending bits under the lock, so bits set on another thread during the
     * pass wait for the next one. Example: v(34) leaves 0x4 pending, so only the 0x24 branches run
     * and the chip is restyled. The root listener (0x21) and the title listener (0x20) are left as
     * they are.
     */
    override fun e() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val clickHandler: View.OnClickListener? = this.clickHandler
        val viewModel: ConditionInfo? = this.viewModel
        var viewModelConditionName: String? = null
        var viewModelType: String? = null
        // 0x21 means the click handler changed or this is the first pass. 0x24 means the view
        // model changed or this is the first pass.
        val dirtyFlagsAndNotLong: Long = dirtyFlags and 0x21L
        val dirtyFlagsAndNotLong21: Long = dirtyFlags and 0x24L
        if (dirtyFlagsAndNotLong21 != 0L) {
            // A null viewModel leaves both type and name null, and that hides the title further
            // down.
            if (viewModel != null) {
                viewModelType = viewModel.type
                viewModelConditionName = viewModel.conditionName
            }
        }
        if (dirtyFlagsAndNotLong != 0L) {
            mRootView.setOnClickListener(clickHandler)
        }
        if (dirtyFlagsAndNotLong21 != 0L) {
            mRootView.let {
                // Only a non-null type changes the right margin. The cast requires the root to sit
                // in a FlexboxLayoutManager list and throws ClassCastException otherwise. Example
                // at 420 dpi: type "-1" gives 6 * 2.625 = 15.75, truncated to 15 px, and any other
                // type gives 10 * 2.625 = 26.25, truncated to 26 px.
                if (viewModelType != null) {
                    val layoutParams: FlexboxLayoutManager.LayoutParams = it.layoutParams as FlexboxLayoutManager.LayoutParams
                    val type = viewModelType

                    layoutParams.rightMargin = getDP(
                        it.context,
                        when {
                            type.equals("-2") || type.equals("-1") -> 6f
                            else -> 10f
                        }
                    )
                }
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelConditionName)
            titleText.let {
                // Visibility is reset first because a reused view may have been hidden by an
                // earlier null type. The null branch then clears the text just set and hides the
                // view again.
                it.visibility = View.VISIBLE
                when {
                    viewModelType == null -> {
                        it.text = ""
                        it.visibility = View.GONE
                    }
                    // The "-1" and "-2" branches differ only in background and text colour. Both
                    // make a fixed 31 x 22 dp centred chip with 10 dp text and remove any compound
                    // drawables the default branch added.
                    viewModelType.equals("-1") -> {
                        it.layoutParams.apply {
                            width = getDP(it.context, 31f)
                            height = getDP(it.context, 22f)
                        }.also { params ->
                            it.layoutParams = params
                        }

                        it.gravity = Gravity.CENTER
                        it.setBackgroundResource(R.drawable.border_accent_50_radius_100)
                        it.setTextColor(it.context.getColor(R.color.accent_600))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        it.setCompoundDrawables(null, null, null, null)
                    }

                    viewModelType.equals("-2") -> {
                        it.layoutParams.apply {
                            width = getDP(it.context, 31f)
                            height = getDP(it.context, 22f)
                        }.also { params ->
                            it.layoutParams = params
                        }
                        it.gravity = Gravity.CENTER
                        it.setBackgroundResource(R.drawable.border_prmary_50_radius_100)
                        it.setTextColor(it.context.getColor(R.color.bg_btn_color))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        it.setCompoundDrawables(null, null, null, null)
                    }
                    else -> {
                        // The default tag clears the chip background, restores wrap-content size
                        // and shows 12 dp grey text with the close icon at the end, 1 dp from the
                        // text. Unlike setCompoundDrawables above,
                        // setCompoundDrawablesWithIntrinsicBounds sizes the icon from its own
                        // bounds.
                        it.background = null
                        it.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }.also { params ->
                            it.layoutParams = params
                        }
                        it.setTextColor(it.context.getColor(R.color.t_gray_600))
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            it.context.getDrawable(R.drawable.ic_map_tag_close),
                            null
                        )
                        it.setCompoundDrawablePadding(getDP(it.context, 1f))
                    }
                }
            }
        }
        // Only the first pass carries 0x20, so the title listener is attached once.
        if ((dirtyFlags and 0x20L) != 0L) {
            titleText.setOnClickListener(mCallback)
        }
    }

    /**
     * True while any bit is still waiting for an e() pass.
     */
    override fun i(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags instead of OR-ing into them, so other pending bits are dropped. 0x20
     * alone still matches both masks in e(), so every view is bound.
     */
    override fun k() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        p()
    }

    /**
     * No observable fields are tracked, so change notifications never mark anything dirty.
     */
    override fun n(index: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Unknown ids return false. Ids 46 and 27 are accepted but only type-checked: a wrong type
     * throws ClassCastException, and for 46 a null also throws because the cast is to non-null
     * Int. Id 34 sets viewModel directly with bit 0x4 instead of going through a setter.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        var variableSet: Boolean = true
        if (11 == variableId) {
            setClickHandler(value as View.OnClickListener?)
        } else if (20 == variableId) {
            setCallback(value as ConditionKeywordAdapter.ConditionKeywordClickListener?)
        } else if (34 == variableId) {
            viewModel = value as ConditionInfo?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            d(34)
            p()
        } else if (46 == variableId) {
            value as Int
            return true
        } else if (27 == variableId) {
            value as FlexboxLayoutManager?
            return true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x1 so the next e() pass reattaches the root listener. d(11) uses the same id that
     * v() matches.
     */
    override fun setClickHandler(clickHandler: View.OnClickListener?) {
        this.clickHandler = clickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        d(11)
        p()
    }

    /**
     * Marks bit 0x2. The new callback is only read when the title is tapped.
     */
    override fun setCallback(callback: ConditionKeywordAdapter.ConditionKeywordClickListener?) {
        this.callback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        d(20)
        p()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Converts a dp value to pixels; 0 when the display metrics cannot be read.
        private fun getDP(context: Context, value: Float): Int {
            // Example: 31 dp at 480 dpi is 31 * 480 / 160 = 93 px. At 420 dpi it is 31 * 2.625 =
            // 81.375, which truncates to 81.
            return try {
                (value * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
            } catch (e: Exception) {
                0
            }
        }

        init {
            // Slot 2 is the LinearLayoutCompat that init casts.
            sViewsWithIds.put(R.id.vwConditionName, 2)
        }
    }


}
