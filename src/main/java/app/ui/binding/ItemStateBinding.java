/*
 * Declares a PartData state, a FrameListener option and an Integer count as bound variables, with
 * abstract setters for a subclass. It holds no view fields.
 */
package app.ui.binding;

import android.view.View;

import quaremex.PartData;
import callback.FrameListener;

public abstract class ItemStateBinding extends l5.ViewDataBindingAdapter {

    public PartData state;

    public FrameListener option;

    public Integer count;

    /**
     * Passes its arguments straight through, so the caller picks the local field count.
     */
    public ItemStateBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }

    public abstract void setCount(Integer num);

    public abstract void setOption(FrameListener frameListener);

    public abstract void setState(PartData partData);
}
