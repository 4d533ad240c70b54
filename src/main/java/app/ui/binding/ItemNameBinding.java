/*
 * Shows a SelectableItem's name in the text view supplied to TitleBinding. setVariable with id 13
 * stores the item, passes it to updateRegistration as local field 0 and marks bit 1. onFieldChange
 * marks bit 1 for field id 0 and bit 2 for field id 41. executeBindings clears the pending bits
 * and rewrites the text whenever bit 1, 2 or 4 was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;

public final class ItemNameBinding extends TitleBinding {

	public long pendingFlags;

	public ItemNameBinding(DataBindingComponent component, View rootView, TextView titleView) {
		super(component, rootView, titleView);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		if(13 == variableId) {
			SelectableItem item = (SelectableItem) value;
			// Registers the new item before storing it, so onFieldChange receives the item's
			// changes under local field 0.
			updateRegistration(0, item);

			itemModel = item;
			synchronized (this) {
				pendingFlags |= 1L;
			}
			notifyPropertyChanged(13);
			requestRebind();
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = pendingFlags;
			pendingFlags = 0L;
		}

		final SelectableItem model = itemModel;
		final long condition = (7L & flags);

		String name = null;
		// 7 is 1|2|4: a new item, a change on the item, or a full invalidation each rewrites the
		// text. Example: with flags 2, 7 & 2 is 2, so the name is read again. A null item leaves
		// the name null, and that null is passed to the adapter unchanged.
		if (condition != 0L && model != null) {
			name = model.getName();
		}

		if (condition != 0L) {
			TextBindingAdapter.setText(textView, name);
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
			pendingFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// Only local field 0, the registered item, is handled. Other local ids return false and
		// mark nothing.
		if(localFieldId != 0) return false;
		var model = (SelectableItem) object;
		if(fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 1L;
			}
			return true;
		}
		if(fieldId == 41) {
			synchronized (this) {
				pendingFlags |= 2L;
			}
			return true;
		}
		return false;
	}
}
