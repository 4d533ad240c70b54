/*
 * Concrete binding for a layout with two image views that binds no variables. Invalidating only
 * marks it dirty and schedules a rebind, and a rebind just clears that mark without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.tellania.app.R;

public final class ImageBinding extends GenericItemBinding {

	public static final SparseIntArray viewIdMap;

	public long mDirtyFlags;

	static {
		viewIdMap = new SparseIntArray();
		// The imgBITop id maps to 1 and the imgBI id maps to 2.
		viewIdMap.put(R.id.imgBITop, 1);
		viewIdMap.put(R.id.imgBI, 2);
	}

	public ImageBinding(final View root, final int localFieldCount, final Object bindingComponent) {
		super(root, localFieldCount, bindingComponent);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until executeBindings clears
			// it.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Returns true for every variable id without storing the value.
		boolean variableSet = true;
		return variableSet;
	}
}
