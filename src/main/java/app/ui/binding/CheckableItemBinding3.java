/*
 * Binds a SelectableItem to a checkbox row. The checkbox shows the item's full name and checked
 * state, and a tap on the surrounding frame reports the item's code and selection to a
 * UserRecommendAdapter listener. Setting a variable through v(), or a change reported to n(),
 * raises bits in dirtyFlags. e() later consumes those bits and updates only the affected views.
 * Bit 0x1 marks the presenter, 0x2 the listener, 0x4 the code-selection field and 0x8 the one-time
 * listener wiring.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.keyword.ui.UserRecommendAdapter;
import app.ui.listener.ClickListener;

public final class CheckableItemBinding3 extends CheckBoxItemBinding2 implements ClickListener.ClickHandler {

    @NonNull
    public final FrameLayout containerLayout;
    // listeners
    public final ClickListener mCallback3;

    /**
     * Starts at -1 so every bit counts as pending, until the constructor's k() call replaces it
     * with 0x8.
     */
    public long dirtyFlags = -1L;

    public CheckableItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is a ConstraintLayout, 1 the checkbox and 2 the frame
        // that gets the click callback.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckableItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1]);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (FrameLayout) bindings[2];
        this.containerLayout.setTag(null);
        u(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // Must run after mCallback3 exists, because the 0x8 bit it sets makes e() attach that
        // callback to the frame.
        k();
    }
    @Override
    public final void k() {
        // Assignment, not OR, so earlier bits are dropped. 0x8 still overlaps both the 0xd and 0x9
        // masks in e(), so it forces the checked state, the text and the listener to be rebound.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each field is read once into a local. A null listener or a null presenter makes the tap
        // do nothing.
        UserRecommendAdapter.OnRecommendClickListener listener = this.listener;
        SelectableItem presenter = this.presenter;
        boolean listenerJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        presenterJavaLangObjectNull = (presenter) != (null);
        if (listenerJavaLangObjectNull) {



            if (presenterJavaLangObjectNull) {

                String presenterGetCode = presenter.getCode();

                // Selection is read at click time, so the listener gets the current flag rather
                // than the last bound one.
                boolean presenterIsCodeSelected = presenter.isCodeSelected();

                listener.onRecommendClick(presenterGetCode, callbackArg_0, presenterIsCodeSelected);
            }
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 sets bit 0x2, which no mask in e() includes, so a new listener redraws nothing and
        // only changes what onClick calls.
        if (11 == variableId) {
            this.listener = (UserRecommendAdapter.OnRecommendClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(11);
            p();
        }
        else if (13 == variableId) {
            SelectableItem Presenter = (SelectableItem) variable;
            // Passes local id 0, the same id n() matches, together with the new presenter.
            x(0, Presenter);
            this.presenter = Presenter;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            d(13);
            p();
        }
        else {
            // Unknown ids return false, so the caller learns the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // fieldId 0 sets 0x1, so the name and the checked state are both rebuilt. Field 48 sets
        // only 0x4, which passes the 0xd mask but not 0x9, so only the checked state is refreshed.
        // Any other notification returns false.
        if (localFieldId == 0) {
            // presenter
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // presenter's code selection
            if (fieldId == 48) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means changes arriving during this
            // pass raise fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean presenterIsCodeSelected = false;
        SelectableItem presenter = this.presenter;
        String presenterGetNameFull = null;

        // Example: flags 0x4 pass this 0xd test but fail the 0x9 test below, so only
        // isCodeSelected() is read and the text is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    if (presenter != null) {
                        // read presenter.getNameFull()
                        presenterGetNameFull = presenter.getNameFull();
                    }
            }

                if (presenter != null) {
                    // read presenter.isCodeSelected()
                    presenterIsCodeSelected = presenter.isCodeSelected();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null presenter the checkbox is unchecked, because presenterIsCodeSelected
            // keeps its false default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, presenterIsCodeSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same checkbox carries the label, and a null presenter sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, presenterGetNameFull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerLayout.setOnClickListener(mCallback3);
        }
    }
}
