/*
 * Abstract binding that only carries a WebViewToolbarViewModel as a public mutable variable and
 * forwards its constructor arguments to the base class unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.ui.callback.WebViewToolbarViewModel;
import databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

	public WebViewToolbarViewModel itemState;

	public ItemBinding(final View root, final int localFieldCount, final Object bindingComponent) {
		super(root, localFieldCount, bindingComponent);
	}
}
