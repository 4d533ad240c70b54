/*
 * Shows the name of an AlarmGroup in a single title view through TranslatedTextViews. The model's
 * change notices reach n(), which sets one dirtyFlags bit per field id, and v() stores a new model
 * and sets 0x1. e() takes and clears the flags under the lock. If any bit is set, it writes the
 * model's name, or null when there is no model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.model.AlarmGroup;
import app.translate.TranslatedTextViews;
import androidx.databinding.DataBindingComponent;

public final class TextLabelBinding extends ConstraintBaseBinding {
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Bits: 0x1 model replaced or changed as a whole, 0x2 model field 41 changed, 0x4 full refresh
     * from k(). It is all ones until the constructor's k() call.
     */
    public long dirtyFlags = -1L;

    public TextLabelBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
            this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
            }

    private TextLabelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
            // mapBindings returns a 2-slot array: slot 0 is the root ConstraintLayout and slot 1
            // the title view.
            super(dataBindingComponent, view, (ConstraintLayout) bindings[0]);
            this.rootLayout.setTag(null);
            this.titleView = (AppCompatTextView) bindings[1];
            this.titleView.setTag(null);
            u(view);
            k();
            }


    @Override
    public final void e() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String name = null;
        AlarmGroup model = detailModel;
        // 7 covers all three bits, so any notice rewrites the whole title. For example, a field-41
        // change sets 0x2; 2 & 7 is non-zero, so the name is read again.
        long dirty = dirtyFlags & 7L;
        if (dirty != 0L && model != null) {
            name = model.getName();
        }
        if (dirty != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(titleView, name);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
            synchronized (this) {
            dirtyFlags = 4;
        }
            p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
            switch (localFieldId) {
            case 0 :
            return onChangeDetailModel(fieldId, (AlarmGroup) object);
        }
        return false;
    }

    private boolean onChangeDetailModel(int fieldId, AlarmGroup group) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 41: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int fieldId, Object object) {
        boolean variableSet = true;
        if (1 == fieldId) {
            x(0, (AlarmGroup) object);
            detailModel = (AlarmGroup) object;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            d(1);
                    p();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
