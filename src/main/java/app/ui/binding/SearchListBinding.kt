/*
 * Binds a map search list layout to a MapViewModel in listModel and observes its isCameraMoving
 * and markerList ObservableFields. Bits 0x1 and 0x2 of mDirtyFlags track those fields, 0x4 marks a
 * new model and 0x8 full invalidation; executeBindings reads and re-registers a field when its own
 * bit, 0x4 or 0x8 is set. While the camera moves, the recycler list and the label are given
 * opposite visibility flags. The icon and the label both forward clicks to the model's
 * onViewClicked.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.setItems
import app.binding.setVisibleFlag
import app.tellania.albamonz.MapViewModel
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R
import java.util.ArrayList

class SearchListBinding : RecyclerBinding2, ClickListener.ClickHandler {
    /**
     * The starting value is replaced by the constructor's invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mCallback5 carries sourceId 2 and is attached to iconView; mCallback6 carries 1 and goes on
     * labelView.
     */
    private val mCallback5: ClickListener
    private val mCallback6: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        l5.ViewDataBindingAdapter.mapBindings(
            bindingComponent,
            root,
            NUM_BINDINGS,
            null,
            sViewsWithIds
        )
    )

    /**
     * Slots 1 to 3 are the tagged list, icon and label, and slots 4 and 5 are the top and bottom
     * lines mapped by id in sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[1] as RecyclerView?,
        bindings[3] as AppCompatImageView?,
        bindings[2] as AppCompatTextView?,
        bindings[5] as View?,
        bindings[4] as View?
    ) {
        val _root = bindings[0] as ConstraintLayout
        _root.setTag(null)
        this.recyclerView.setTag(null)
        this.iconView.setTag(null)
        this.labelView.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = ClickListener(this, 2)
        mCallback6 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask executeBindings tests, so the next pass refreshes
            // everything.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is registered with isCameraMoving and slot 1 with markerList in executeBindings;
     * other slots report no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelIsCameraMoving(`object` as ObservableField<*>?, fieldId)
            }

            1 -> {
                return onChangeModelMarkerListTextList(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeModelIsCameraMoving(Model: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeModelMarkerListTextList(Model: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var isCameraMoving = false
        var markerList: ArrayList<*>? = null
        var isVisible = false
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            // Copying and clearing under the lock lets changes that arrive mid-pass set new bits
            // for a later pass.
            this.mDirtyFlags = 0L.toLong()
        }
        val model = this.listModel
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd is isCameraMoving (0x1) plus model (0x4) and invalidation (0x8). Example: only
            // markerList changing gives 0x2, which misses 0xd, so visibility keeps its previous
            // state and only setItems runs.
            if ((dirtyFlags and 0xdL) != 0L) {
                val modelIsCameraMoving = model?.isCameraMoving
                updateRegistration(0, modelIsCameraMoving)

                // read Model.isCameraMoving
                isCameraMoving = l5.ViewDataBindingAdapter.safeUnbox(modelIsCameraMoving?.get())
                // The list and the label get opposite flags: moving true gives the list false and
                // the label true.
                isVisible = !isCameraMoving
            }
            // 0xe is markerList (0x2) plus 0x4 and 0x8.
            if ((dirtyFlags and 0xeL) != 0L) {
                val modelMarkerList = model?.markerList
                updateRegistration(1, modelMarkerList)

                // A null model or field leaves markerList null, and that null is passed on to
                // setItems.
                if (modelMarkerList != null) {
                    // read Model.markerList
                    markerList = modelMarkerList.get()
                }
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            setItems(this.recyclerView, markerList)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            setVisibleFlag(this.recyclerView, isVisible)
            setVisibleFlag(this.labelView, isCameraMoving)
        }
        // Listeners and the translated hint are set only on full invalidation, not on a model
        // swap.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.iconView.setOnClickListener(this.mCallback5)
            this.labelView.setOnClickListener(this.mCallback6)
            TranslatedTextViews.setTranslatedText(
                this.labelView,
                this.labelView.getResources().getString(R.string.hint_map_search)
            )
        }
    }

    /**
     * sourceId 1 comes from the label and 2 from the icon; both call the same onViewClicked, and
     * clicks are dropped while listModel is null.
     */
    override fun onClick(sourceId: Int, viewBind: View) {
        when (sourceId) {
            1 -> {
                val viewModel1 =
                    listModel
                if (viewModel1 != null) {
                    viewModel1.onViewClicked(viewBind)
                }
            }

            2 -> {
                val viewModel2 =
                    listModel
                if (viewModel2 != null) {
                    viewModel2.onViewClicked(viewBind)
                }
            }
        }
    }

    /**
     * Sets 0x4 so both fields are re-read and re-registered against the new model, then notifies
     * property 61, the same id setVariable accepts.
     */
    override fun setListModel(Model: MapViewModel?) {
        this.listModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    /**
     * Only id 61 is handled, routed through setListModel; other ids return false, and a
     * non-MapViewModel value throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                setListModel(variable as MapViewModel?)
            }

            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.viewTopLine, 4)
            sViewsWithIds.put(R.id.viewBottomLine, 5)
        }

        /**
         * Six slots run from index 0 to the highest id-mapped slot, 5.
         */
        private const val NUM_BINDINGS: Int = 6
    }
}
