/*
 * Holds three image views and a nested TripleTextBinding for one row, along with a SplashViewModel
 * field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.callback3.SplashViewModel;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ImageRowBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final TripleTextBinding innerBinding;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;

    // variables
    public SplashViewModel viewModel;

    /**
     * The nested binding is the last parameter, named photoLayout, and is stored in innerBinding;
     * the three images keep their parameter order.
     */
    public ImageRowBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, TripleTextBinding photoLayout) {
        super(_root, 8, _bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.innerBinding = photoLayout;
    }

}
