/*
 * Holds a divider, a toggle button and a nested binding object, with a public
 * WebViewToolbarViewModel slot that starts null. Every view is fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.ui.callback.WebViewToolbarViewModel;

public abstract class ToggleBinding extends ViewDataBinding {

	public WebViewToolbarViewModel viewModel;
	@NonNull public final View dividerView;
	@NonNull public final AppCompatToggleButton toggleButton;
	@NonNull public final GridBinding2 includedBinding;

	public ToggleBinding(DataBindingComponent component, View view,
			View dividerView,
			AppCompatToggleButton toggleButton,
			GridBinding2 includedBinding) {

		super(view, 1, component);
		this.dividerView = dividerView;
		this.toggleButton = toggleButton;
		this.includedBinding = includedBinding;
	}
}
