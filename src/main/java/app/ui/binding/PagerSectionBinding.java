/*
 * Binds a section made of a root layout, a tab bar, a title and a ViewPager2 to four
 * ObservableFields of a map view model: a hotspot list, a current-location flag, a zoom level and
 * a marker flag. Setting the model through v() or setPageState marks bit 0x10. A change in one of
 * the four fields is routed through n() by slot 0 to 3 and marks one of the bits 0x1 to 0x8. k()
 * marks the first-pass bit 0x20. e() takes the bits and, field by field, re-reads only what they
 * cover and updates only the views that depend on it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.ui.callback.WebViewToolbarViewModel;
import app.binding.ViewBindingAdaptersKt;
import app.adapter.ViewBindingsKt;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MapViewModel;

public final class PagerSectionBinding extends PagerListBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 hotspot list, 0x2 current-location flag, 0x4 zoom level, 0x8 marker flag, 0x10
     * model replaced, 0x20 first pass. Each field's mask is its own bit plus 0x30, so a new model
     * or the first pass refreshes every view.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback6;

    public PagerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Layout of the mapped array: index 0 is the root ConstraintLayout, 1 the pager, 2 the tab
     * bar, and 3 the title text.
     */
    private PagerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager2) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.tabBar.setTag(null);
        this.titleText.setTag(null);
        this.pager.setTag(null);
        u(root);
        // Only one click source exists, so onClick ignores sourceId.
        this.mCallback6 = new ClickListener(this, 1);
        k();
    }

    /**
     * Clicks on the tab bar go to the current state's onViewClicked. With no state set, the click
     * is dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebViewToolbarViewModel pageState = this.pageState;
        if (pageState != null) {
            pageState.onViewClicked(callbackArg_0);
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // take and clear the pending dirty flags
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MapViewModel pageState = this.pageState;
        boolean pageStateIsMarkerVisibleValue = false;
        ArrayList pageStateHotspotListValue;
        boolean pageStateIsCurrentLocationVisibleValue;
        int pageStateZoomLevelValue;

        // 0x3f is every bit, so this outer check fails only when nothing is pending. The else
        // branch gives the three values defaults so each is definitely assigned, and with no bits
        // pending none of the view steps below runs.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.databinding.ObservableField pageStateHotspotList;
                if (pageState != null) {
                    // read pageState.hotspotList
                    pageStateHotspotList = pageState.getHotspotList();
                } else {
                    pageStateHotspotList = null;
                }
                // The slots 0 to 3 passed to x here and below match the cases in n(), so a change
                // in each field reaches its own onChange method and bit.
                x(0, pageStateHotspotList);

                if (pageStateHotspotList != null) {
                    // A null model or field leaves the list null, and that null is passed to
                    // setItems.
                    pageStateHotspotListValue = (ArrayList) pageStateHotspotList.get();
                } else {
                    pageStateHotspotListValue = null;
                }
            } else {
                pageStateHotspotListValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.databinding.ObservableField pageStateIsCurrentLocationVisible;
                if (pageState != null) {
                    // read pageState.isCurrentLocationVisible
                    pageStateIsCurrentLocationVisible = pageState.isCurrentLocationVisible();
                } else {
                    pageStateIsCurrentLocationVisible = null;
                }
                x(1, pageStateIsCurrentLocationVisible);

                // safeUnbox turns a null field or value into false here and into 0 for the zoom
                // level.
                pageStateIsCurrentLocationVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(pageStateIsCurrentLocationVisible != null ? (Boolean) pageStateIsCurrentLocationVisible.get() : null);
            } else {
                pageStateIsCurrentLocationVisibleValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.databinding.ObservableField pageStateZoomLevel;
                if (pageState != null) {
                    // read pageState.zoomLevel
                    pageStateZoomLevel = pageState.getZoomLevel();
                } else {
                    pageStateZoomLevel = null;
                }
                x(2, pageStateZoomLevel);

                pageStateZoomLevelValue = androidx.databinding.ViewDataBinding.safeUnbox(pageStateZoomLevel != null ? (Integer) pageStateZoomLevel.get() : null);
            } else {
                pageStateZoomLevelValue = 0;
            }
            // Example: after the marker field changes, dirtyFlags is 0x8. It passes 0x3f and 0x38
            // only, so just the marker value is read and only rootLayout's visibility is set.
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.databinding.ObservableField pageStateIsMarkerVisible;
                if (pageState != null) {
                    // read pageState.isMarkerVisible
                    pageStateIsMarkerVisible = pageState.isMarkerVisible();
                } else {
                    pageStateIsMarkerVisible = null;
                }
                x(3, pageStateIsMarkerVisible);

                pageStateIsMarkerVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(pageStateIsMarkerVisible != null ? (Boolean) pageStateIsMarkerVisible.get() : null);
            }
        } else {
            pageStateIsCurrentLocationVisibleValue = false;
            pageStateZoomLevelValue = 0;
            pageStateHotspotListValue = null;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.rootLayout, pageStateIsMarkerVisibleValue);
        }
        // The tab bar's listener is set only on the first pass, because the callback object is
        // final.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.tabBar.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The same zoom value goes to both the tab bar and the title through bindRecruitCount.
            ViewBindingsKt.bindRecruitCount(pageStateZoomLevelValue, this.tabBar);
            ViewBindingsKt.bindRecruitCount(pageStateZoomLevelValue, this.titleText);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // Three separate steps touch tabBar under different masks: the listener (0x20), the
            // zoom count (0x34), and this visible-or-invisible state (0x32).
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.tabBar, pageStateIsCurrentLocationVisibleValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdaptersKt.setItems(this.pager, pageStateHotspotListValue);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets pending work to the first-pass bit alone. Since 0x20 is inside every mask in e(), the
     * next pass binds all views and the listener.
     */
    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        p();
    }

    /**
     * Dispatches by the slot a field was given to x under in e(). Unknown slots return false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangePageStateHotspotList((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangePageStateIsCurrentLocationVisible((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangePageStateZoomLevel((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangePageStateIsMarkerVisible((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each of the four field handlers marks its field's bit only for field id 0 and returns false
     * otherwise.
     */
    private boolean onChangePageStateHotspotList(androidx.databinding.ObservableField PageStateHotspotList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageStateIsCurrentLocationVisible(androidx.databinding.ObservableField PageStateIsCurrentLocationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageStateZoomLevel(androidx.databinding.ObservableField PageStateZoomLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageStateIsMarkerVisible(androidx.databinding.ObservableField PageStateIsMarkerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setPageState((MapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new model replaces the old one before its bit is set, so the pass that follows reads all
     * four fields from the new model and passes them to x again.
     */
    @Override
    public final void setPageState(MapViewModel PageState) {
        this.pageState = PageState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        d(61);
        p();
    }
}
