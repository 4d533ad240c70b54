/*
 * Binds one SelectableItem to a clickable text button, showing its name as translated text and its
 * focus state as a background color and selection style. Bits in mDirtyFlags record whether the
 * item, the listener or one of two item properties changed, and executeBindings redraws only what
 * those bits cover. A tap forwards the view and the current item to the ItemActionListener, which
 * is read at click time and never bound to a view.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.keyword.ui.SearchConditionAdapter;
import app.keyword.ui.ViewBindingUtils;
import app.translate.TranslatedTextViews;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

/**
 * Dirty bits are 0x1 for a replaced or wholly changed item, 0x2 for the listener, 0x4 for item
 * property 28, 0x8 for item property 41 and 0x10 for a full invalidation.
 */
public final class TextButtonBinding extends DetailBinding4 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final AppCompatTextView textView;
    // listeners
    public final ClickListener clickCallback;

    public TextButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no id map: slot 0 is the root ConstraintLayout and slot 1 the text view.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            SelectableItem itemModel = (SelectableItem) variable;
            // Registered in slot 0, the index onFieldChange switches on, so that its property
            // notifications arrive with the property id as fieldId.
            updateRegistration(0, itemModel);
            this.itemModel = itemModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else if (11 == variableId) {
            // Stored without registration; its bit 0x2 lies outside the 0x1d mask, so the rebind
            // this requests updates no view.
            this.detailState = (SearchConditionAdapter.ItemActionListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // detailState
        SearchConditionAdapter.ItemActionListener detailState = this.detailState;
        // detailState != null
        boolean viewModelDetailStateJavaLangObjectNull = false;
        // itemModel
        SelectableItem itemModel = this.itemModel;



        // The tap is ignored when no listener is set; itemModel is passed as it is, possibly null.
        viewModelDetailStateJavaLangObjectNull = (detailState) != (null);
        if (viewModelDetailStateJavaLangObjectNull) {

            detailState.onItemSelected(callbackArg_0, itemModel);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((SelectableItem) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is a whole-item change and sets 0x1, 28 sets 0x4 and 41 sets 0x8; any other id
     * returns false.
     */
    private boolean onChangeItemModel(SelectableItem ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableItem itemModel = this.itemModel;

        int itemModelListType = 0;
        boolean itemModelIsFocused = false;
        int androidColorWhiteItemModelIsFocused = 0;
        java.lang.String itemModelName = null;

        // 0x1d is every bit except the listener bit. Example: property 28 firing gives 0x4; 0x4 &
        // 0x15 is nonzero, so focus and list type are re-read and restyled, while 0x4 & 0x19 is
        // zero, so the name is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                if(itemModel != null) {
                    // read itemModel.isFocused

                    itemModelIsFocused = itemModel.isFocused();
                    itemModelListType = itemModel.getListType();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemModelIsFocused) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Focused items take bg_btn_color and others white, with the color resolved
                // against textView.
                androidColorWhiteItemModelIsFocused = BindingUtil.getColorFromResource(itemModelIsFocused ? R.color.bg_btn_color : R.color.white, textView);
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if(itemModel != null) {
                    // read itemModel.name

                    itemModelName = itemModel.getName();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.textView.setBackground(new ColorDrawable(androidColorWhiteItemModelIsFocused));
            // The same focus value drives both the plain background and applySelectionStyle
            // together with the list type; the third argument is false here.
            ViewBindingUtils.applySelectionStyle(this.textView, itemModelListType, false, itemModelIsFocused);
        }
        // The click listener is attached only in passes with bit 0x10, meaning after construction
        // or an invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.textView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The name refreshes when property 41, the item or a full invalidation is dirty.
            TranslatedTextViews.setTranslatedAppCompatText(this.textView, itemModelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
