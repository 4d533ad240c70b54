/*
 * Shows or hides a tooltip layout from a MapViewModel's isHotspotTooltipShown flag and routes taps
 * on it. A tap on the layout goes to onViewClicked, and a tap on the button calls
 * dismissHotspotTooltip. setPresenter() sets bit 0x2, a change of the observable flag reported to
 * n() sets 0x1, and k() sets 0x4 for the one-time listener wiring. e() consumes these bits and
 * recomputes visibility when any of them is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MapViewModel;

import com.tellania.app.R;

public final class TipBinding2 extends ImageButtonBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 2 is the last of the three slots requested from mapBindings, and iv_tip is found
        // by id rather than by tag.
        sViewsWithIds.put(R.id.iv_tip, 2);
    }
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public long dirtyFlags = -1L;

    public TipBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageButton) bindings[1]);
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        u(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Must follow both callbacks, because the 0x4 bit it sets makes e() attach them.
        k();
    }
    @Override
    public final void k() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so this also forces the visibility to be recomputed
                // on the first pass.
                dirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x4, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1 : {
                WebViewToolbarViewModel item = this.presenter;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2 : {
                MapViewModel presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Button taps call dismissHotspotTooltip on the model, and with no presenter
                    // the tap is dropped.
                    presenter.dismissHotspotTooltip();
                }
                break;
            }
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted, and it goes through setPresenter.
        if (61 == variableId) {
            setPresenter((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(MapViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 is within the 0x7 mask, so a new presenter makes e() look up its flag again and
            // pass it with index 0.
            dirtyFlags |= 0x2L;
        }
        d(61);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 on local field 0 is handled, setting 0x1. Other notifications return
        // false.
        if (localFieldId == 0) {
            // presenter.isHotspotTooltipShown
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock leaves later changes for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapViewModel presenter = this.presenter;
        androidx.databinding.ObservableField<Boolean> presenterIsHotspotTooltipShown = null;
        Boolean presenterIsHotspotTooltipShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterIsHotspotTooltipShownGet = false;

            // Any of 0x1, 0x2 or 0x4 reaches this block. Example: the first pass after k() has
            // flags 0x4, which also wires the listeners below.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (presenter != null) {
                        // read presenter.isHotspotTooltipShown
                        presenterIsHotspotTooltipShown = presenter.isHotspotTooltipShown();
                    }
                    // Called even when the field and the presenter are null, using index 0, which
                    // n() matches.
                    x(0, presenterIsHotspotTooltipShown);


                    if (presenterIsHotspotTooltipShown != null) {
                        // read presenter.isHotspotTooltipShown's value
                        presenterIsHotspotTooltipShownGet = presenterIsHotspotTooltipShown.get();
                    }


                    // A null presenter, field or value becomes false, so setVisibleFlag receives
                    // false.
                    androidxDatabindingViewDataBindingSafeUnboxPresenterIsHotspotTooltipShownGet = androidx.databinding.ViewDataBinding.safeUnbox(presenterIsHotspotTooltipShownGet);
            }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a pass carrying 0x4 attaches these, so a presenter change leaves the existing
            // callbacks in place.
            this.rootLayout.setOnClickListener(mCallback1);
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdaptersKt.setVisibleFlag(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxPresenterIsHotspotTooltipShownGet);
        }
    }
}
