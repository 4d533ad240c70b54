/*
 * Binds a checkable list layout to a CodeSelectViewModel so that clicks and view state go through
 * the view model. Six ClickListener instances route clicks on the icon, check box, close, arrow,
 * title and subtitle views back into onClick, which forwards them to the view model or writes its
 * LiveData. Setting the view model, or a change in one of three observed LiveData values, ORs a
 * bit into dirtyFlags. executeBindings takes and clears those bits under a lock and updates only
 * the views whose bits are set. The constructor ends with invalidateAll, so the first rebind
 * attaches the listeners; until setViewModel runs, clicks do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;

import quaremex.InterestCorpItem;
import app.tellania.albamonz.CodeSelectViewModel;
import app.ui.listener.ClickListener;
import l5.BindingUtil;
import androidx.databinding.DataBindingComponent;
import adapters.CheckedBindingAdapter;
import app.binding.ViewBindingAdaptersKt;
import app.adapter.InterestFolderAdapter;

import java.util.ArrayList;

public final class DetailTipBinding extends CheckListBinding
    implements ClickListener.ClickHandler {
    /**
     * Each callback holds this binding and its own source id, which onClick switches on;
     * executeBindings assigns ids 1 to 6 to the icon, check box, close, arrow, title and subtitle
     * views.
     */
    public final ClickListener callback6;
    public final ClickListener callback4;
    public final ClickListener callback2;
    public final ClickListener callback5;
    public final ClickListener callback3;
    public final ClickListener callback1;
    /**
     * Bit set of pending updates, guarded by synchronized (this); the constructor starts it at -1,
     * but invalidateAll replaces that with 0x10 before any binding runs.
     */
    public long dirtyFlags;
    /**
     * Maps view ids to their slots in the 12-element array built by mapBindings; slots 9 to 11 are
     * found by id, while slots 0 to 8 come from the views passed to the super constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txtTitle, 9);
        viewIdMap.put(R.id.tip_layout, 10);
        viewIdMap.put(R.id.tv_tip, 11);
    }

    public DetailTipBinding(
        DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills a 12-element array of views; the private constructor casts its entries
        // by index.
        this(bindingComponent, rootView, BindingUtil.mapBindings(bindingComponent, rootView, 12,
            null, viewIdMap));
    }

    private DetailTipBinding(
        DataBindingComponent ui, View view, Object[] objects) {
        // The order of the casts must match the parameter order of the CheckListBinding
        // constructor; slot 0 is the root layout and is not passed on.
        super(ui, view,
            (AppCompatImageView) objects[1], (AppCompatImageView) objects[6], (AppCompatImageView) objects[4], (AppCompatCheckBox) objects[3], (AppCompatTextView) objects[7], (AppCompatTextView) objects[8], (RecyclerView) objects[2], (ConstraintLayout) objects[5]);
        this.dirtyFlags = -1L;
        // Clears the tag that was set on each mapped view once the views have been collected.
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.closeView.setTag(null);
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.listView.setTag(null);
        this.rootLayout.setTag(null);
        // Links the root view to this binding.
        setRootTag(view);
        this.callback6 = new ClickListener(this, 6);
        this.callback4 = new ClickListener(this, 4);
        this.callback2 = new ClickListener(this, 2);
        this.callback5 = new ClickListener(this, 5);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        // Runs last because the first executeBindings reads the callback fields, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Each case checks for a null view model, so a click that comes before setViewModel is
        // ignored.
        switch (sourceId) {
            case 1: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg0);
                }
                break;
            }
            case 2: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.checked
                    MutableLiveData<java.lang.Boolean> viewModelChecked = viewModel.getCheckedAll();
                    // viewModel.checked.getValue()
                    java.lang.Boolean viewModelCheckedValue = (java.lang.Boolean) viewModelChecked.getValue();



                    // Toggles checkedAll and treats null as false, so the first click sets it to
                    // true and a later click sets it back to false.
                    viewModelChecked.setValue(!(viewModelCheckedValue != null ? viewModelCheckedValue.booleanValue() : false));
                }
                break;
            }
            case 3: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The close view sets hasSelection to true; executeBindings observes this
                    // LiveData in slot 0 and uses it for the visibility of rootLayout.
                    viewModel.getHasSelection().setValue(true);
                }
                break;
            }
            case 4: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The arrow view sets hasSelection to false, the reverse of the close view.
                    viewModel.getHasSelection().setValue(false);
                }
                break;
            }
            case 5: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg0);
                }
                break;
            }
            case 6: {
                // viewModel
                CodeSelectViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewClicked(callbackArg0);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        CodeSelectViewModel viewModel = this.viewModel;
        // viewModel.checked.getValue()
        java.lang.Boolean viewModelCheckedValue = null;
        // viewModel.adapter
        InterestFolderAdapter viewModelAdapter = null;
        // viewModel.items
        MutableLiveData<ArrayList<InterestCorpItem>> viewModelItems = null;
        // viewModel.items.getValue()
        ArrayList<InterestCorpItem> viewModelItemsValue = null;
        // BindingUtil.safeUnbox(viewModel.layoutVisible.getValue())
        boolean viewModelLayoutVisibleUnboxed = false;
        // viewModel.layoutVisible.getValue()
        java.lang.Boolean viewModelLayoutVisibleValue = null;
        // BindingUtil.safeUnbox(viewModel.checked.getValue())
        boolean viewModelCheckedUnboxed = false;
        // viewModel.checked
        MutableLiveData<java.lang.Boolean> viewModelChecked = null;
        // viewModel.layoutVisible
        MutableLiveData<java.lang.Boolean> viewModelLayoutVisible = null;

        // 0x1f covers all five flags, so the reads below are skipped when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 combines the hasSelection bit 0x1, the view model bit 0x8 and the
                // full-refresh bit 0x10; a change to items alone (0x2) skips this block.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutVisible
                            viewModelLayoutVisible = viewModel.getHasSelection();
                        }
                        // Called even when the LiveData is null, so slot 0 always points at the
                        // current view model's LiveData; the slot number must match case 0 in
                        // onFieldChange.
                        updateLiveDataRegistration(0, viewModelLayoutVisible);


                        if (viewModelLayoutVisible != null) {
                            // read viewModel.layoutVisible.getValue()
                            viewModelLayoutVisibleValue = viewModelLayoutVisible.getValue();
                        }


                        viewModelLayoutVisibleUnboxed = BindingUtil.safeUnbox(viewModelLayoutVisibleValue);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getCodeList();
                        }
                        // Slot 1 must match case 1 in onFieldChange.
                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsValue = viewModelItems.getValue();
                        }
                }
                // The adapter is not observed, so it is read again only when the view model
                // changes (0x8) or on a full refresh (0x10).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getCodeSelectionManager();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getCheckedAll();
                        }
                        // Slot 2 must match case 2 in onFieldChange.
                        updateLiveDataRegistration(2, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.checked.getValue()
                            viewModelCheckedValue = viewModelChecked.getValue();
                        }


                        viewModelCheckedUnboxed = BindingUtil.safeUnbox(viewModelCheckedValue);
                }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached once and are not changed
        // when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.arrowView.setOnClickListener(this.callback4);
            this.checkBox.setOnClickListener(this.callback2);
            this.closeView.setOnClickListener(this.callback3);
            this.iconView.setOnClickListener(this.callback1);
            this.subtitleView.setOnClickListener(this.callback6);
            this.titleView.setOnClickListener(this.callback5);
        }
        // Each view update uses the same mask as its read above, so a value that was not read is
        // never pushed to a view.
        if ((dirtyFlags & 0x1cL) != 0) {

            CheckedBindingAdapter.setChecked(this.checkBox, viewModelCheckedUnboxed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdaptersKt.setItems(this.listView, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdaptersKt.setAdapter(this.listView, viewModelAdapter, 0, 0);
        }
        // Uses the same 0x19 mask as the hasSelection read, so rootLayout visibility changes only
        // when that value or the view model changes.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdaptersKt.setVisible(this.rootLayout, viewModelLayoutVisibleUnboxed);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the 0x10 left by invalidateAll, means a rebind is still
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, but every mask in executeBindings includes 0x10, so all reads,
            // the listener setup and all view updates run on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelItems((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutVisible(LiveData object, int fieldId) {
        // Only fieldId 0 marks the hasSelection bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData object, int fieldId) {
        // Only fieldId 0 marks the items bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(LiveData object, int fieldId) {
        // Only fieldId 0 marks the checkedAll bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted; for any other id nothing is stored and false is
        // returned.
        if (61 == variableId) {
            setViewModel((CodeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setViewModel(CodeSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in every read mask, so all values are read from the new view model and
            // the registrations are moved to its LiveData objects.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        // Schedules the rebind that applies the bits set above.
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.layoutVisible
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

}
