/*
 * Abstract card binding that holds a close image, a ConstraintLayout and a MapViewModel, which
 * subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.MapViewModel;

public abstract class ImageCardBinding2 extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ConstraintLayout root;
    public MapViewModel mViewModel;

    public abstract void setViewModel(MapViewModel viewModel);

    /**
     * Unlike the other bindings here, the component comes last. The root field takes the
     * ConstraintLayout argument, not the root view parameter.
     */
    public ImageCardBinding2(View root, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, androidx.databinding.DataBindingComponent component) {
        super(root, 1, component);
        this.imgClose = appCompatImageView;
        this.root = constraintLayout;
    }
}
