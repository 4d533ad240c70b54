/*
 * Fills three text views from an AreaInfo: the area name as given, and two counts formatted into
 * string resources. bindModel, or id 3 through v(), sets bit 0x1, and k() sets 0x2. e() takes and
 * clears the flags and rewrites all three texts when either bit is present, since both fall in
 * mask 0x3. No observed fields are handled, so later changes inside the same AreaInfo appear only
 * after it is bound again or k() runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;

import quaremex.AreaInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MapPeopleInfoBinding extends TextViewsBinding {

    /**
     * Has no initializer, so it starts at 0 and i() reports no pending work until k() or bindModel
     * sets a bit.
     */
    public long mDirtyFlags;

    public MapPeopleInfoBinding(DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, firstText, secondText, thirdText);
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, and e() treats that bit like a new model,
     * rewriting every text.
     */
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            bindModel((AreaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model even when it is null; a null model passes null for the name and formats the
     * two resource strings with null arguments.
     */
    @Override
    public final void bindModel(AreaInfo viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(3);
        p();
    }

    /**
     * The switch has no cases, so every change callback reports false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaInfo viewModel = this.viewModel;
        String secondTextStringGetResources = null;
        String thirdTextStringGetResources = null;
        String viewModelAreaName = null;
        String viewModelLabel = null;
        String viewModelDescription = null;

        // Example: after bindModel, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the getters
        // run and both strings are formatted once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.areaName
                    viewModelAreaName = viewModel.getAreaName();
                    // read viewModel.label
                    viewModelLabel = viewModel.getResumeOpenCountStr();
                    // read viewModel.description
                    viewModelDescription = viewModel.getResumeTotalCountStr();
                }

                // secondText formats getResumeOpenCountStr into map_people_public and thirdText
                // formats getResumeTotalCountStr into map_people_all, each using its own view's
                // Resources.
                secondTextStringGetResources = secondText.getResources().getString(R.string.map_people_public, viewModelLabel);
                thirdTextStringGetResources = thirdText.getResources().getString(R.string.map_people_all, viewModelDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelAreaName);
            TextViewBindingAdapter.setText(this.secondText, secondTextStringGetResources);
            TextViewBindingAdapter.setText(this.thirdText, thirdTextStringGetResources);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
