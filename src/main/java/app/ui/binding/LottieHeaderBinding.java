/*
 * Binds a header made of a container and two cards to a MainViewModel2 held in cardHolder. Setting
 * variable 61 stores the model and marks a bit. The first executeBindings after invalidateAll
 * attaches one ClickListener to each of the three views. Every click, whatever its id, calls
 * onViewClicked on the current model with the clicked view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.main.viewmodel.MainViewModel2;
import app.ui.listener.ClickListener;

public final class LottieHeaderBinding  extends CardGroupBinding implements ClickListener.ClickHandler {


    /**
     * Pairs three layout ids with indexes 4, 5 and 6, and is passed to mapViews with a count of 7;
     * the constructor below casts only indexes 0 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appbar, 4);
        viewIdMap.put(R.id.lottie_view, 5);
        viewIdMap.put(R.id.icoSearch, 6);
    }


    /**
     * Their ids reach onClick: 1 for the container, 2 for the top card and 3 for the bottom card.
     */
    public final ClickListener secondClick;
    public final ClickListener thirdClick;
    public final ClickListener firstClick;

    // bits: 1 view model, 2 initial bind
    public long dirtyFlags = -1L;

    public LottieHeaderBinding(DataBindingComponent component, @NonNull View view) {
        // Builds the view array first so the private constructor can pass parts of it to super,
        // which must be the first statement.
        this(component, view, BindingUtil.mapViews(component, view, 7, null, viewIdMap ));
    }

    private LottieHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3]);

        container.setTag(null);
        topCard.setTag(null);
        bottomCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);

        secondClick = new ClickListener(this, 2);
        thirdClick = new ClickListener(this, 3);
        firstClick = new ClickListener(this, 1);
        // Replaces the -1 start value with bit 2 alone, so the first executeBindings attaches the
        // three listeners.
        invalidateAll();
    }

    /**
     * Returns true if any binding is marked dirty.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resets the dirty flags so that the bindings are re-evaluated.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 61 is accepted. It sets bit 1, which no mask in executeBindings tests, so a new
        // model changes nothing on screen and is read only when a click arrives.
        if (61 == variableId) {
            this.cardHolder = (MainViewModel2) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }
        else {
            return false;
            
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 0x2 is the initial-bind bit alone, so the listeners are attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(this.firstClick);
            this.topCard.setOnClickListener(this.secondClick);
            this.bottomCard.setOnClickListener(this.thirdClick);
        }
    }


    @Override
    public final void onClick(int id, View view) {
        // All three cases do the same thing, and a click that arrives before the model is set is
        // ignored.
        switch(id) {
            case 1: {
                MainViewModel2 cardHolder = this.cardHolder;
                if (cardHolder != null) {
                    cardHolder.onViewClicked(view);
                }
                break;
            }
            case 2: {
                MainViewModel2 cardHolder = this.cardHolder;
                if (cardHolder != null) {
                    cardHolder.onViewClicked(view);
                }
                break;
            }
            case 3: {
                MainViewModel2 cardHolder = this.cardHolder;
                if (cardHolder != null) {
                    cardHolder.onViewClicked(view);
                }
                break;
            }
            }
    }

}
