/*
 * Concrete binding for a clickable row whose root is a ConstraintLayout. executeBindings installs
 * a ClickListener on the root, and a click passes the current ConditionItem to the ItemListener.
 * Each setter stores its value, ORs a bit into pendingFlags under the lock and requests a rebind.
 * executeBindings takes and clears those bits, and only bit 4, which only invalidateAll sets,
 * attaches the listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickListener;
import quaremex.ConditionItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import callback.ItemListener;

public final class ClickableItemBinding extends ActionBinding implements ClickListener.ClickHandler {

	/**
	 * Starts at -1 (every bit set). The constructor's invalidateAll then replaces it with 4.
	 */
	public long pendingFlags = -1L;

	public final ClickListener clickListener;

	@NonNull public final ConstraintLayout rootLayout;

	public ClickableItemBinding(DataBindingComponent component, @NonNull View rootView) {
		super(rootView, 0, component);
		// The mapped views arrive as an array, and entry 0 is cast to the root ConstraintLayout.
		final var binding = ViewDataBinding.mapBindings(component, rootView, 1, null, null);
		rootLayout = (ConstraintLayout) binding[0];
		rootLayout.setTag(null);
		setRootTag(rootView);
		// The listener is built with this binding as its ClickHandler and the id 1.
		clickListener = new ClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void onClick(int viewId, View view) {
		// Copies both fields into locals first, so a setter running meanwhile cannot change the
		// handler between the null check and the call. With no handler set, the click does
		// nothing. A null item is passed through unchanged.
		final ConditionItem model = item;
		final ItemListener callback = clickHandler;
		if(callback != null) {
			callback.onSelect(model);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Id 11 selects the click handler and id 34 the item, the same ids the setters pass to
		// notifyPropertyChanged. Any other id returns false and stores nothing.
		if(11 == variableId) {
			setClickHandler((ItemListener) value);
			return true;
		}
		if(34 == variableId) {
			setItem((ConditionItem) value);
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = pendingFlags;
			pendingFlags = 0L;
		}
		// Example: after only setItem, flags is 2, and 4 & 2 is 0, so the listener is not
		// reattached. It is set only on the pass that follows invalidateAll.
		final var condition = (4L & flags) != 0L;
		if(condition) {
			rootLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing, so bits 1 and 2 are dropped. executeBindings reads only
			// bit 4.
			pendingFlags = 4;
		}
		requestRebind();
	}

	@Override
	public void setClickHandler(ItemListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			pendingFlags |= 1L;
		}
		notifyPropertyChanged(11);
		requestRebind();
	}

	@Override
	public void setItem(ConditionItem item) {
		this.item = item;
		synchronized (this) {
			pendingFlags |= 2L;
		}
		notifyPropertyChanged(34);
		requestRebind();
	}
}
