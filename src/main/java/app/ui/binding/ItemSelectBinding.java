/*
 * Declares a SelectableItem and a click handler as public fields; only the handler has an abstract
 * setter, and the constructor forwards its arguments unchanged.
 */
package app.ui.binding;

import android.view.View;

import app.adapter.InterestPageAdapter;
import app.audience.SelectableItem;
import app.binding.base.BindingUtil;

public abstract class ItemSelectBinding extends BindingUtil {

    public SelectableItem listModel;
    public InterestPageAdapter.InterestPageClickListener clickHandler;

    public ItemSelectBinding(View view, int index, Object source) {
        super(view, index, source);
    }

    public abstract void setClickHandler(InterestPageAdapter.InterestPageClickListener clickHandler);

}
