/*
 * Shows an AreaInfo on a two-line header. The resume total count string goes to titleView, and the
 * area name is formatted into the map_people_public_n string for subtitleView. setViewModel marks
 * bit 1 and k() sets bit 2. e() redraws both texts whenever either bit is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;

import quaremex.AreaInfo;

public final class PeopleMapBinding extends HeaderBinding3 {
    /**
     * No initializer is given, so the flags start at 0, and the constructor does not call k().
     * Nothing is drawn until setViewModel or k() sets a bit.
     */
    public long mDirtyFlags;

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AreaInfo viewModel = this.mViewModel;
        java.lang.String stringValueOfViewModelLabel = null;
        java.lang.String stringValueOfViewModelAreaName = null;
        java.lang.String peoplePublicText = null;
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                stringValueOfViewModelLabel = viewModel.getResumeTotalCountStr();
                stringValueOfViewModelAreaName = viewModel.getAreaName();
            }
            // This step also runs for a null model, passing a null area name as the format
            // argument.
            peoplePublicText = this.subtitleView.getResources().getString(R.string.map_people_public_n, stringValueOfViewModelAreaName);
        }

        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringValueOfViewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, peoplePublicText);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((AreaInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No fields are observed here. setViewModel does not register the AreaInfo, so changes
        // inside it show only after another setViewModel or k() call.
        return false;
    }

    @Override
    public final void setViewModel(AreaInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        d(3);
        p();
    }

    public PeopleMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }
}
