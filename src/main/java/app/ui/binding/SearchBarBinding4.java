/*
 * Drives a toolbar search bar from a SearchHomeViewModel in both directions. The model arrives
 * through setVariable or setViewModel. executeBindings registers its three observables in local
 * slots 0 to 2: the back-icon LiveData, the keyword field and the clear-button flag. When one
 * changes, onFieldChange raises its bit and the next pass rewrites only the views that depend on
 * it. Typed text flows back through textWatcher into the keyword field, and the four click sources
 * all route through onClick to the current model. Bits: 0x1 icon, 0x2 keyword, 0x4 clear flag, 0x8
 * new model, 0x10 full invalidation.
 */
package app.ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellania.app.R;

import adapters.TextBindingAdapter;
import app.ui.listener.ClickListener;
import app.binding.ViewBindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import databinding.ObservableCallback;
import app.observable.ObservableField;
import databinding.ViewDataBinding;
import app.keyword.ui.KeywordViewBinder;
import app.code.viewmodel.SearchHomeViewModel;

public final class SearchBarBinding4 extends SearchBarBinding3 implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Places the divider line in slot 7, which becomes the last view argument to the base
        // constructor.
        viewIds.put(R.id.viewLine, 7);
    }
    /**
     * Reused across rebinds; executeBindings creates it once and afterwards only swaps its model
     * reference.
     */
    public TextChangeListener2 textChangedListener;
    /**
     * Same reuse pattern for the after-change hook, whose callback does not read its model.
     */
    public EditableTextListener afterTextListener;
    // writes the text of searchInput back into viewModel.currentKeyword
    public final ObservableCallback textWatcher = new ObservableCallback() {
        @Override
        public final void onChange() {
            // The input's text is read first; with no model or no keyword field it is simply
            // dropped.
            java.lang.String searchInputTextAttrGetter = TextBindingAdapter.getText(searchInput);
            // viewModel
            SearchHomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCurrentKeyword = viewModel.getCurrentKeyword();
                if (viewModelCurrentKeyword != null) {
                    // Setting the field notifies its observers, which sends slot 1 through
                    // onFieldChange, raises 0x2 and schedules a pass that writes this text back
                    // into searchInput.
                    viewModelCurrentKeyword.set(searchInputTextAttrGetter);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatImageView viewClear;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;

    public SearchBarBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, 0 to 7: 0 the toolbar, 1 the frame, 2 the clear image, 3
        // the input, 4 and 5 the two icons, 6 the clear button, 7 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private SearchBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageButton) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[7]
            );
        this.searchInput.setTag(null);
        this.searchFrame.setTag(null);
        this.clearButton.setTag(null);
        this.searchIcon.setTag(null);
        this.voiceIcon.setTag(null);
        ((Toolbar) bindings[0]).setTag(null);
        // viewClear exists only in this class, not in the base, so it is taken from slot 2 here.
        this.viewClear = (AppCompatImageView) bindings[2];
        this.viewClear.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask in executeBindings, so this single bit forces a full
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 is recognised; every other id returns false.
        if (61 == variableId) {
            setViewModel((SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SearchHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 belongs to the 0x18, 0x19, 0x1a and 0x1c masks. A new model therefore re-reads
            // and re-registers all three observables and refreshes both text listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // case raises that observable's bit only when fieldId is 0; any other slot or field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconResource((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentKeyword((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelClearButtonVisible((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(MutableLiveData ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentKeyword(ObservableField ViewModelCurrentKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelClearButtonVisible(ObservableField ViewModelClearButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer viewModelIconResourceGetValue = null;
        boolean viewModelClearButtonVisibleGetValueBooleanToBoolean = false;
        boolean viewModelClearButtonVisibleGetValueNot = false;
        ObservableField<java.lang.Boolean> viewModelClearButtonVisible = null;
        LiveData<java.lang.Integer> viewModelIconResource = null;
        java.lang.String viewModelCurrentKeywordGetValue = null;
        ObservableField<java.lang.String> viewModelCurrentKeyword = null;
        TextChangeListener2 viewModelOnTextChanged = null;
        EditableTextListener viewModelRemoveUnderlines = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that land during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        SearchHomeViewModel viewModel = mViewModel;
        // 0x1f is the union of all five bits. When the snapshot is empty nothing is read, and
        // every local keeps its null or false default.
        if ((dirtyFlags & 0x1fL) != 0) {

                // With a null model both listener locals stay null, so setTextWatchers below
                // receives null text listeners while the holders keep their last model.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read (newValue) -> viewModel.onTextChanged(newValue)
                    viewModelOnTextChanged = this.textChangedListener;
                    if (viewModelOnTextChanged == null) {
                        viewModelOnTextChanged = new TextChangeListener2();
                        this.textChangedListener = viewModelOnTextChanged;
                    }
                    viewModelOnTextChanged.value = viewModel;
                    // read viewModel::removeUnderlines
                    viewModelRemoveUnderlines = this.afterTextListener;
                    if (viewModelRemoveUnderlines == null) {
                        viewModelRemoveUnderlines = new EditableTextListener();
                        this.afterTextListener = viewModelRemoveUnderlines;
                    }
                    viewModelRemoveUnderlines.value = viewModel;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.getBackIcon();
                    }
                    // Registers slot 0 with the current LiveData, or null when there is no model,
                    // so its later changes arrive as onFieldChange case 0 with bit 0x1.
                    updateLiveDataRegistration(0, viewModelIconResource);

                    if (viewModelIconResource != null) {
                        viewModelIconResourceGetValue = viewModelIconResource.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentKeyword
                        viewModelCurrentKeyword = viewModel.getCurrentKeyword();
                    }
                    // Same pattern for the keyword field in slot 1, whose changes raise bit 0x2.
                    updateRegistration(1, viewModelCurrentKeyword);

                    if (viewModelCurrentKeyword != null) {
                        viewModelCurrentKeywordGetValue = viewModelCurrentKeyword.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearButtonVisible
                        viewModelClearButtonVisible = viewModel.getClearButtonVisible();
                    }
                    updateRegistration(2, viewModelClearButtonVisible);

                    // A missing field or a null value counts as false. Example: a flag holding
                    // true yields true and its negation false, so the voice icon is shown and the
                    // search icon hidden; null gives the opposite.
                    viewModelClearButtonVisibleGetValueBooleanToBoolean = ViewDataBinding.safeUnbox(viewModelClearButtonVisible != null ? viewModelClearButtonVisible.get() : null);
                    viewModelClearButtonVisibleGetValueNot = !viewModelClearButtonVisibleGetValueBooleanToBoolean;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextBindingAdapter.setText(this.searchInput, viewModelCurrentKeywordGetValue);
        }
        // Runs on a new model or a full invalidation. The search-action binder receives the model
        // even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            KeywordViewBinder.setSearchActionListener(this.searchInput, viewModel);
            // Installs the three watchers together: the per-change forwarder, the after-change
            // hook, and textWatcher, which feeds the keyword field.
            TextBindingAdapter.setTextWatchers(this.searchInput, viewModelOnTextChanged, viewModelRemoveUnderlines, this.textWatcher);
        }
        // Attached only on full invalidation, since every click reads the model at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.searchFrame.setOnClickListener(mCallback1);
            this.clearButton.setOnClickListener(mCallback4);
            this.searchIcon.setOnClickListener(mCallback2);
            this.voiceIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdaptersKt.setVisible(this.searchIcon, viewModelClearButtonVisibleGetValueNot);
            ViewBindingAdaptersKt.setVisible(this.voiceIcon, viewModelClearButtonVisibleGetValueBooleanToBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives null when there is no LiveData or it holds no value.
            ViewBindingAdaptersKt.setImageRes(this.viewClear, viewModelIconResourceGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 3 and 4 all forward the clicked view to onViewClicked, so the model has to
        // tell them apart by the view; source 2 resets the search state instead. With a null model
        // every click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchHomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SearchHomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetSearchState();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SearchHomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SearchHomeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Forwards each text change to its model. value must already be set when a change arrives, and
     * executeBindings sets it before handing the holder to setTextWatchers.
     */
    public static final class TextChangeListener2 implements TextBindingAdapter.OnTextChanged {
        public SearchHomeViewModel value;
        @Override
        public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {this.value.onTextChanged(s) ; 
        }
    }
    /**
     * Passes the edited text to the companion's static removeUnderlines; the value field is stored
     * but never read here.
     */
    public static final class EditableTextListener implements TextBindingAdapter.AfterTextChanged {
        public SearchHomeViewModel value;
        @Override
        public final void afterTextChanged(Editable s) {SearchHomeViewModel.Companion.removeUnderlines(s); 
        }
    }
}
