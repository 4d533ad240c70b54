package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickListener;
import com.tellania.app.R;
import quaremex.ConditionInfo;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.adapter.ConditionAdapter;
import app.translate.TranslatedTextViews;

public final class ConditionCloseBinding extends ConditionCloseBindingBase implements ClickListener.ClickHandler {
    /**
     * Maps the close icon by view id to slot 3 so mapBindings can find it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 2: item handler, bit 4: list model, bit 8: initial bind
    public long dirtyFlags = -1;
    public final ClickListener buttonsClickListener;

    static {
        sViewsWithIds.put(R.id.iv_condition_close, 3);
    }

    public ConditionCloseBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ConditionCloseBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[2], (LinearLayoutCompat) bindings[1]);
        // The close icon is kept only in this local and is not stored in any field.
        AppCompatImageView closeIcon = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks on the buttons layout to _internalCallbackOnClick.
        buttonsClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes made during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleContent = null;
        ConditionInfo model = this.listModel;

        // Mask 12 covers a list model change (4) or the initial bind (8). An item handler change
        // (2) updates no view because the handler is read at click time.
        if (((dirtyFlags & 12) != 0)) {
            if(model!=null){
                // With a null model the translated text setter receives null.
                titleContent = model.getConditionName();
            }
        }
        if ((dirtyFlags & 12) != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.titleView,titleContent);
        }
        // The click listener is attached to the buttons layout only on the initial bind.
        if ((dirtyFlags & 8) != 0) {
            this.buttonsLayout.setOnClickListener(this.buttonsClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 34 :
                this.listModel = (ConditionInfo) variable;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(34);
                requestRebind();
                return true;
            // The listener is stored only. No dirty bit is set, no rebind is requested, and
            // executeBindings never reads it.
            case 11 :
                this.clickListener = (View.OnClickListener) variable;
                return true;
            case 20 :
                setItemHandler((ConditionAdapter.ConditionClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Same as variable id 11: the value is stored only, with no dirty bit and no rebind.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setItemHandler(ConditionAdapter.ConditionClickListener itemHandler) {
        this.itemHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void onClick(int click, View view) {
        // Copies into locals before the null check. Without a handler the click is dropped, and a
        // null model is passed as it is.
        ConditionAdapter.ConditionClickListener itemHandler = this.itemHandler;
        ConditionInfo model = this.listModel;
        if (itemHandler != null) {
            itemHandler.onItemClick(model);
        }
    }
}
