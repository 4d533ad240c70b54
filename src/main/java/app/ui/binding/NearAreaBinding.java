/*
 * Binds a near-area card to a MapViewModel's selected-hotspot LiveData. Whenever a dirty bit is
 * set, e() reads the current value and passes it to bindNearArea for both the CardView and the
 * MaterialCardView. Bit 1 comes from n() when the LiveData changes, bit 2 from setItem and bit 4
 * from k(). The click listener on the MaterialCardView is installed only for bit 4, and clicks go
 * to the view model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.adapter.ViewBindingsKt;
import app.tellania.albamonz.MapViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import com.google.android.material.card.MaterialCardView;

import quaremex.HasNearAreaData;

public final class NearAreaBinding extends AbstractCardBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener callback;
    public long dirtyFlags;
    @NonNull
    public final FrameLayout nearAreaContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image and the two texts are found by id at slots 3 to 5.
        sparseIntArray.put(R.id.angleNearAreaImage, 3);
        sViewsWithIds.put(R.id.txtNearArea1, 4);
        sViewsWithIds.put(R.id.txtNearArea2, 5);
    }

    public NearAreaBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private NearAreaBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 the MaterialCardView and slot 2 the CardView.
        super(component, root, (CardView) bindings[2], (AppCompatImageView) bindings[3], (MaterialCardView) bindings[1]);
        AppCompatTextView nearAreaText1 = (AppCompatTextView) bindings[4];
        AppCompatTextView nearAreaText2 = (AppCompatTextView) bindings[5];
        // -1 marks every bit, but k() below replaces it with exactly 4.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.materialCard.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.nearAreaContainer = frameLayout;
        frameLayout.setTag(null);
        u(root);
        // Created before k() so the listener exists when bit 4, set by k(), is first handled in
        // e().
        this.callback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The view model is read at click time, and with no view model the click is dropped.
        WebViewToolbarViewModel uiState = this.mItem;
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
        MapViewModel uiState = this.mItem;
        // Mask 7 covers all three bits, so any input change, including a new view model, rebinds
        // both cards.
        long hotspotDirty = 7L & dirtyFlag;
        HasNearAreaData nearArea = null;
        if (hotspotDirty != 0L) {
            androidx.lifecycle.MutableLiveData<HasNearAreaData> selectedHotspot;
            if (uiState != null) {
                selectedHotspot = uiState.getSelectedHotspot();
            } else {
                selectedHotspot = null;
            }
            // Index 0 here matches localFieldId 0 in n(), which sets bit 1 when this LiveData
            // reports a change.
            w(0, selectedHotspot);
            if (selectedHotspot != null) {
                // A null view model, LiveData or value leaves nearArea null, and both cards still
                // receive that null.
                nearArea = selectedHotspot.getValue();
            }
        }
        if (hotspotDirty != 0L) {
            ViewBindingsKt.bindNearArea(this.cardView, nearArea);
            ViewBindingsKt.bindNearArea(this.materialCard, nearArea);
        }
        // Only the bit from k() attaches the listener. A new view model needs no new listener,
        // because onClick reads mItem at click time.
        if ((dirtyFlag & 4L) != 0L) {
            this.materialCard.setOnClickListener(this.callback);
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
            this.dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with fieldId 0 sets bit 1; anything else returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData hotspotData = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted. The value is cast to MapViewModel, so a value of
        // another type fails the cast.
        if (61 != variableId) {
            return false;
        }
        setItem((MapViewModel) variable);
        return true;
    }

    @Override
    public final void setItem(MapViewModel NearAreaViewModel) {
        this.mItem = NearAreaViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        d(61);
        p();
    }
}
