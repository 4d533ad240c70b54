/*
 * Declares a SelectableItem and a SearchConditionAdapter.ItemActionListener as public fields with
 * no setters, and forwards its constructor arguments unchanged to the base class.
 */
package app.ui.binding;

import android.view.View;

import app.keyword.ui.SearchConditionAdapter;
import app.audience.SelectableItem;
import app.binding.base.BindingUtil;

public abstract class ModelBaseBinding extends BindingUtil {

    public SelectableItem listModel;
    public SearchConditionAdapter.ItemActionListener statusModel;

    public ModelBaseBinding(View view, int Other, Object savedInstanceState) {
        super(view, Other, savedInstanceState);
    }

}
