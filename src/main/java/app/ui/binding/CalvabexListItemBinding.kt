/*
 * Binds a UserRecommendViewModel to a card layout made of a card, two frames, three text views and
 * a recycler view. Changes arrive through setVariable (a new view model) or onFieldChange (one of
 * four observed LiveData fields). Each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits under the same lock and updates only the
 * views whose bits are set. Clicks on both frames return through onClick, which forwards them to
 * the view model; mDirtyFlags is the state these paths share, and each access to it is
 * synchronized on the binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.setAdapter; import app.binding.setItems
import app.keyword.ui.UserRecommendAdapter
import app.audience.SelectableItem
import app.code.viewmodel.UserRecommendViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R
import java.util.ArrayList

class CalvabexListItemBinding : ListBaseBinding, ClickListener.ClickHandler {
    /**
     * Bit set of pending work: 0x1 list, 0x2 title, 0x4 actionsEnabled and 0x8 subtitle (each set
     * from onFieldChange), 0x10 a new view model and 0x20 a full refresh from invalidateAll.
     * executeBindings tests against 0x3f, which is all six bits.
     */
    var mDirtyFlags = -1L
    val cardView: CardView
    // listeners
    val mCallback11: ClickListener
    /**
     * Both callbacks are built in the constructor with this binding as handler and the ids 2 and
     * 1, which are the sourceId values onClick tests. executeBindings attaches mCallback10 to
     * frameA and mCallback11 to frameB.
     */
    val mCallback10: ClickListener

    /**
     * Passes a slot count of 10 and sViewsWithIds, which maps textView13 and textView15 to slots 8
     * and 9, to mapBindings. The private constructor reads slots 0 to 7 of the returned array by
     * fixed index, so these indices must agree with the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, l5.ViewDataBindingAdapter.mapBindings(
            bindingComponent, root, 10, null, sViewsWithIds))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent
            , root, bindings[6] as FrameLayout?
            , bindings[7] as FrameLayout?
            , bindings[4] as RecyclerView?
            , bindings[3] as TextView?
            , bindings[5] as TextView?, bindings[2] as TextView?) {
        // The mapped views have their tags reset to null before the root tag is set. The root
        // ConstraintLayout (slot 0) and the card (slot 1) are read here rather than in the
        // superclass call.
        this.frameA.setTag(null)
        this.frameB.setTag(null)
        this.recyclerView.setTag(null)
        val cl = bindings[0] as ConstraintLayout
        cl.setTag(null)
        val cardView = bindings[1] as CardView
        this.cardView = cardView
        this.cardView.setTag(null)
        this.textA.setTag(null)
        this.textB.setTag(null)
        this.textC.setTag(null)
        setRootTag(root)
        // listeners
        mCallback11 = ClickListener(this, 2)
        mCallback10 = ClickListener(this, 1)
        // Construction ends with a full refresh, so the first executeBindings pass sees bit 0x20,
        // fills every view and attaches both click listeners.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing: 0x20 lies inside every mask in executeBindings,
                // so it covers any bits that were already pending.
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }
    /**
     * Pending work is judged from the dirty bits alone. The result is false only after
     * executeBindings has cleared them and no change has arrived since.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 61 is accepted; any other id leaves state untouched and returns false.
        // Setting it ORs in 0x10, which every read mask in executeBindings includes, so the next
        // pass re-reads all four LiveData fields and the view model's plain properties.
        if (61 == variableId) {
            this.viewModel = variable as UserRecommendViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // localFieldId is the id each LiveData was registered under by updateLiveDataRegistration
        // in executeBindings: 0 recommendItems, 1 titleText, 2 actionsEnabled, 3 subtitleText.
        // Unknown ids return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelList(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelHeaderTitle(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelAnimateCard(`object`, fieldId)
            }
            3 -> {
                return onChangeViewModelHeaderSubTitle(`object`, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelList(`object`: Any, fieldId: Int): Boolean {
        // Only fieldId 0 marks the field dirty; other ids return false. The OR runs under the lock
        // that executeBindings holds while it snapshots and clears the flags, so a change that
        // lands mid-pass stays set for the next pass. The three handlers below repeat this with
        // bits 0x2, 0x4 and 0x8.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }
    private fun onChangeViewModelHeaderTitle(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    private fun onChangeViewModelAnimateCard(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }
    private fun onChangeViewModelHeaderSubTitle(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Runs on rebind: it takes the dirty bits, reads only the view-model values those bits cover,
     * then writes only the views they cover. Each write uses the same mask as its read, so values
     * left unread keep the defaults declared here (null, false, 0) and are never written.
     */
    override fun executeBindings() {
        var androidxDatabindingViewDataBindingSafeUnboxViewModelAnimateCardGetValue: Boolean = false
        var dirtyFlags: Long = 0
        var viewModelHeaderSubTitleGetValue: String? = null
        var viewModelPageSize: Int = 0
        var viewModelListGetValue: ArrayList<SelectableItem>? = null
        var viewModelAdapterGetValue: UserRecommendAdapter? = null
        var android: Int = 0
        var viewModelAdapterViewModelSelectedPosition: Int = 0
        var viewModelHeaderTitleGetValue2: String? = null
        var viewModelPageSize5: Boolean = false
        var viewModelPageSize5_5_0: Int = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // With none of the six bits set, nothing is read here, and every write block below is
        // skipped too, because each of their masks lies within 0x3f.
        if ((dirtyFlags and 0x3fL) != 0L) {


            if ((dirtyFlags and 0x31L) != 0L) {
                        // read viewModel.list (recommendItems)
                        val viewModelList = viewModel?.recommendItems
                        // Registering under local id 0 on each pass keeps this binding observing
                        // whatever LiveData the current view model holds. With a null view model
                        // the list value stays null.
                        updateLiveDataRegistration(0, viewModelList)
                        viewModelListGetValue = viewModelList?.value
                    }

            if ((dirtyFlags and 0x32L) != 0L) {
                        // read viewModel.headerTitle (titleText)
                        val viewModelHeaderTitle = viewModel?.titleText
                        updateLiveDataRegistration(1, viewModelHeaderTitle)
                        viewModelHeaderTitleGetValue2 = viewModelHeaderTitle?.value
                    }


            if ((dirtyFlags and 0x34L) != 0L) {
                        // read viewModel.animateCard (actionsEnabled)
                        val viewModelAnimateCard = viewModel?.actionsEnabled
                        updateLiveDataRegistration(2, viewModelAnimateCard)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAnimateCardGetValue = l5.ViewDataBindingAdapter.safeUnbox(viewModelAnimateCard?.value)
                    }


            if ((dirtyFlags and 0x38L) != 0L) {
                        // read viewModel.headerSubTitle (subtitleText)
                        val viewModelHeaderSubTitle = viewModel?.subtitleText
                        updateLiveDataRegistration(3, viewModelHeaderSubTitle)
                        viewModelHeaderSubTitleGetValue = viewModelHeaderSubTitle?.value
                    }
            // Mask 0x30 (a new view model or a full refresh) covers the plain properties; these
            // are not observed, so they only refresh then. With a null view model pageSize stays
            // 0. Example: pageSize 5 gives textB visibility 0 (View.VISIBLE) and a 24 dp margin;
            // any other value gives 8 (View.GONE) and no margin.
            if ((dirtyFlags and 0x30L) != 0L) {
                        if (viewModel != null) {
                    // read viewModel.selectedPosition
                            viewModelAdapterViewModelSelectedPosition = viewModel!!.selectedPosition
                    // read viewModel.adapter (recommendAdapter)
                            viewModelAdapterGetValue = viewModel!!.recommendAdapter
                    // read viewModel.pageSize
                            viewModelPageSize = viewModel!!.pageSize
                        }
                        // read viewModel.pageSize == 5


                viewModelPageSize5 = viewModelPageSize == 5
                        if((dirtyFlags and 0x30L) != 0L) {
                            if(viewModelPageSize5) {
                                        dirtyFlags = dirtyFlags or 0x280L
                            }
                            else {
                                        dirtyFlags = dirtyFlags or 0x140L
                            }
                        }


                        // read viewModel.pageSize == 5 ? 0 : 8
                android = if (viewModelPageSize5) 0 else 8
                        // read viewModel.pageSize == 5 ? 24 : 0
                viewModelPageSize5_5_0 = if(viewModelPageSize5) 24 else 0
                    }
        }
        // Only invalidateAll sets 0x20. The callbacks never change, so they are attached once per
        // full refresh and not on every view-model change.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.frameA.setOnClickListener(mCallback10)
            this.frameB.setOnClickListener(mCallback11)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.textA, viewModelHeaderSubTitleGetValue)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.textC, viewModelHeaderTitleGetValue2)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // horizontal margins of the list in dp, converted to pixels
            val recyclerViewView: View = this.recyclerView
            // recyclerView's parent must be a ConstraintLayout; any other layout params make this cast
            // throw.
            val params: ViewGroup.MarginLayoutParams = recyclerViewView.layoutParams as ConstraintLayout.LayoutParams
            // dp becomes px as densityDpi / 160 × dp. At densityDpi 480 with pageSize 5 that is
            // 480 / 160 × 24 = 72 px, truncated by toInt(). If reading the display metrics throws,
            // the margin stays 0.
            val context = recyclerViewView.context
            var leftMargin = 0.0f
            try {
                leftMargin = context.resources.displayMetrics.densityDpi.toFloat() / 160 * viewModelPageSize5_5_0
            } catch (e: Exception) {
            }
            params.leftMargin = leftMargin.toInt()
            val context1 = recyclerViewView.context
            var rightMargin = 0.0f
            try {
                rightMargin = context1.resources.displayMetrics.densityDpi.toFloat() / 160 * viewModelPageSize5_5_0
            } catch (e: Exception) {
            }
            // Both margins get the same value, so the list is inset evenly on the left and right.
            params.rightMargin = rightMargin.toInt()
            // The adapter and selected position come from the view model's recommendAdapter and
            // selectedPosition, which are null and 0 when there is no view model.
            setAdapter(this.recyclerView, viewModelAdapterGetValue, viewModelAdapterViewModelSelectedPosition, 0)
            this.textB.setVisibility(android)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // This block runs after the 0x30 block, so in a pass that covers both, setAdapter is
            // called before setItems.
            setItems(this.recyclerView, viewModelListGetValue)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // The card's clickability follows actionsEnabled (localFieldId 2).
            this.cardView.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelAnimateCardGetValue)
        }
    }
    // Listener Stub Implementations
    override fun onClick(sourceId: Int , callbackArg: View) {
        // Both source ids take the same path: the clicked view goes to onViewClicked on the view
        // model read at click time. A view model swapped in later therefore receives later clicks,
        // and with no view model the click is dropped.
        var userRecommendViewModel : UserRecommendViewModel?
        val viewModelOnViewClickedCallbackArg : View = callbackArg
        if(sourceId == 1){
            userRecommendViewModel = viewModel
            userRecommendViewModel?.onViewClicked(viewModelOnViewClickedCallbackArg)
        }
        if(sourceId == 2){
            userRecommendViewModel = viewModel
            userRecommendViewModel?.onViewClicked(viewModelOnViewClickedCallbackArg)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Filled once before any instance is built. These two views get slots 8 and 9 of the
         * bindings array, which the constructor does not read.
         */
        init {
            sViewsWithIds.put(R.id.textView13, 8)
            sViewsWithIds.put(R.id.textView15, 9)
        }
    }
}
