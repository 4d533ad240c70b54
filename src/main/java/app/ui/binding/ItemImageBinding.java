/*
 * Holds an image view and its root layout plus a MapViewModel reference, and leaves setViewModel
 * to a subclass. Unlike the other holders, its constructor takes the root first and the binding
 * component last.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class ItemImageBinding extends BindingUtil {

    public app.tellania.albamonz.MapViewModel viewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemImageBinding(View _root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , DataBindingComponent _bindingComponent
        ) {
        super(_root, 2, _bindingComponent);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(app.tellania.albamonz.MapViewModel ViewModel);

}
