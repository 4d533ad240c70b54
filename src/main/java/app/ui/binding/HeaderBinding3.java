/*
 * Abstract binding for a title and subtitle TextView pair driven by an AreaInfo model, which a
 * concrete subclass assigns through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import quaremex.AreaInfo;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	public AreaInfo mViewModel;

	@NonNull
	public final TextView subtitleView;

	public HeaderBinding3(final DataBindingComponent bindingComponent, final View root, final TextView titleView, final TextView subtitleView) {
		// Passes 0 where other bindings pass their local field count, and keeps only the two
		// TextViews.
		super(root, 0, bindingComponent);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setViewModel(final AreaInfo ViewModel);
}
