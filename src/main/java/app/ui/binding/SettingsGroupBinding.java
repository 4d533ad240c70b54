/*
 * Drives eleven clickable frame containers and seven text views from a main view model's LiveData
 * values. Setting the view model sets bit 0x100 and requests a rebind. Each of the eight LiveData
 * slots registered during executeBindings sets its own bit, 0x1 through 0x80, via onFieldChange
 * when it emits, and invalidateAll sets 0x200. executeBindings snapshots and clears the bits,
 * re-reads only the LiveData whose own bit or a 0x300 bit is set, then updates visibility and
 * texts, and attaches click listeners on a full invalidation. Clicks from any container go back to
 * the view model through onClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;
import adapters.TextBindingAdapter;
import app.main.viewmodel.MainViewModel2;
import app.dismiss.FavViewUtilsKt;

public final class SettingsGroupBinding extends ElevenFrameBinding implements ClickListener.ClickHandler {

    /**
     * These are eleven listeners that call back into this object's onClick with ids 1 to 11; they
     * are created once in the constructor and attached to the containers during executeBindings.
     */
    public final ClickListener clickListener7;
    public final ClickListener clickListener5;
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    public final ClickListener clickListener11;
    public final ClickListener clickListener9;
    public final ClickListener clickListener8;
    public final ClickListener clickListener6;
    public final ClickListener clickListener4;
    public final ClickListener clickListener2;
    public final ClickListener clickListener10;
    /**
     * Bits 0x1 to 0x80 follow the eight LiveData slots, 0x100 marks a replaced view model and
     * 0x200 a full invalidation; the initial -1 keeps the binding pending until the constructor's
     * invalidateAll resets it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView captionText;

    public SettingsGroupBinding(
            final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nineteen views are mapped: index 0 is the root LinearLayout, eleven indices go to the
        // frame containers handed to the superclass, and seven go to the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private SettingsGroupBinding(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(
                bindingComponent,
                root,
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[18],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[14],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[10]);
        // Each container keeps a fixed colon-separated tag, unlike the text views whose tags are
        // cleared below; executeBindings later passes these same containers, together with the tab
        // index, to setVisibilityByTag.
        this.first.setTag("1:1:1:1");
        this.second.setTag("1:1:0:0");
        this.third.setTag("0:0:1:0");
        this.fourth.setTag("1:1:0:0");
        this.fifth.setTag("0:0:1:1");
        this.sixth.setTag("1:1:0:0");
        this.seventh.setTag("0:0:0:1");
        this.eighth.setTag("1:0:1:1");
        this.ninth.setTag("0:1:0:0");
        this.tenth.setTag("0:1:0:0");
        this.eleventh.setTag("1:0:1:1");
        ((LinearLayout) bindings[0]).setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.summaryText = (TextView) bindings[16];
        this.summaryText.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.captionText = (TextView) bindings[9];
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener11 = new ClickListener(this, 11);
        this.clickListener9 = new ClickListener(this, 9);
        this.clickListener8 = new ClickListener(this, 8);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener10 = new ClickListener(this, 10);
        // This is called only after all eleven listeners exist, so the 0x200 bit it sets finds
        // them ready to attach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 0x200 alone, which lies in every mask executeBindings tests, so the
            // next pass re-reads all the LiveData, sets every view and attaches the listeners; for
            // example, 0x200 & 0x301 is non-zero.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted, as the view model; any other id returns false.
        if (61 == variableId) {
            setViewModel((MainViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final MainViewModel2 ViewModel) {
        // No observer is registered on the model itself. Because bit 0x100 is part of every
        // LiveData mask, the next pass reads each LiveData from the new model and moves all eight
        // slot registrations to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // the tab index, 1 tab1Title, 2 tab2Title, 3 tab3Title, 4 tab5Title, 5 tab6Title, 6
        // tab7Title and 7 tab9Title, and slot i maps to dirty bit 1 << i.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTabIndex((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTabTitleG1((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTabTitleG1G2((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelTabTitleG1G3((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeViewModelTabTitleG1G4((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeViewModelTabTitleG2((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onChangeViewModelTabTitleG2G1((androidx.lifecycle.LiveData) object, fieldId);
            case 7:
                return onChangeViewModelTabTitleG3((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTabIndex(final androidx.lifecycle.LiveData ViewModelTabIndex,
            final int fieldId) {
        // Only field id 0 is handled and sets this slot's bit; the seven handlers below follow the
        // same pattern, each with the next bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG1(final androidx.lifecycle.LiveData ViewModelTabTitleG1,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG1G2(final androidx.lifecycle.LiveData ViewModelTabTitleG1G2,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG1G3(final androidx.lifecycle.LiveData ViewModelTabTitleG1G3,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG1G4(final androidx.lifecycle.LiveData ViewModelTabTitleG1G4,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG2(final androidx.lifecycle.LiveData ViewModelTabTitleG2,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG2G1(final androidx.lifecycle.LiveData ViewModelTabTitleG2G1,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabTitleG3(final androidx.lifecycle.LiveData ViewModelTabTitleG3,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String viewModelTabTitleG3G1Get = null;
        String viewModelTabTitleG2G1Get = null;
        String viewModelTabTitleG2G2Get = null;
        int viewModelTabIndex = 0;
        String viewModelTabTitleG1G3Get = null;
        String viewModelTabTitleG1G4Get = null;
        String viewModelTabTitleG1Get = null;
        String viewModelTabTitleG1G2Get = null;
        final long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a LiveData that emits while
            // the views are being updated sets a new bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MainViewModel2 viewModel = this.viewModel;
        if ((0x3ffL & dirtyFlags) != 0) {

            // This runs when the tab index changed (0x1), the model was replaced (0x100) or
            // everything was invalidated (0x200); with a null model, the registration and
            // safeUnbox both receive null.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.tabIndex
                final androidx.lifecycle.MutableLiveData<Integer> viewModelTabIndex1 = (viewModel != null) ?
                        viewModel.getTabIndex() : null;
                // Registration happens on each read in this branch, so slot 0 moves to the tab
                // index LiveData of whichever model was just read.
                updateLiveDataRegistration(0, viewModelTabIndex1);


                viewModelTabIndex = safeUnbox((viewModelTabIndex1 != null) ?
                        viewModelTabIndex1.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.tab1Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG1 = (viewModel != null) ?
                        viewModel.tab1Title : null;
                // Slot 1 and bit 0x2 track tab1Title, whose value ends up in summaryText.
                updateLiveDataRegistration(1, viewModelTabTitleG1);


                viewModelTabTitleG1Get = (viewModelTabTitleG1 != null) ?
                        viewModelTabTitleG1.getValue() : null;
            }
            // Slot 2 and bit 0x4 track tab2Title, whose value ends up in titleText.
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.titleText
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG1G2 = (viewModel != null) ?
                        viewModel.tab2Title : null;
                updateLiveDataRegistration(2, viewModelTabTitleG1G2);


                viewModelTabTitleG1G2Get = (viewModelTabTitleG1G2 != null) ?
                        viewModelTabTitleG1G2.getValue() : null;
            }
            // Slot 3 and bit 0x8 track tab3Title, whose value ends up in priceText.
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.tab3Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG1G3 = (viewModel != null) ?
                        viewModel.tab3Title : null;
                updateLiveDataRegistration(3, viewModelTabTitleG1G3);


                viewModelTabTitleG1G3Get = (viewModelTabTitleG1G3 != null) ?
                        viewModelTabTitleG1G3.getValue() : null;
            }
            // Slot 4 and bit 0x10 track tab5Title, whose value ends up in captionText.
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.tab5Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG1G4 = (viewModel != null) ?
                        viewModel.tab5Title : null;
                updateLiveDataRegistration(4, viewModelTabTitleG1G4);


                viewModelTabTitleG1G4Get = (viewModelTabTitleG1G4 != null) ?
                        viewModelTabTitleG1G4.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.tab6Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG2 = (viewModel != null) ?
                        viewModel.tab6Title : null;
                // Slot 5 and bit 0x20 track tab6Title, whose value ends up in hintText.
                updateLiveDataRegistration(5, viewModelTabTitleG2);


                viewModelTabTitleG2G2Get = (viewModelTabTitleG2 != null) ?
                        viewModelTabTitleG2.getValue() : null;
            }
            // Slot 6 and bit 0x40 track tab7Title, whose value ends up in footerText.
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.tab7Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG2G1 = (viewModel != null) ?
                        viewModel.tab7Title : null;
                updateLiveDataRegistration(6, viewModelTabTitleG2G1);


                viewModelTabTitleG2G1Get = (viewModelTabTitleG2G1 != null) ?
                        viewModelTabTitleG2G1.getValue() : null;
            }
            // Slot 7 and bit 0x80 track tab9Title, whose value ends up in badgeText.
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.tab9Title
                final androidx.lifecycle.MutableLiveData<String> viewModelTabTitleG3 = (viewModel != null) ?
                        viewModel.tab9Title : null;
                updateLiveDataRegistration(7, viewModelTabTitleG3);


                viewModelTabTitleG3G1Get = (viewModelTabTitleG3 != null) ?
                        viewModelTabTitleG3.getValue() : null;
            }
        }
        // Listeners are attached only on a full invalidation; a new view model needs no
        // reattachment because onClick reads this.viewModel at click time. The ids do not follow
        // container order: first gets id 2 and sixth gets id 1, which makes no difference, since
        // onClick uses the id only for its range check.
        if ((dirtyFlags & 0x200L) != 0) {

            this.first.setOnClickListener(this.clickListener2);
            this.second.setOnClickListener(this.clickListener3);
            this.third.setOnClickListener(this.clickListener11);
            this.fourth.setOnClickListener(this.clickListener10);
            this.fifth.setOnClickListener(this.clickListener8);
            this.sixth.setOnClickListener(this.clickListener1);
            this.seventh.setOnClickListener(this.clickListener4);
            this.eighth.setOnClickListener(this.clickListener9);
            this.ninth.setOnClickListener(this.clickListener5);
            this.tenth.setOnClickListener(this.clickListener7);
            this.eleventh.setOnClickListener(this.clickListener6);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Every container is passed the same tab index, alongside the tag it was given in the
            // constructor.
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.first);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.second);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.third);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.fourth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.fifth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.sixth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.seventh);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.eighth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.ninth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.tenth);
            FavViewUtilsKt.setVisibilityByTag(viewModelTabIndex, this.eleventh);
        }
        // Each text view is set only when its own bit or a 0x300 bit is set. For example,
        // tab6Title emitting sets 0x20, so only the 0x320 branch reads it and updates hintText,
        // while the other six texts keep their current values.
        if ((dirtyFlags & 0x308L) != 0) {

            TextBindingAdapter.setText(this.priceText, viewModelTabTitleG1G3Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextBindingAdapter.setText(this.titleText, viewModelTabTitleG1G2Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextBindingAdapter.setText(this.summaryText, viewModelTabTitleG1Get);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextBindingAdapter.setText(this.badgeText, viewModelTabTitleG3G1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextBindingAdapter.setText(this.footerText, viewModelTabTitleG2G1Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextBindingAdapter.setText(this.hintText, viewModelTabTitleG2G2Get);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextBindingAdapter.setText(this.captionText, viewModelTabTitleG1G4Get);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // only the eleven container listeners (ids 1..11) are handled
        if (sourceId < 1 || sourceId > 11) {
            return;
        }
        // sourceId is not used beyond the range check, so the view argument is the only thing that
        // identifies the container; when no view model is set, the click is dropped.
        final MainViewModel2 viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onViewClicked(callbackArg_0);
        }
    }

}
