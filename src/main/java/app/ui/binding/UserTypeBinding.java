/*
 * Binds a user-type screen to a view model: three views forward their clicks to its onViewClicked,
 * and a label shows its getGoMainText. Bit 1 is set when setVariable assigns the model and bit 2
 * by invalidateAll; the text is refreshed on either bit, but the listeners only on bit 2. Nothing
 * is observed, so a later change to the model's text appears only after the model is set again or
 * everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import viewmodel.NewUserViewModel;

public final class UserTypeBinding extends BaseHeaderBinding implements ClickListener.ClickHandler {

    public long dirtyFlags;
    public final ClickListener mCallback117;
    public final ClickListener mCallback118;
    public final ClickListener mCallback119;

    /**
     * Maps extra view ids to binding indexes 5 to 10 for mapBindings, inside the array of 11; the
     * constructor keeps none of them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final AppCompatTextView mboundView4;

    static {
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.individual_layout, 6);
        sViewsWithIds.put(R.id.tv_individual, 7);
        sViewsWithIds.put(R.id.corporate_layout, 8);
        sViewsWithIds.put(R.id.tv_corporate, 9);
        sViewsWithIds.put(R.id.imgCorpIcon, 10);
    }

    public UserTypeBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    // Views are mapped once and handed over before the base constructor runs.
    private UserTypeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // invalidateAll at the end replaces this with 2, so the first pass attaches all three
        // listeners and sets the text.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // In executeBindings, source ids 1, 2 and 3 go to subtitleText, titleText and container,
        // and onClick treats all three alike.
        this.mCallback118 = new ClickListener(this, 1);
        this.mCallback119 = new ClickListener(this, 2);
        this.mCallback117 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebViewToolbarViewModel webViewToolbarViewModel;
        // Each of ids 1, 2 and 3 calls onViewClicked with the clicked view when a model is set;
        // the id itself is not passed on, only the view. Other ids are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && (webViewToolbarViewModel = this.viewModel) != null) {
                    webViewToolbarViewModel.onViewClicked(callbackArg_0);
                    return;
                }
                return;
            }
            WebViewToolbarViewModel webViewToolbarViewModel2 = this.viewModel;
            if (webViewToolbarViewModel2 != null) {
                webViewToolbarViewModel2.onViewClicked(callbackArg_0);
                return;
            }
            return;
        }
        WebViewToolbarViewModel webViewToolbarViewModel3 = this.viewModel;
        if (webViewToolbarViewModel3 != null) {
            webViewToolbarViewModel3.onViewClicked(callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String goMainText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewUserViewModel newUserViewModel = this.viewModel;
        // Example: setVariable(61, model) gives dirty 1, so 1 & 3 reads getGoMainText, while 1 & 2
        // is 0 and the listeners are left as they were.
        if ((dirty & 3) == 0 || newUserViewModel == null) {
            goMainText = null;
        } else {
            goMainText = newUserViewModel.getGoMainText();
        }
        if ((dirty & 2) != 0) {
            this.container.setOnClickListener(this.mCallback117);
            this.titleText.setOnClickListener(this.mCallback119);
            this.subtitleText.setOnClickListener(this.mCallback118);
        }
        if ((dirty & 3) != 0) {
            TextBindingAdapter.setTextValue(this.mboundView4, goMainText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, because this binding registers no observable field.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 61 is accepted; any other id returns false.
        if (61 != variableId) {
            return false;
        }
        this.viewModel = (NewUserViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
