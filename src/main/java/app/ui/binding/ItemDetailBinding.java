/*
 * Declares a LocationData item, a position and a RangeListener handler as public fields with
 * abstract setters, and passes its three constructor arguments straight to the base class.
 */
package app.ui.binding;

import android.view.View;

import app.binding.base.BindingUtil;
import quaremex.LocationData;
import callback.RangeListener;

public abstract class ItemDetailBinding extends BindingUtil {

    public LocationData itemModel;
    public Integer position;
    public RangeListener clickHandler;

    public ItemDetailBinding(View view, int indexLocation, Object indexSource) {
        super(view, indexLocation, indexSource);
    }

    public abstract void setItemModel(LocationData itemModel);

    public abstract void setClickHandler(RangeListener clickHandler);

    public abstract void setPosition(Integer position);

}
