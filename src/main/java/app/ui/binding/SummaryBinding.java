/*
 * Abstract binding that pairs a title and subtitle TextView with a RecyclerView list, backed by a
 * SearchConditionViewModel that a concrete subclass sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final RecyclerView listView;

	public SearchConditionViewModel mViewModel;

	/**
	 * CardBinding3 uses the same view model and the same field count of 4, but this constructor
	 * takes root first and the binding component last.
	 */
	public SummaryBinding(final View root, final TextView titleView, final TextView subtitleView, final RecyclerView listView, final DataBindingComponent bindingComponent) {
		super(root, 4, bindingComponent);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.listView = listView;
	}

	public abstract void setViewModel(final SearchConditionViewModel ViewModel);
}
