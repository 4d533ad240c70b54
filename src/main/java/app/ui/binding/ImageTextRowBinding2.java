/*
 * Holds the icon and label views of one row, given by the subclass constructor, and hands
 * BindingBase the root, a count of 1 and the binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import bindingcore.BindingBase;
import androidx.databinding.DataBindingComponent;

/**
 * Base for an icon-and-label row: the item (mBindingHandler) and the tag click listener
 * (bindingState), each set through its abstract setter.
 */
public abstract class ImageTextRowBinding2 extends BindingBase {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    // variables
    public  app.adapter.AlbaTagAdapter.AlbaTagClickListener bindingState;
    public  app.audience.SelectableItem mBindingHandler;

    public ImageTextRowBinding2(DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatTextView labelView
            ) {
        // The second argument is 1 here, while LayoutRowBinding passes 0.
        super(root, 1, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setBindingHandler(app.audience.SelectableItem bindingHandler);

    public abstract void bindState(app.adapter.AlbaTagAdapter.AlbaTagClickListener listener);
}
