/*
 * Drives a card-style progress display from a ScrollViewModel. progressData sets the bar's
 * progress and title text, scrollY sets the bar's maximum and subtitle text, and visible switches
 * between the card and a container layout. setVariable stores the model and sets bit 0x8. Each
 * executeBindings pass re-registers the LiveData slots it reads, so value changes arrive through
 * onFieldChange as bits 0x1, 0x2 and 0x4. A click on the frame goes to the model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import databinding.BindingBase;
import androidx.databinding.DataBindingComponent;
import app.ui.callback.WebViewToolbarViewModel;
import app.web.viewmodel.ScrollViewModel;

import com.tellania.app.R;

public final class ProgressCardBinding extends AbstractProgressBinding implements ClickListener.ClickHandler {

    /**
     * Views found by id rather than by binding tag take slots 7, 8 and 9 of the ten that
     * mapBindings allocates; nothing here binds to them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layMainConstraint, 7);
        sViewsWithIds.put(R.id.txtCenter, 8);
        sViewsWithIds.put(R.id.albaProgressBar, 9);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayoutCompat containerLayout;
    public final ClickListener clickListener;
    /**
     * Bits: 0x1 progressData value, 0x2 visible value, 0x4 scrollY value, 0x8 model replaced, 0x10
     * full refresh; all bits are set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ProgressCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slots 5, 4, 2 and 3 become the superclass's frame, progressBar, titleText and subtitleText;
     * slot 0 is the root, 1 the card and 6 the container.
     */
    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.frame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[6];
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which ignores it because only the frame uses this
        // listener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each slot is one of the model's LiveData, registered during executeBindings under the
        // same index.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressData((LiveData) object, fieldId);
            case 1 :
                return onChangeModelVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeModelScrollY((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressData(LiveData modelProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(LiveData modelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollY(LiveData modelScrollY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock keeps a change that lands during the view updates as
        // a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelScrollYD = 0;
        Integer modelScrollYGet = null;
        MutableLiveData<Integer> modelScrollY = null;
        boolean modelIsVisible = false;
        int modelProgressDataD = 0;
        Integer modelProgressDataGet = null;
        MutableLiveData<Integer> modelProgressData = null;
        MutableLiveData<Boolean> modelVisible = null;
        Boolean modelVisibleGet = null;
        boolean modelVisibleD = false;
        ScrollViewModel model = this.mModel;
        // 0x1f covers every bit, so any pending change enters this block; each inner mask then
        // picks only the LiveData it needs.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x1|0x8|0x10; a null model, LiveData or value passes null into unboxInt.
            if ((dirtyFlags & 0x19L) != 0) {
                    // model.progressData
                    modelProgressData = (model != null) ? model.progressData : null;

                    // Points slot 0 at the model's current LiveData, so later progress updates
                    // reach onFieldChange case 0.
                    updateLiveDataRegistration(0, modelProgressData);

                    modelProgressDataGet = (modelProgressData != null) ? modelProgressData.getValue() : null;
                    modelProgressDataD = BindingBase.unboxInt(modelProgressDataGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // model.visible
                    modelVisible = (model != null) ? model.visible : null;

                    updateLiveDataRegistration(1, modelVisible);

                    modelVisibleGet = (modelVisible != null) ? modelVisible.getValue() : null;
                    modelVisibleD = BindingBase.unboxBoolean(modelVisibleGet);
                // Negated so the card gets the opposite flag to the container below.
                modelIsVisible = !modelVisibleD;
            }
            // 0x1c = 0x4|0x8|0x10; slot 2 is re-registered the same way as slots 0 and 1.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // model.scrollY
                    modelScrollY = (model != null) ? model.scrollY : null;

                    updateLiveDataRegistration(2, modelScrollY);

                    modelScrollYGet = (modelScrollY != null) ? modelScrollY.getValue() : null;
                    modelScrollYD = BindingBase.unboxInt(modelScrollYGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With progressData 30 and scrollY 120, the bar shows 30 of a 120 maximum, and
            // setIntText gets 30 for the title and 120 for the subtitle.
            this.progressBar.setProgress(modelProgressDataD);
            ViewBindingAdaptersKt.setIntText(this.titleText, modelProgressDataD);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh; onClick reads the model when clicked, so a new
            // model needs no re-attach.
            this.frame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // In its own block, so a change to scrollY alone updates the maximum and subtitle
            // without touching progress.
            this.progressBar.setMax(modelScrollYD);
            ViewBindingAdaptersKt.setIntText(this.subtitleText, modelScrollYD);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // the card is shown while the container is hidden, and the other way round
            ViewBindingAdaptersKt.setVisibleFlag(this.cardView, modelIsVisible);
            ViewBindingAdaptersKt.setVisibleFlag(this.containerLayout, modelVisibleD);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WebViewToolbarViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // A click before any model is set does nothing.
        if (modelJavaLangObjectNull) {
            model.onViewClicked(callbackArg_0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops other bits, which is covered because 0x10 is in every mask.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted; it stores the model in mModel, and any other id returns
        // false.
        if (61 == variableId) {
            this.mModel = (ScrollViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
