/*
 * Abstract binding that declares a LocationData item, an Integer position and a RangeListener
 * handler as public fields, leaving their setters to subclasses.
 */
package app.ui.binding;

import android.view.View;

import quaremex.LocationData;
import callback.RangeListener;

public abstract class FilterItemBinding extends l5.ViewDataBindingAdapter
{
    /**
     * Passes root, the local field count and the component through unchanged.
     */
    public FilterItemBinding(View root, int localFieldCount, Object bindingComponent)
    {
        super(root, localFieldCount, bindingComponent);
    }
    public java.lang.Integer position;
    public LocationData item;
    public RangeListener handler;
    public abstract void setPosition(java.lang.Integer position);
    public abstract void setHandler(RangeListener handler);
    public abstract void setItem(LocationData item);
}
