/*
 * Binds a SearchConditionViewModel to a count bar. A TickerView shows the count with grouping
 * separators, and a loading flag swaps which of the label and the count views are visible. An
 * enabled flag makes the root clickable. Setting the view model, or a change in one of three
 * observed LiveData, ORs a bit into dirtyFlags. e() snapshots and clears the bits, then updates
 * only the views whose masks they hit. Root clicks go through clickCallback to onClick and on to
 * the view model.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.robinhood.ticker.TickerView
import app.code.viewmodel.SearchConditionViewModel
import app.ui.listener.ClickListener
import java.util.Locale

class TickerCountBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : TickerBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[2] as TickerView
), ClickListener.ClickHandler {

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Bits: 0x1 searchEnabled, 0x2 countLiveData, 0x4 loadingLiveData, 0x8 view model replaced,
     * 0x10 full rebind. Each mask in e() combines one field bit with 0x18.
     */
    var dirtyFlags = -1L

    val label: TextView = bindings[1] as TextView

    val clickCallback = ClickListener(this, 1)

    init {
        rootLayout.tag = null
        label.tag = null
        labelText.tag = null
        tickerView.tag = null

        u(root)
        k()
    }

    override fun onClick(index: Int, view: View) {
        tickerState?.onViewClicked(view)
    }

    override fun e() {
        var dirtyFlags: Long
        var safeUnbox = false
        var safeUnboxInt = 0
        var labelVisibility = 0
        var countVisibility = 0

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = tickerState
        if (dirtyFlags and 0x1FL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val enabled = viewModel?.searchEnabled
                w(0, enabled)
                // A null flag unboxes to false, which leaves the root unclickable.
                safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(enabled?.value)
            }
            if (dirtyFlags and 0x1AL != 0L) {
                val countLiveData = viewModel?.countLiveData
                w(1, countLiveData)
                // A null count becomes 0 and is shown as "0".
                safeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(countLiveData?.value)
            }
            if (dirtyFlags and 0x1CL != 0L) {
                val loadingLiveData = viewModel?.loadingLiveData
                w(2, loadingLiveData)
                val boolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loadingLiveData?.value)
                if (dirtyFlags and 0x1CL != 0L) {
                    dirtyFlags = dirtyFlags or if (boolUnbox) 320L else 160L
                }
                // 8 and 0 are View.GONE and View.VISIBLE. While loading is true, label is hidden
                // and labelText and tickerView are shown. When loading is false or null, it is the
                // other way round.
                labelVisibility = if (boolUnbox) 8 else 0
                countVisibility = if (boolUnbox) 0 else 8
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            // Reapplied on each enabled change, view model replacement or rebind. It sets
            // clickCallback on the root and makes the root clickable only when the flag is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(rootLayout, clickCallback, safeUnbox)
        }
        if (dirtyFlags and 0x1CL != 0L) {
            label.visibility = labelVisibility
            labelText.visibility = countVisibility
            tickerView.visibility = countVisibility
        }
        if (dirtyFlags and 0x1AL != 0L) {
            val tickerView = this.tickerView
            // Digits are only needed once; the ticker keeps its character lists afterwards.
            if (!tickerView.isCharacterListsSet) {
                tickerView.setCharacterLists("0123456789")
            }
            val locale = Locale.getDefault()
            // Groups digits by the default locale; for example, 1234567 becomes "1,234,567" in an
            // English locale.
            tickerView.setText(String.format(locale, "%,d", safeUnboxInt))
        }
    }

    override fun i(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * The full-rebind bit here is 16, not 32, because this binding has three observed fields, so
     * bit 0x8 marks the view model.
     */
    override fun k() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        p()
    }

    /**
     * Slots 0 to 2 are LiveData. Sender 0 sets bit 1 shl index and returns true; anything else
     * returns false.
     */
    override fun n(index: Int, sender: Int, observed: Any?): Boolean {
        when (index) {
            0 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x1
                        return true
                    }
                }
            }
            1 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x2
                        return true
                    }
                }
            }
            2 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x4
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun v(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            setTickerState(value as SearchConditionViewModel?)
            return true
        }
        return false
    }

    /**
     * Sets 0x8 so the next pass rebinds all three fields from the new view model.
     */
    override fun setTickerState(viewModel: SearchConditionViewModel?) {
        tickerState = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 0x8
        }
        d(61)
        p()
    }
}
