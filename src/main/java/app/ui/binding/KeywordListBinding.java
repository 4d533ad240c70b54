/*
 * Binds a list row with an image and a RecyclerView to a MapViewModel's observable cluster list
 * and map padding. n() sets bit 1 when the cluster list field changes and bit 2 when the padding
 * field changes. setViewModel sets bit 4, and k() sets bit 8. e() refreshes the list for any of
 * bits 1, 4 or 8 (mask 0xd), and the image's visibility and click state for any of bits 2, 4 or 8
 * (mask 0xe). A click on the image goes to the view model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.MapViewModel;
import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import com.tellania.app.custom_view.ScrollDisabledRecyclerView;

import java.util.ArrayList;

public final class KeywordListBinding extends BaseImageListBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener callback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The keyword layout at slot 3 and the bottom line at slot 4 are found by id.
        sparseIntArray.put(R.id.cl_keyword, 3);
        sViewsWithIds.put(R.id.viewBottomLine, 4);
    }

    public KeywordListBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private KeywordListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the RecyclerView, slot 2 the image, and slots 3 and 4
        // the views mapped by id above.
        super(component, root, (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[2], (ScrollDisabledRecyclerView) bindings[1], (View) bindings[4]);
        // -1 marks every bit, but k() below replaces it with exactly 8.
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        u(root);
        this.callback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The view model is read at click time, and with no view model the click is dropped.
        WebViewToolbarViewModel uiState = this.mViewModel;
        if (uiState != null) {
            uiState.onViewClicked(view);
        }
    }

    @Override
    public final void e() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapViewModel uiState = this.mViewModel;
        ArrayList items = null;
        int imageVisibility = 0;
        boolean imageClickable;
        // 0xf covers all four bits, so nothing is read unless some input changed.
        if ((0xfL & dirtyFlag) != 0L) {
            if ((dirtyFlag & 0xdL) != 0L) {
                androidx.databinding.ObservableField clusterList;
                if (uiState != null) {
                    clusterList = uiState.getClusterList();
                } else {
                    clusterList = null;
                }
                // Index 0 here matches localFieldId 0 in n(), where a change to this field sets
                // bit 1.
                x(0, clusterList);
                if (clusterList != null) {
                    // A null view model or field leaves items null, and that null is still passed
                    // to setItems below.
                    items = (ArrayList) clusterList.get();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            long paddingDirty = dirtyFlag & 0xeL;
            if (paddingDirty != 0L) {
                androidx.databinding.ObservableField mapPadding;
                if (uiState != null) {
                    mapPadding = uiState.getMapPadding();
                } else {
                    mapPadding = null;
                }
                imageClickable = true;
                // Index 1 here matches localFieldId 1 in n(), where a change to this field sets
                // bit 2.
                x(1, mapPadding);
                // the image is shown and clickable only for a value above one
                if (androidx.databinding.ViewDataBinding.safeUnbox(mapPadding != null ? (Integer) mapPadding.get() : null) <= 1) {
                    imageClickable = false;
                }
                if (paddingDirty != 0L) {
                    dirtyFlag |= imageClickable ? 160L : 80L;
                }
                // For example, a padding of 2 unboxes to 2, so the image stays clickable with
                // visibility 0 (VISIBLE). A padding of 1, or a null field or value (which unboxes
                // to 0), leaves the image INVISIBLE and not clickable.
                if (!imageClickable) {
                    imageVisibility = View.INVISIBLE;
                }
            } else {
                imageClickable = false;
            }
        } else {
            imageClickable = false;
        }
        // setOnClick always attaches the listener and sets clickability to imageClickable, so the
        // listener stays on the image even while it is not clickable.
        if ((dirtyFlag & 0xeL) != 0L) {
            this.image.setVisibility(imageVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.image, this.callback, imageClickable);
        }
        if ((dirtyFlag & 0xdL) != 0L) {
            ViewBindingAdaptersKt.setItems(this.recyclerView, items);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 8 is in both masks 0xd and 0xe, so the first e() after k() binds the list and
            // the image together.
            this.dirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks the row dirty; any other field id on either observed field returns
        // false.
        if (localFieldId == 0) {
            l5.ObservableFieldAdapter clusterField = (l5.ObservableFieldAdapter) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            l5.ObservableFieldAdapter paddingField = (l5.ObservableFieldAdapter) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (61 != variableId) {
            return false;
        }
        setViewModel((MapViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(MapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new view model causes both the list and the padding to
            // be read again.
            this.dirtyFlags |= 4L;
        }
        d(61);
        p();
    }
}
