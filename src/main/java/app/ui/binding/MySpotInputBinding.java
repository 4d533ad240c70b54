/*
 * Binds a name-entry bar to a MySpotViewModel: the EditText shows and writes back the view model's
 * defaultName, a text watcher sends each edit to validateName, and validState drives the
 * visibility of the tvInputClose view. Observable field changes arrive in n(), which only sets
 * bits in mDirtyFlags. e() later takes all pending bits and updates just the views those bits
 * affect. Clicks on the submit container, the title and the close view reach onClick through three
 * ClickListener callbacks, which read the current view model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MySpotViewModel;
import app.translate.TranslatedTextViews;

public final class MySpotInputBinding extends SearchBarBinding2 implements ClickListener.ClickHandler {

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMySpotTitle, 6);
        sViewsWithIds.put(R.id.viewMidLine, 7);
        sViewsWithIds.put(R.id.tvInputClose, 8);
        sViewsWithIds.put(R.id.tvSaveMySpot, 9);
    }

    /**
     * Set textChangeListener to text obj.
     */
    public MySpotInputBinding.SpotTextWatcher textWatcher;
    /**
     * Two Way DataBinding to get and set text.
     */
    public final androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies the EditText's current text into defaultName, the reverse of the setText
                // in e(); the value is dropped when there is no view model or no defaultName
                // field.
                String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MySpotInputBinding.this.searchInput);
                MySpotViewModel viewModel = MySpotInputBinding.this.viewModel;
                if (viewModel != null) {
                    l5.ObservableFieldAdapter<String> obField = viewModel.getDefaultName();
                    if (obField != null) {
                        obField.set(value);
                    }
                }
            }
        }
        ;
    /**
     * Bits: 0x1 validState changed, 0x2 defaultName changed, 0x4 view model replaced, 0x8 initial
     * pass. The -1 start value is overwritten by k() in the constructor.
     */
    public long mDirtyFlags = -1L;
    // tvMySpotTitle (slot 6) and tvInputClose (slot 8): clicked, but not among the base's views.
    public final View mboundView6;
    public final View mboundView8;
    public final ClickListener callback2;
    public final ClickListener callback3;
    public final ClickListener callback1;

    public MySpotInputBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MySpotInputBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 to 5 and 7 go to the base class; slot 7 is the viewMidLine view, which the base
        // receives though nothing is bound to it.
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[7]
            );
        this.mboundView6 = (View) bindings[6];
        this.mboundView8 = (View) bindings[8];
        this.searchInput.setTag(null);
        this.submitContainer.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView8.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        u(root);
        // listeners
        this.callback2 = new ClickListener(this, 2);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        // k() comes after the callbacks are built, since the initial-pass bit it sets is what
        // makes e() attach them.
        k();
    }
    @Override
    public final void k() {
        synchronized(this) {
                // Replaces all pending bits with 0x8 alone; every mask tested in e() includes 0x8,
                // so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // 61 is the only variable id taken; the new view model sets 0x4, which makes e() reread
        // both fields and re-point the text watcher.
        if (61 == variableId) {
            this.viewModel = (MySpotViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            d(61);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Slot 0 is validState and 1 is defaultName, the same slot numbers e() uses when reading
        // them; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidState((l5.ObservableFieldAdapter) object, fieldId);
            case 1 :
                return onChangeViewModelDefaultName((l5.ObservableFieldAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidState(l5.ObservableFieldAdapter ViewModelValidState, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and leaves the
        // flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean onChangeViewModelDefaultName(l5.ObservableFieldAdapter ViewModelDefaultName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
            return true;
    }
    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValidStateGet = false;
        l5.ObservableFieldAdapter viewModelValidState = null;
        String viewModelDefaultNameGet = null;
        l5.ObservableFieldAdapter viewModelDefaultName = null;
        MySpotViewModel viewModel = this.viewModel;
        MySpotInputBinding.SpotTextWatcher viewModelTextWatcher = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // The watcher is prepared only on a view model change or the initial pass and only
                // when a view model exists; otherwise the local stays null, and setTextWatcher
                // below installs no text-changed callback.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                        // one watcher is reused and pointed at the current view model
                        viewModelTextWatcher = textWatcher;
                        if (viewModelTextWatcher == null) {
                            viewModelTextWatcher = new SpotTextWatcher();
                            textWatcher = viewModelTextWatcher;
                        }
                        viewModelTextWatcher.value = viewModel;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.validState
                            viewModelValidState = viewModel.getValidState();
                        }
                        x(0, viewModelValidState);

                        // safeUnbox turns a missing field or a null value into false, so the close
                        // view's flag is false until validState holds true.
                        viewModelValidStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidState != null ? (Boolean) viewModelValidState.a0 : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.defaultName
                            viewModelDefaultName = viewModel.getDefaultName();
                        }
                        x(1, viewModelDefaultName);

                        if (viewModelDefaultName != null) {
                            viewModelDefaultNameGet = (String) viewModelDefaultName.a0;
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelDefaultNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // textAttrChanged is passed on every such call, so edits keep flowing back into
            // defaultName even when no watcher is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, viewModelTextWatcher, null, textAttrChanged);
        }
        // Click listeners and the translated hint are set only on the initial pass; the hint
        // string is fetched from resources at bind time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitContainer.setOnClickListener(callback2);
            this.mboundView6.setOnClickListener(callback3);
            this.mboundView8.setOnClickListener(callback1);
            TextView titleView = this.hintText;
            TranslatedTextViews.setTranslatedText(titleView, titleView.getResources().getString(R.string.my_spot));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example flags 0x1 with validState true pass true to setVisibleFlag for the close
            // view, while text and watcher stay untouched because 0x1 lies outside 0xe and 0xc.
            ViewBindingAdaptersKt.setVisibleFlag(this.mboundView8, viewModelValidStateGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        MySpotViewModel viewModel = this.viewModel;

        // Source 1 is the close view, 3 the title and 2 the submit container; 3 and 2 both call
        // onViewClicked, and only the view passed in differs between them.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // clear the entered name
                    viewModel.getDefaultName().set("");
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    public static final class SpotTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        public MySpotViewModel value;
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is assigned in e() before this watcher is installed, so each edit is checked
            // against the view model current at the last bind.
            value.validateName(s);
        }
    }
}
