/*
 * Abstract binding with no view references of its own that carries a SelectableItem and a
 * SearchConditionAdapter.ItemActionListener as public mutable variables; its constructor forwards
 * root, field count and binding component unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;
import databinding.ViewDataBinding;

public abstract class DetailBinding4 extends ViewDataBinding {

	public SelectableItem itemModel;
	public SearchConditionAdapter.ItemActionListener detailState;

	public DetailBinding4(final View root, final int localFieldCount, final Object bindingComponent) {
		super(root, localFieldCount, bindingComponent);
	}
}
