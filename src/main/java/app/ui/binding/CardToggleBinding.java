/*
 * Binds one MaterialCardView to a map view model's busy LiveData and to a click handler. The
 * constructor maps the single root view, creates the click callback and calls k(), which leaves
 * bit 0x4 pending. Pending bits come from three places: setCardState or v() with id 61 set 0x2, a
 * busy LiveData change routed through n() sets 0x1, and k() sets 0x4. e() takes and clears the
 * bits and uses them to decide which view updates run.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.ui.callback.WebViewToolbarViewModel;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MapViewModel;

public final class CardToggleBinding extends CardBinding implements ClickListener.ClickHandler {

    /**
     * Bit set of pending updates, read and cleared under this object's lock: 0x1 busy LiveData
     * changed, 0x2 card state replaced, 0x4 first pass. The -1 start value is overwritten by k()
     * in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback5;

    public CardToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one bound view, and index 0 of its result is the root card
        // itself, which becomes cardView.
        super(bindingComponent, root
                , (MaterialCardView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.cardView.setTag(null);
        u(root);
        // Source id 1 is the only id created here, so onClick does not check sourceId.
        this.mCallback5 = new ClickListener(this, 1);
        k();
    }

    /**
     * Forwards every card click to the current state's onViewClicked, and a null state drops the
     * click. The field is read into a local once so the null check and the call see the same
     * object.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebViewToolbarViewModel cardState = this.cardState;
        if (cardState != null) {
            cardState.onViewClicked(callbackArg_0);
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
        MapViewModel cardState = this.cardState;
        // Mask 0x7 covers all three bits, so any pending change re-reads the busy flag. Example:
        // after only a LiveData change, dirtyFlags is 0x1, busyFlags is 0x1, the visibility is
        // recomputed, and the listener step is skipped.
        long busyFlags = dirtyFlags & 0x7L;
        boolean cardStateIsBusyValue = false;

        if (busyFlags != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> cardStateIsBusy;
            if (cardState != null) {
                // read cardState.isBusy
                cardStateIsBusy = cardState.isBusy();
            } else {
                cardStateIsBusy = null;
            }
            // Slot 0 given to w here matches case 0 in n(), which routes changes of this LiveData
            // to onChangeCardStateIsBusy.
            w(0, cardStateIsBusy);

            // A null state, a null LiveData or a null value all unbox to false.
            cardStateIsBusyValue = androidx.databinding.ViewDataBinding.safeUnbox(cardStateIsBusy != null ? cardStateIsBusy.getValue() : null);
        }
        // The click listener is set only on the pass carrying the first-pass bit, because the
        // callback object is final and never changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(mCallback5);
        }
        if (busyFlags != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.cardView, cardStateIsBusyValue);
        }
    }

    /**
     * Reports whether any update bit is still pending.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeCardStateIsBusy((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 marks the busy bit. Any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeCardStateIsBusy(androidx.lifecycle.LiveData CardStateIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 61 goes through setCardState, so both paths store the model and set 0x2 the same
        // way.
        if (61 == variableId) {
            setCardState((MapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCardState(MapViewModel CardState) {
        this.cardState = CardState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(61);
        p();
    }
}
