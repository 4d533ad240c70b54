package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import bindingcore.BindingBase;
import androidx.databinding.DataBindingComponent;

/**
 * Base for an icon-and-label row. Only bindingHandler has an abstract setter. clickHandler is a
 * plain field that subclasses bind as they choose.
 */
public abstract class ImageTextRowBinding2 extends BindingBase {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    // variables
    public  app.ui.listener.ItemClickHandler clickHandler;
    public  app.audience.AudienceSelector.SelectableItem bindingHandler;

    public ImageTextRowBinding2(DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatTextView labelView
            ) {
        super(root, 1, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setBindingHandler(app.audience.AudienceSelector.SelectableItem bindingHandler);

    public abstract void bindState(app.adapter.AlbaTagAdapter.AlbaTagClickListener listener);
}
