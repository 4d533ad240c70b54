/*
 * Abstract binding base for a layout whose root is a ConstraintLayout. It passes zero local fields
 * to BindingUtil, keeps the root layout, and declares setters for a count and a banner click
 * handler, each held in a public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener2.BannerClickHandler;
import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ConstraintItemBinding extends BindingUtil {

    @NonNull
    public final ConstraintLayout rootLayout;


    public ConstraintItemBinding(final DataBindingComponent bindingComponent, final View root,
            final ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public abstract void setCount(final Integer count);

    public abstract void setViewModel(final BannerClickHandler viewModel);

    public Integer count;
    public BannerClickHandler viewModel;
}
