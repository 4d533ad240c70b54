/*
 * Abstract base that forwards its root view, count and extra object unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

	public BaseViewBinding(View view, int fieldCount, Object object) {
		super(view, fieldCount, object);

	}

}
