/*
 * Binds an alarm group's name into a text view and sets the root layout's top padding from an
 * integer state, redoing only what the dirty bits ask for. setVariable and the private setters
 * store a value, set a dirty bit and request a rebind. onFieldChange sets bits when the registered
 * group reports a change. executeBindings takes and clears the bits under the instance lock and
 * then updates the views. Bit 0x1 marks a new group, 0x2 the state, 0x4 a change to group field
 * 41, and 0x8 a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.model.AlarmGroup;
import androidx.databinding.DataBindingComponent;
import com.tellania.app.R;
import app.translate.TranslatedTextViews;

public final class SettingDimenBinding extends ConstraintStateBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView nameText;

    public SettingDimenBinding(final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings is asked for two views: index 0 is the root ConstraintLayout and index 1 is
        // the name text view, both picked up by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SettingDimenBinding(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 lies in both masks that executeBindings tests (0xa
            // and 0xd), so this one bit redoes both the padding and the text.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 46 goes to the state and id 1 to the view model; any other id returns false,
        // so the caller can tell it was not handled.
        if (46 == variableId) {
            setState((Integer) variable);
        } else if (1 == variableId) {
            setViewModel((AlarmGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setState(final Integer State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    private void setViewModel(final AlarmGroup ViewModel) {
        // Registers the group in local field slot 0, which is the slot onFieldChange dispatches to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AlarmGroup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final AlarmGroup ViewModel, final int fieldId) {
        // Field 0 means the whole group changed and sets the same bit as a new group, while field
        // 41 sets bit 0x4. Both bits fall in mask 0xd, so the name is read again; any other field
        // id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String viewModelName = null;
        float paddingTop;
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int state = this.state;
        final AlarmGroup viewModel = this.viewModel;
        if ((0xaL & dirtyFlags) != 0) {


            // Any non-zero state picks the 40 dimension and zero picks the 20 one; for example,
            // state 3 gives setting_dimen_top_40.
            final boolean stateGetBooleanTrue = state != 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if (stateGetBooleanTrue) {

                    dirtyFlags |= 0x20L;
                } else {

                    dirtyFlags |= 0x10L;
                }
            }


            // read stateGetBooleanTrue ? @dimen/setting_dimen_top_40 : @dimen/setting_dimen_top_20
            paddingTop = stateGetBooleanTrue ?
                    this.rootLayout.getResources().getDimension(R.dimen.setting_dimen_top_40) :
                    this.rootLayout.getResources().getDimension(R.dimen.setting_dimen_top_20);
        } else {
            paddingTop = 0;
        }
        // Mask 0xd covers bits 0x1, 0x4 and 0x8, so a new group, a change to its field 41, or a
        // full invalidation re-reads the name; a null group yields a null name.
        if ((dirtyFlags & 0xdL) != 0) {


            // read vm.getName()
            viewModelName = (viewModel != null) ?
                    viewModel.getName() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // round to whole pixels; a non-zero size never rounds down to zero
            int paddingTopPx = (int) (0.5F + paddingTop);
            // Example: 0.3F gives (int) 0.8 = 0, which becomes 1; -0.3F gives (int) 0.2 = 0, which
            // becomes -1; 20.4F gives 20 and stays as it is.
            if (paddingTopPx == 0 && paddingTop != 0.0F) {
                paddingTopPx = paddingTop > 0.0F ? 1 : -1;
            }
            this.rootLayout.setPadding(this.rootLayout.getPaddingLeft(), paddingTopPx, this.rootLayout.getPaddingRight(), this.rootLayout.getPaddingBottom());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TranslatedTextViews.setTranslatedAppCompatText(this.nameText, viewModelName);
        }
    }

}
