/*
 * Binds a FindMoniViewModel to a home screen card. Its sub text and headline ObservableFields go
 * into valueText and titleText, the found count decides whether layoutB or subtitleText is shown,
 * and four views forward clicks to the model. setVariable, onFieldChange and invalidateAll each OR
 * a bit into mDirtyFlags and, for setVariable and invalidateAll, request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs are
 * marked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellania.app.R;
import app.tellania.albamonz.FindMoniViewModel;

public final class HomeMoniBinding extends ItemInfoBaseBinding {

    /**
     * Pairs each listed view id with a slot index from 9 to 17; it is filled once by the static
     * block when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Kept across rebinds, so a new view model reuses one listener object and executeBindings only
     * swaps its value.
     */
    public OnClickListenerImpl mClickHandler;
    /**
     * Bits 1, 2 and 4 mark a change in the sub text, headline and found count fields, 8 a new view
     * model and 16 a full refresh; read and written only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.tv_today_found, 9);
        VIEW_IDS.put(R.id.ll_moni_icons, 10);
        VIEW_IDS.put(R.id.iv_moni_1, 11);
        VIEW_IDS.put(R.id.iv_moni_2, 12);
        VIEW_IDS.put(R.id.iv_moni_3, 13);
        VIEW_IDS.put(R.id.iv_moni_4, 14);
        VIEW_IDS.put(R.id.iv_moni_5, 15);
        VIEW_IDS.put(R.id.ll_message_container, 16);
        VIEW_IDS.put(R.id.iv_emoji, 17);
    }

    /**
     * Forwards a click on any view it is set on to the current view model's onViewClicked, passing
     * the clicked view.
     */
    public static final class OnClickListenerImpl implements View.OnClickListener {

        public FindMoniViewModel value;

        @Override
        public final void onClick(View view) {
            value.onViewClicked(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits, which the next pass picks up instead of losing.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FindMoniViewModel model = this.viewModel;
        ObservableInt countField = null;
        OnClickListenerImpl clickHandler = null;
        String valueString;
        String titleString;
        int subtitleVisibility;
        int layoutBVisibility;
        // 0x1f covers all five change bits; with none set, nothing is read and every view update
        // below is skipped as well.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is the sub text bit 1 plus the model bit 8 and refresh bit 16, so the value
            // text is reloaded when the field changes or when it may now come from a different
            // model.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField valueField;
                if (model != null) {
                    valueField = model.getSubText();
                } else {
                    valueField = null;
                }
                // Points observer slot 0 at the current field, so a later change in it comes back
                // through onFieldChange with localFieldId 0; with a null model the slot is given
                // null.
                updateRegistration(0, valueField);
                if (valueField != null) {
                    valueString = (String) valueField.get();
                } else {
                    valueString = null;
                }
            } else {
                valueString = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField titleField;
                if (model != null) {
                    titleField = model.getHeadline();
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    titleString = (String) titleField.get();
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
            }
            // The listener is only built for a non-null model; otherwise null is passed on and the
            // four views lose their click listener.
            if ((dirtyFlags & 0x18L) != 0L && model != null) {
                clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                    this.mClickHandler = clickHandler;
                }
                // Re-pointing the shared listener makes clicks on views that are already wired up
                // reach the new model.
                clickHandler.value = model;
            } else {
                clickHandler = null;
            }
            long countFlags = dirtyFlags & 0x1cL;
            if (countFlags != 0L) {
                if (model != null) {
                    countField = model.getFoundMoniCount();
                }
                updateRegistration(2, countField);
                int count;
                // A missing model or count field counts as 0, which shows subtitleText and hides
                // layoutB.
                if (countField != null) {
                    count = countField.get();
                } else {
                    count = 0;
                }
                // layoutB is shown from a count of five on, subtitleText below that
                boolean atLeastFive = count >= 5;
                boolean belowFive = count < 5;
                if (countFlags != 0L) {
                    dirtyFlags |= atLeastFive ? 256L : 128L;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    dirtyFlags |= belowFive ? 64L : 32L;
                }
                // These are View constants: 0 is VISIBLE and 8 is GONE. For example, a count of 3
                // gives subtitleVisibility 0 and layoutBVisibility 8, and a count of 7 gives the
                // reverse.
                subtitleVisibility = 8;
                layoutBVisibility = atLeastFive ? 0 : 8;
                if (belowFive) {
                    subtitleVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the visibility update below runs only
                // when a bit in 0x1c is set.
                subtitleVisibility = 0;
                layoutBVisibility = 0;
            }
        } else {
            valueString = null;
            titleString = null;
            subtitleVisibility = 0;
            layoutBVisibility = 0;
        }
        // Only bits 8 and 16 are checked, because the listeners depend on the model alone and not
        // on any of its fields.
        if ((0x18L & dirtyFlags) != 0L) {
            this.arrowIcon.setOnClickListener(clickHandler);
            this.dateText.setOnClickListener(clickHandler);
            this.labelText.setOnClickListener(clickHandler);
            this.layoutA.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.layoutB.setVisibility(layoutBVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
    }

    /**
     * Reports whether any change bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Bit 16 is in every mask executeBindings checks, so the next pass rewrites every bound view;
     * requestRebind schedules that pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Maps observer slots 0, 1 and 2 to bits 1, 2 and 4, acting only on fieldId 0; true tells the
     * caller a rebind is needed, and any other slot or field id returns false and changes nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2 && fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 61, the view model, and returns false for any other id. Bit 8
     * reloads all three fields, re-registers their observers and rebuilds the click listener.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (61 != variableId) {
            return false;
        }
        this.viewModel = (FindMoniViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }

    /**
     * Passes the views straight to the base class, whose fields executeBindings writes to; no
     * setup of its own is done here.
     */
    public HomeMoniBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, textView, textView2, textView3, appCompatImageView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, linearLayout2, textView4, textView5);
    }
}
