/*
 * Holds a layout's divider and footer views and three nested binding objects, with a public
 * HomeViewModel slot. Binding the model is left to subclasses through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import home.HomeViewModel;

public abstract class HeaderBinding2 extends ViewDataBinding {

	public HomeViewModel viewModel;
	@NonNull public final MainTabBinding2 iconView;
	@NonNull public final View dividerView;
	@NonNull public final BannerBinding listView;
	@NonNull public final WebViewBinding2 pagerView;
	@NonNull public final View footerView;

	public HeaderBinding2(DataBindingComponent component, View view,
			MainTabBinding2 iconView,
			View dividerView,
			BannerBinding listView,
			WebViewBinding2 pagerView,
			View footerView) {

		super(view, 5, component);
		this.iconView = iconView;
		this.dividerView = dividerView;
		this.listView = listView;
		this.pagerView = pagerView;
		this.footerView = footerView;
	}

	/**
	 * Despite its name, the parameter is the HomeViewModel. Subclasses implement this to attach
	 * it.
	 */
	public abstract void setItem(HomeViewModel viewModel);


}
