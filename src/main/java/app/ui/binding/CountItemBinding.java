/*
 * Holds a row's FrameLayout and TextView along with public, initially unset fields for a count, a
 * SelectableItem and a DetailSearchAdapter click listener. Subclasses or other code read and fill
 * these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.keyword.ui.DetailSearchAdapter;

public abstract class CountItemBinding extends ViewDataBinding {

	public int count;
	@NonNull public final FrameLayout frameLayout;
	public DetailSearchAdapter.DetailSearchClickListener listener;
	public SelectableItem item;
	@NonNull public final TextView textView;

	public CountItemBinding(DataBindingComponent component, View view,
			FrameLayout frameLayout,
			TextView textView) {

		super(view, 1, component);
		this.frameLayout = frameLayout;
		this.textView = textView;
	}
}
