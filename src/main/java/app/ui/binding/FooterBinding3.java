/*
 * Abstract binding for a row made of a root ConstraintLayout, a FrameLayout container and a title
 * TextView, which also holds a SelectableItem and a SuitSetAdapter.OnSuitSetItemClickListener as
 * public mutable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.ui.suit.SuitSetAdapter;

public abstract class FooterBinding3 extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	public SelectableItem itemModel;

	@NonNull
	public final FrameLayout container;

	public SuitSetAdapter.OnSuitSetItemClickListener stateModel;

	@NonNull
	public final ConstraintLayout layoutRoot;

	/**
	 * Takes root first and the binding component last, the reverse of CardBinding3 and
	 * HeaderBinding3, so callers must follow this exact signature; it passes a field count of 1
	 * and leaves itemModel and stateModel null until assigned.
	 */
	public FooterBinding3(final View root, final FrameLayout container, final TextView titleView, final ConstraintLayout layoutRoot, final DataBindingComponent bindingComponent) {
		super(root, 1, bindingComponent);
		this.container = container;
		this.layoutRoot = layoutRoot;
		this.titleView = titleView;
	}
}
