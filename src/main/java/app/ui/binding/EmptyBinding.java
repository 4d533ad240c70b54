/*
 * Binding with no views or variables. setVariable accepts every id, onFieldChange ignores every
 * change, and executeBindings only clears the flag that invalidateAll sets to 1.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBinding extends BaseBinding {

	public long pendingFlags;


	public EmptyBinding(View view, int fieldCount, Object object) {
		super(view, fieldCount, object);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Returns true for every id, so each variable is reported as consumed even though nothing
		// is stored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			pendingFlags = 0L;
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
			pendingFlags = 1;
		}
		requestRebind();
	}

}
