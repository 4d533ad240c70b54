/*
 * Abstract binding for a layout with two FrameLayout slots inside a root ConstraintLayout and a
 * title and subtitle TextView. The constructor fixes these view references once, while the
 * SearchConditionViewModel reference stays mutable and is set through a concrete subclass's
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class CardBinding3 extends ViewDataBinding {

	@NonNull
	public final FrameLayout layoutStart;

	@NonNull
	public final FrameLayout layoutEnd;

	@NonNull
	public final ConstraintLayout layoutRoot;

	public SearchConditionViewModel mViewModel;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	public CardBinding3(final DataBindingComponent bindingComponent, final View root, final FrameLayout layoutStart, final FrameLayout layoutEnd, final ConstraintLayout layoutRoot, final TextView titleView, final TextView subtitleView) {
		// Passes a fixed 4 in the slot where other bindings in this package forward a
		// localFieldCount argument, so this layout's count does not come from its caller.
		super(root, 4, bindingComponent);
		this.layoutStart = layoutStart;
		this.layoutEnd = layoutEnd;
		this.layoutRoot = layoutRoot;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setViewModel(final SearchConditionViewModel ViewModel);
}
