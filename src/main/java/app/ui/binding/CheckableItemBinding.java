/*
 * Binds a list row made of a check box and a label to a SelectableItem and a
 * SearchConditionAdapter.ItemActionListener. The two views are fixed at construction. The item and
 * listener fields are public and stay null until other code assigns them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.keyword.ui.SearchConditionAdapter;

public abstract class CheckableItemBinding extends ViewDataBinding {

	public SelectableItem item;
	public SearchConditionAdapter.ItemActionListener listener;
	@NonNull public final AppCompatCheckBox checkBox;
	@NonNull public final AppCompatTextView labelText;

	public CheckableItemBinding(DataBindingComponent component, View view,
			AppCompatCheckBox checkBox,
			AppCompatTextView labelText) {

		super(view, 1, component);
		this.checkBox = checkBox;
		this.labelText = labelText;
	}
}
