/*
 * Setting the model through variable 61 marks bit 16. executeBindings then takes four live data
 * objects from the model and registers them under local ids 0 to 3, so a later value change
 * returns through onFieldChange and sets one bit. Each pass refreshes only the views whose masks
 * meet the set bits. The layout managers get two pickers from the model, and a click on the header
 * frame is passed to the model with the clicked view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;

import java.util.ArrayList;

import quavoro.QuavoRoViewModel;
import app.audience.SelectableItem;
import app.binding.ViewBindingAdaptersKt;
import adapters.TextBindingAdapter;
import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.suit.SuitSetAdapter;
import app.ui.listener.ClickListener;

/**
 * Binds to an QuavoRoViewModel: two lists fed from live data, a title from the button-text live
 * data, and a card whose clickability and loading bar follow the enabled live data.
 */
public final class SuitDetailBinding  extends FilterListBinding implements ClickListener.ClickHandler {


    /**
     * Pairs six layout ids with indexes 7 to 12 of the 13-slot array from mapViews; the
     * constructor uses indexes 0 to 6 directly, plus 9, 10 and 12.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.suitSetTitle, 7);
        viewIdMap.put(R.id.txtContents, 8);
        viewIdMap.put(R.id.rbtGroup, 9);
        viewIdMap.put(R.id.rBtApp, 10);
        viewIdMap.put(R.id.rBtId, 11);
        viewIdMap.put(R.id.lineBottom, 12);
    }


    public final ClickListener clickListener;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    // bits: 1 selected list, 2 all list, 4 button text, 8 enabled, 16 view model, 32 initial bind
    public long dirtyFlags = -1L;

    public SuitDetailBinding(DataBindingComponent component, @NonNull View view) {
        // Builds the view array first so the private constructor can pass parts of it to super,
        // which must come first.
        this(component, view, BindingUtil.mapViews(component, view, 13, null, viewIdMap ));
    }

    private SuitDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base class receives two frames, two recycler views, a radio button and a radio
        // group; the headerFrame, listView and secondaryListView fields it holds are used below.
        super(component, view, (FrameLayout) bindings[4], (FrameLayout) bindings[12], (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3], (AppCompatRadioButton) bindings[10], (RadioGroup) bindings[9]);

        headerFrame.setTag(null);
        listView.setTag(null);
        secondaryListView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1]; cardView.setTag(null);
        this.titleView = (TextView) bindings[5]; titleView.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[6]; loadingBar.setTag(null);
        setRootTag(view);

        clickListener = new ClickListener(this, 1);
        // Leaves only bit 32 set; the outer mask and every read mask include it, so the first pass
        // loads every value and attaches the header listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Reads the model when the click happens; clicks that arrive before it is set are dropped.
        QuavoRoViewModel adapterHolder = this.adapterHolder;
        if (adapterHolder != null) {
            adapterHolder.onViewClicked(view);
        }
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
            // Overwrites the flags rather than adding to them, dropping any pending bits; bit 32
            // alone is in every mask, so every value is still reloaded.
            dirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // Local ids 0 to 3 match the ids given to updateLiveDataRegistration in executeBindings.
        // Each sets one bit (1, 2, 4, 8), and only field id 0 counts.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedAttributes((LiveData) observable, fieldId);
            case 1 :
                return onChangeAllAttributes((LiveData) observable, fieldId);
            case 2 :
                return onChangeButtonText((LiveData) observable, fieldId);
            case 3 :
                return onChangeEnabled((LiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedAttributes(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllAttributes(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (61 == variableId) {
            // Bit 16 makes every live data be read again, since each mask in executeBindings
            // includes 0x10.
            this.adapterHolder = (QuavoRoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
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
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags in one locked step, so a bit set by a live data change
            // during this pass is kept for the next one.
            this.dirtyFlags = 0L;
        }
        // Read once, outside the lock; a model set during this pass leaves bit 16 set, so it is
        // picked up on the next pass.
        QuavoRoViewModel adapterHolder = this.adapterHolder;
        SuitSetAdapter suitPicker;
        String buttonText;
        boolean enabled;
        int loadingVisibility;
        SuitSetAdapter alarmPicker;
        ArrayList<SelectableItem> allAttributes;
        ArrayList<SelectableItem> selectedAttributes;
        // Mask 0x3f covers every bit from 1 to 32; when none is set, the final else keeps every
        // value at its default.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The selected list is read when its live data changed (1), the model changed (16) or
            // on the initial bind (32). For example, a change to the selected list alone gives
            // flags 1: 1 & 0x31 = 1 but 1 & 0x32 = 0, so only the secondary list is refilled.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<ArrayList<SelectableItem>> selectedAttributesLiveData;
                if (adapterHolder != null) {
                    selectedAttributesLiveData = adapterHolder.getSelectedAttributes();
                } else {
                    selectedAttributesLiveData = null;
                }
                // Local id 0 ties this live data to onChangeSelectedAttributes through
                // onFieldChange.
                updateLiveDataRegistration(0, selectedAttributesLiveData);

                if (selectedAttributesLiveData != null) {
                    // LiveData.getValue returns null before any value is set, and a null list then
                    // goes to setItems.
                    selectedAttributes = selectedAttributesLiveData.getValue();
                } else {
                    selectedAttributes = null;
                }
            } else {
                selectedAttributes = null;
            }
            // The pickers are not live data, so only a model change or the initial bind reloads
            // them.
            if ((dirtyFlags & 0x30L) != 0 && adapterHolder != null) {
                alarmPicker = adapterHolder.getAlarmPicker();
                suitPicker = adapterHolder.getSuitPicker();
            } else {
                alarmPicker = null;
                suitPicker = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<ArrayList<SelectableItem>> allAttributesLiveData;
                if (adapterHolder != null) {
                    allAttributesLiveData = adapterHolder.getAllAttributes();
                } else {
                    allAttributesLiveData = null;
                }
                updateLiveDataRegistration(1, allAttributesLiveData);

                if (allAttributesLiveData != null) {
                    allAttributes = allAttributesLiveData.getValue();
                } else {
                    allAttributes = null;
                }
            } else {
                allAttributes = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<String> buttonTextLiveData;
                if (adapterHolder != null) {
                    buttonTextLiveData = adapterHolder.getButtonText();
                } else {
                    buttonTextLiveData = null;
                }
                updateLiveDataRegistration(2, buttonTextLiveData);

                if (buttonTextLiveData != null) {
                    buttonText = buttonTextLiveData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // Enabled is read when its live data, the model or the initial bind is marked, and the
            // Boolean is unboxed through BindingUtil.safeUnbox.
            long enabledFlags = dirtyFlags & 0x38L;
            if (enabledFlags != 0) {
                MutableLiveData<Boolean> enabledLiveData;
                if (adapterHolder != null) {
                    enabledLiveData = adapterHolder.enabled;
                } else {
                    enabledLiveData = null;
                }
                updateLiveDataRegistration(3, enabledLiveData);

                enabled = BindingUtil.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                if (enabledFlags != 0) {
                    dirtyFlags |= enabled ? 0x80L : 0x40L;
                }

                // the loading bar is hidden while enabled
                loadingVisibility = enabled ? View.GONE : View.VISIBLE;
            } else {
                enabled = false;
                loadingVisibility = 0;
            }
        } else {
            enabled = false;
            loadingVisibility = 0;
            allAttributes = null;
            alarmPicker = null;
            suitPicker = null;
            selectedAttributes = null;
            buttonText = null;
        }
        // Set on the initial bind only. The click listener goes on headerFrame, not on the
        // card.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headerFrame.setOnClickListener(this.clickListener);
        }
        // The main list is filled from all attributes and the secondary list from the selected
        // ones, and each refill has its own mask.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdaptersKt.setItems(this.listView, allAttributes);
        }
        // Layout managers are set only on a model change or the initial bind, with the alarm
        // picker on the main list and the suit picker on the secondary list.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdaptersKt.setupLayoutManager(this.listView, alarmPicker, 0, 0 );

            ViewBindingAdaptersKt.setupLayoutManager(this.secondaryListView, suitPicker, 0, 0 );
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdaptersKt.setItems(this.secondaryListView, selectedAttributes);
        }
        // When enabled, the card is clickable and the loading bar is GONE; otherwise the card does
        // not take clicks and the bar is VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {
            this.cardView.setClickable(enabled);

            this.loadingBar.setVisibility(loadingVisibility);
        }
        // The title takes the button-text live data value; with a null model or an unset value,
        // setText receives null.
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapter.setText(this.titleView, buttonText);
        }
    }

}
