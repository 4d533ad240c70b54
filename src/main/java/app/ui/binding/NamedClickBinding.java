/*
 * Binds a row whose title text view shows a label and, when clicked, hands the stored position and
 * label to an ActionCallback. The public constructor maps two views and passes the array to a
 * private constructor, which gives the text view to the superclass and clears both tags. Setters
 * set bits in pendingFlags and request a rebind. executeBindings attaches the listener only when
 * bit 16 is set and rewrites the text when bit 8 or 16 is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener2.ActionCallback;
import adapters.TextBindingAdapter;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public final class NamedClickBinding extends ValueBinding implements ClickListener.ClickHandler {

	public long pendingFlags = -1L;

	public final ClickListener clickListener;

	public NamedClickBinding(DataBindingComponent component, @NonNull View rootView) {
		// The mapped array holds the root ConstraintLayout at index 0 and the title text view at
		// index 1.
		this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
	}

	// The mapped views are needed both for the super call and afterwards
	private NamedClickBinding(DataBindingComponent component, View rootView, Object[] bindings) {
		super(component, rootView, (AppCompatTextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		titleView.setTag(null);
		setRootTag(rootView);
		clickListener = new ClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void onClick(int viewId, View view) {
		// Reads the callback, position and label into locals so that one consistent set is passed.
		// position is an Integer and may be null; it is passed through unchanged. With no callback
		// set, the click does nothing.
		final ActionCallback listener = viewModel;
		final Integer position = this.position;
		final String name = label;
		if(listener != null) {
			listener.onActionResult(position, name);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		if(11 == variableId) {
			setViewModel((ActionCallback) value);
			return true;
		}
		if(58 == variableId) {
			// onClick reads the position at click time, so its bit 2 triggers no view work in
			// executeBindings.
			position = (Integer) value;
			synchronized (this) {
				pendingFlags |= 2L;
			}
			notifyPropertyChanged(58);
			requestRebind();
			return true;
		}
		if(22 == variableId) {
			var flag = (Boolean) value;
			return true;
		}
		if(54 == variableId) {
			// Setting the label marks bit 8, which makes the next executeBindings rewrite the
			// text.
			label = (String) value;
			synchronized (this) {
				pendingFlags |= 8L;
			}
			notifyPropertyChanged(54);
			requestRebind();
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

		final String name = label;

		// 24 is 8|16. Example: after only a label change, flags is 8, and 24 & 8 is 8, so the text
		// updates, while the listener, keyed to 16, is left untouched.
		final var condition = (24L & flags);
		if ((flags & 16L) != 0L) {
			titleView.setOnClickListener(clickListener);
		}
		if (condition != 0L) {
			TextBindingAdapter.setText(titleView, name);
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
			// Bit 16 covers both the listener and the text, so the pass that follows construction
			// performs all view setup in one go.
			pendingFlags = 16;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(ActionCallback listener) {
		this.viewModel = listener;
		synchronized (this) {
			pendingFlags |= 1L;
		}
		notifyPropertyChanged(11);
		requestRebind();
	}
}
