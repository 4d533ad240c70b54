/*
 * Maps two slots and gives the base constructor the ad layout as its only view, with null for
 * every other view parameter. The dirty bits follow the pattern of the other single-variable
 * bindings here: k sets 0x2, setViewModel adds 0x1, i tests for any, and e clears them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout;

import app.code.viewmodel.SearchHomeViewModel;

/**
 * Concrete binding of view_keyword_guide_type_b, the keyword guide included in the type B keyword
 * search. Its views are the guide's lists and areas that AdBoardBinding looks up by id, and the ad
 * layout (slot 1); the recent/favourite views of AdBoardBinding are not in this layout and stay
 * null. It holds the screen's SearchHomeViewModel (variable 61). Dirty bits: 0x1 view model
 * replaced, 0x2 full rebind.
 */
public final class KeywordGuideBindingImpl extends AdBoardBinding {

    /**
     * -1 at first, so i reports pending work until the constructor's k sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public KeywordGuideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root, index 1 the ad layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private KeywordGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls fill the base constructor's other view parameters in order, so reading one of
        // those fields on this binding gives null.
        super(bindingComponent, root, (AdFitBizBoardAdTemplateLayout) bindings[1],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        ((View) bindings[0]).setTag(null);
        this.adView.setTag(null);
        u(root);
        k();
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (61 == variableId) {
            // A value that is not a SearchHomeViewModel makes the cast throw ClassCastException
            // rather than return false.
            setViewModel((SearchHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(61);
        p();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
