/*
 * Abstract base for a row whose only view is a ConstraintLayout. Its two variables, a
 * BannerClickHandler and a boxed Integer position that may be null, are set through abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import bindingcore.BindingBase;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutRowBinding extends BindingBase {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public app.listener2.BannerClickHandler dataItem;
    public java.lang.Integer position;

    public LayoutRowBinding(DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout
            ) {
        // The second BindingBase argument is 0 here, where ImageTextRowBinding2 passes 1.
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public abstract void setDataItem(app.listener2.BannerClickHandler dataItem);

    public abstract void setPosition(java.lang.Integer position);
}
