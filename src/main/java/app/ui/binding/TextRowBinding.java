/*
 * Binds an auto-complete keyword row to an AutoKeywordItem and an OnKeywordClickListener. The
 * item's keyword becomes the row text, its search keyword is then passed to
 * KeywordViewBinder.highlightKeyword on the same view, and a tap on the row hands the item to the
 * listener. The item is stored but not observed, so only setVariable and setItem mark dirty bits
 * (1 listener, 2 item, 4 full refresh).
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;
import app.keyword.ui.AutoKeywordAdapter;
import app.keyword.ui.KeywordViewBinder;
import app.ui.listener.ClickListener;
import search.keyword.AutoKeywordItem;

public final class TextRowBinding extends TextItemBinding3 implements ClickListener.ClickHandler {

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rowLayout;
    public final ClickListener mCallback;

    public TextRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once and hands the found views to the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.rowLayout = (ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both values are read at click time; a null listener drops the click, and a null item is
        // passed on unchanged.
        AutoKeywordAdapter.OnKeywordClickListener listener = this.mItem;
        AutoKeywordItem keywordItem = this.mViewModel;
        if (listener != null) {
            listener.onKeywordClick(keywordItem);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AutoKeywordItem model = this.mViewModel;

        String keyword;
        String text;
        // 6 = 4 | 2, so both getters run on a full refresh or after the item is replaced; they
        // share one mask because the item has no per-property bits. A null item leaves both
        // strings null.
        if ((dirtyFlags & 6L) != 0L) {
            keyword = null;
            if (model != null) {
                keyword = model.getSearchKeyword();
            }

            text = null;
            if (model != null) {
                text = model.getKeyword();
            }
        } else {
            keyword = null;
            text = null;
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.rowLayout.setOnClickListener(this.mCallback);
        }

        // setText runs first, so highlightKeyword receives the view already holding the new text,
        // together with the search keyword.
        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapter.setText(this.textView, text);
            KeywordViewBinder.highlightKeyword(this.textView, null, keyword);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * No field is registered, so later changes inside the item reach the view only when the item
     * is set again or the binding is invalidated.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 11 goes through setItem; id 4 stores the item directly and marks bit 2.
        if (11 == variableId) {
            this.setItem((AutoKeywordAdapter.OnKeywordClickListener) variable);
            handled = true;
        } else if (4 == variableId) {
            this.mViewModel = (AutoKeywordItem) variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setItem(AutoKeywordAdapter.OnKeywordClickListener item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

}
