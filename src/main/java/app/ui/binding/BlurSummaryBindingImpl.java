/*
 * Keeps one long of dirty bits and turns it into view updates in executeBindings. Setting a new
 * model, or a full invalidate, re-registers the seven observed model fields. A change reported by
 * one of those fields sets only its own bit. Each tab is refreshed only when its own bit or a
 * model-level bit is set. Click listeners are attached on a full bind only, and both route to
 * onClick, which splits them by source id. The bits are read, set and cleared under the instance
 * lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import app.ui.listener.ClickListener;
import databinding.ViewDataBinding;
import eightbitlab.com.blurview.BlurView;
import home.HomeViewModel;

/**
 * Binding of view_bottom_menu, the main screen's bottom bar: its tabs show the home view model's
 * icons (the page in front active), the my-page tab its title, the chat tab the unread count. A
 * tab's tap goes to the view model: the chat tab as its bottom-bar chat click, the others as a view
 * click, which the screen routes by the tab's id.
 */
public final class BlurSummaryBindingImpl extends BlurSummaryBinding implements ClickListener.ClickHandler {
    // bits 1 to 64: the model's icons, unread count and title; 128 the model replaced; 256 a full bind
    public long dirtyFlags = -1L;
    /**
     * Source id 1 is shared by four tabs, so onClick tells them apart only by the view it is
     * given.
     */
    private final ClickListener tabClick;
    private final ClickListener chatClick;

    public BlurSummaryBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Fourteen views are mapped: index 0 is the root, 1 the blur view, 2 to 4 the bar's three
        // groups, 5 to 13 the texts in the base constructor's order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, null));
    }

    private BlurSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (BlurView) bindings[1], (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5],
            (TextView) bindings[6], (AppCompatTextView) bindings[7], (TextView) bindings[8],
            (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        tabClick = new ClickListener(this, 1);
        chatClick = new ClickListener(this, 2);
        // invalidateAll replaces the initial -1 with the full-bind bit alone, so the first
        // executeBindings registers the fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts at -1, a fresh binding reports pending work even before
            // invalidateAll runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing drops any pending field bits, which loses nothing: the
            // full-bind bit alone makes every check in executeBindings pass.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Taking the bits and clearing them in one locked step means a change reported while the
        // views are being updated sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeViewModel model = mSummaryModel;
        // 384 is the model bit 128 plus the full-bind bit 256; either one means the observed
        // fields may belong to another model, so every registration is redone, passing null when
        // there is no model.
        if ((dirty & 384L) != 0) {
            updateLiveDataRegistration(0, model != null ? model.getHomeIcon() : null);
            updateLiveDataRegistration(1, model != null ? model.getAiIcon() : null);
            updateLiveDataRegistration(2, model != null ? model.getMapIcon() : null);
            updateLiveDataRegistration(3, model != null ? model.getGroupIcon() : null);
            updateLiveDataRegistration(4, model != null ? model.getMyPageIcon() : null);
            updateLiveDataRegistration(5, model != null ? model.getBadgeCount() : null);
            updateRegistration(6, model != null ? model.getTitle() : null);
        }
        // With a null model no view is touched, so the tabs keep whatever they last showed.
        if (model != null) {
            // Each mask is 384 plus the field's own bit, 1 << id. A home-icon change (id 0) sets
            // 1, so only the 385 check passes: only titleText gets a new icon, and the
            // registrations and listeners are left alone.
            if ((dirty & 385L) != 0) topIcon(titleText, model.getHomeIcon());
            if ((dirty & 386L) != 0) topIcon(subtitleText, model.getAiIcon());
            if ((dirty & 388L) != 0) topIcon(priceText, model.getMapIcon());
            if ((dirty & 392L) != 0) topIcon(priceUnitText, model.getGroupIcon());
            if ((dirty & 400L) != 0) topIcon(discountText, model.getMyPageIcon());
            if ((dirty & 416L) != 0) originalPriceText.setText(model.getBadgeCount().getValue());
            // The my-page tab reads "my page", or "company home" for a company member.
            if ((dirty & 448L) != 0 && model.getTitle().get() != null) discountText.setText(model.getTitle().get());
        }
        // Only a full bind attaches listeners. A model swap alone (dirty 128) keeps the existing
        // listeners, which read mSummaryModel at click time.
        if ((dirty & 256L) != 0) {
            titleText.setOnClickListener(tabClick);
            subtitleText.setOnClickListener(tabClick);
            priceText.setOnClickListener(tabClick);
            priceUnitText.setOnClickListener(chatClick);
            discountText.setOnClickListener(tabClick);
        }
    }

    /**
     * The second drawable slot is the top one, so the icon sits above the tab's text; a null
     * LiveData value becomes resource 0, which leaves the slot empty.
     */
    private static void topIcon(TextView tab, MutableLiveData<Integer> icon) {
        Integer res = icon.getValue();
        tab.setCompoundDrawablesWithIntrinsicBounds(0, res != null ? res : 0, 0, 0);
    }

    @Override
    public void onClick(int sourceId, View view) {
        HomeViewModel model = mSummaryModel;
        // A click that arrives before any model is set is dropped.
        if (model == null) return;
        if (sourceId == 2) {
            model.sendGnbClickEvent();
        } else {
            model.onViewClicked(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 61, the summary model, is accepted.
        if (61 != variableId) {
            return false;
        }
        setSummaryModel((HomeViewModel) variable);
        return true;
    }

    @Override
    public void setSummaryModel(HomeViewModel summaryModel) {
        this.mSummaryModel = summaryModel;
        synchronized(this) {
            // The model bit makes the next executeBindings re-register the new model's fields and
            // refresh every tab.
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 6 are not among the fields registered in executeBindings, so false
        // reports the change as not this binding's.
        if (localFieldId < 0 || localFieldId > 6) return false;
        synchronized(this) {
            // Field id n sets bit 1 << n: a title change (id 6) sets 64, which the 448 check picks
            // up.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
