/*
 * Concrete search-bar binding that ties a SearchHomeViewModel to a text input, a clear button, two
 * icons and several click targets. Clicks on five views come back through onClick with ids 1 to 5:
 * id 3 resets the search state, and the rest go to onViewClicked. Text flows both ways: e() writes
 * the keyword into searchInput and attaches two text watchers plus titleCallback, which copies
 * edits back into the keyword field. Pending work is kept as bits in dirtyFlags, set by n(),
 * setSearchState and k(), and e() consumes them under a lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import com.tellania.app.R;
import app.keyword.ui.KeywordViewBinder;
import app.ui.listener.ClickListener;
import app.code.viewmodel.SearchHomeViewModel;

public final class SearchBarBinding6 extends SearchBarBinding5 implements ClickListener.ClickHandler {

    /**
     * mapBindings puts the viewLine view into slot 8, which the constructor passes to the
     * superclass as its plain View.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.viewLine, 8);
    }

    /**
     * Both watchers are created lazily in e() and reused afterwards; each pass that binds a model
     * points them at it.
     */
    public QueryTextWatcher queryWatcher;
    public AfterTextWatcher clearWatcher;
    public final ClickListener rootClick;
    public final ClickListener searchClick;
    public final ClickListener clearClick;
    public final ClickListener filterClick;
    public final ClickListener closeClick;
    // Writes the edited text back into the view model's keyword field
    public final androidx.databinding.InverseBindingListener titleCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            SearchHomeViewModel model = searchState;
            // Nothing is written when searchState or its keyword field is null, so edits made
            // without a model are dropped.
            if (model != null && model.getCurrentKeyword() != null) {
                model.getCurrentKeyword().set(text);
            }
        }
    };
    /**
     * Initialized to all bits set, then overwritten with 16 by the k() call that ends the
     * constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView searchIcon;

    public SearchBarBinding6(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    private SearchBarBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ConstraintLayout) bindings[7],
                (AppCompatEditText) bindings[4], (FrameLayout) bindings[1], (ImageButton) bindings[6],
                (AppCompatImageView) bindings[5], (View) bindings[8]);
        searchFrame.setTag((Object) null);
        searchContainer.setTag((Object) null);
        searchInput.setTag((Object) null);
        clearContainer.setTag((Object) null);
        super.searchIcon.setTag((Object) null);
        clearButton.setTag((Object) null);
        ((Toolbar) bindings[0]).setTag((Object) null);
        // This class declares its own searchIcon for slot 2, which hides the superclass field of
        // the same name. super.searchIcon is a different view: it gets a click listener, while
        // this one gets the back-icon image.
        searchIcon = (AppCompatImageView) bindings[2];
        searchIcon.setTag((Object) null);
        u(root);
        // Ids map to views as attached on the full pass: 2 searchFrame, 5 searchContainer, 1
        // clearContainer, 4 super.searchIcon, 3 clearButton.
        rootClick = new ClickListener(this, 2);
        searchClick = new ClickListener(this, 4);
        clearClick = new ClickListener(this, 3);
        filterClick = new ClickListener(this, 5);
        closeClick = new ClickListener(this, 1);
        k();
    }

    /**
     * Id 3, from clearButton, calls resetSearchState; ids 1, 2, 4 and 5 pass the clicked view to
     * onViewClicked. A null searchState or an unknown id ignores the click.
     */
    @Override
    public final void onClick(int id, View v) {
        WebViewToolbarViewModel toolbar;
        switch (id) {
            case 1:
                toolbar = this.searchState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
                break;
            case 2:
                toolbar = this.searchState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
                break;
            case 3:
                SearchHomeViewModel model = this.searchState;
                if (model != null) {
                    model.resetSearchState();
                    break;
                }
                break;
            case 4:
                toolbar = this.searchState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
                break;
            case 5:
                toolbar = this.searchState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
        }
    }

    @Override
    public final void e() {
        // Copies and zeroes the bits under the lock, so changes reported during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchHomeViewModel model = this.searchState;
        boolean clearVisible = false;
        String title = null;
        Integer iconRes = null;
        QueryTextWatcher queryObserver = null;
        AfterTextWatcher clearObserver = null;

        // Bits: 1 back icon, 2 keyword, 4 clear-button field, 8 new model, 16 full pass. Each mask
        // below is one of these plus 24; for example, 26 = 16 + 8 + 2.
        if ((dirtyFlags & 31) != 0) {
            // The watchers are prepared only when there is a model. With a null model both locals
            // stay null, and only titleCallback is handed to setTextWatcher.
            if ((dirtyFlags & 24) != 0 && model != null) {
                queryObserver = this.queryWatcher;
                if (queryObserver == null) {
                    queryObserver = new QueryTextWatcher();
                    this.queryWatcher = queryObserver;
                }
                queryObserver.viewModel = model;
                clearObserver = this.clearWatcher;
                if (clearObserver == null) {
                    clearObserver = new AfterTextWatcher();
                    this.clearWatcher = clearObserver;
                }
                clearObserver.viewModel = model;
            }

            if ((dirtyFlags & 25) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> iconLiveData;
                if (model != null) {
                    iconLiveData = model.getBackIcon();
                } else {
                    iconLiveData = null;
                }

                this.w(0, iconLiveData);
                if (iconLiveData != null) {
                    iconRes = iconLiveData.getValue();
                }
            }

            if ((dirtyFlags & 26) != 0) {
                l5.ObservableFieldAdapter<?> titleObs;
                if (model != null) {
                    titleObs = model.getCurrentKeyword();
                } else {
                    titleObs = null;
                }

                this.x(1, titleObs);
                if (titleObs != null) {
                    title = (String) titleObs.a0;
                }
            }

            if ((dirtyFlags & 28) != 0) {
                l5.ObservableFieldAdapter<?> focusObs;
                if (model != null) {
                    focusObs = model.getClearButtonVisible();
                } else {
                    focusObs = null;
                }

                this.x(2, focusObs);
                // The flag is inverted: a true field hides the clear button, while a false or null
                // field, or a null model, makes clearVisible true.
                clearVisible = !androidx.databinding.ViewDataBinding.safeUnbox(focusObs != null ? (Boolean) focusObs.a0 : null);
            }
        }

        // Listeners are attached only on the bit-16 pass from k(), not when the model changes.
        if ((dirtyFlags & 16) != 0) {
            this.searchFrame.setOnClickListener(this.rootClick);
            this.searchContainer.setOnClickListener(this.filterClick);
            this.clearContainer.setOnClickListener(this.closeClick);
            super.searchIcon.setOnClickListener(this.searchClick);
            this.clearButton.setOnClickListener(this.clearClick);
        }

        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, title);
        }

        if ((dirtyFlags & 24) != 0) {
            // The model, possibly null, also goes to KeywordViewBinder for the input's search
            // action.
            KeywordViewBinder.setSearchActionListener(this.searchInput, model);
            // The before-change slot is always null. onTextChanged goes to QueryTextWatcher,
            // afterTextChanged goes to AfterTextWatcher, and attribute changes go to
            // titleCallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, queryObserver, clearObserver, this.titleCallback);
        }

        if ((dirtyFlags & 28) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.clearButton, clearVisible);
        }

        if ((dirtyFlags & 25) != 0) {
            // The boxed value reaches setImageRes as null when missing, and it targets this
            // class's searchIcon, not super.searchIcon.
            ViewBindingAdaptersKt.setImageRes(this.searchIcon, iconRes);
        }

    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Assigns 16 instead of OR-ing it. Every mask in e() contains 16, so the dropped bits are
     * still covered by the next pass.
     */
    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }

        this.p();
    }

    /**
     * Local ids 0, 1 and 2 match the indices e() passes to w() and x(), and they set bits 1, 2 and
     * 4 when fieldId is 0. Anything else returns false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.LiveData iconField = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        return true;
                    }
                }
                break;
            case 1:
                l5.ObservableFieldAdapter<?> textField = (l5.ObservableFieldAdapter<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        return true;
                    }
                }
                break;
            case 2:
                l5.ObservableFieldAdapter<?> focusField = (l5.ObservableFieldAdapter<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Only variable id 61 is handled, by setSearchState; other ids return false.
     */
    @Override
    public final boolean v(int variableId, Object value) {
        if (61 == variableId) {
            setSearchState((SearchHomeViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the model before setting bit 8, which is part of every model mask in e(). The next
     * pass therefore rereads the icon, keyword and clear-button fields and rebinds the watchers.
     */
    @Override
    public final void setSearchState(SearchHomeViewModel value) {
        this.searchState = value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        this.d(61);
        this.p();
    }

    public static final class AfterTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

        public SearchHomeViewModel viewModel;

        @Override
        public final void afterTextChanged(Editable editable) {
            // getClass() only dereferences viewModel, so a null model throws NullPointerException.
            // The editable itself goes to the static removeUnderlines on
            // SearchHomeViewModel.Companion.
            this.viewModel.getClass();
            SearchHomeViewModel.Companion.removeUnderlines(editable);
        }
    }

    public static final class QueryTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {

        public SearchHomeViewModel viewModel;

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            // Forwards only the new text, dropping start, before and count. viewModel must already
            // be set, which e() does before attaching this watcher.
            this.viewModel.onTextChanged(text);
        }
    }
}
