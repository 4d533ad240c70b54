/*
 * Holds the root layout and image button of a layout, together with the MapViewModel used as its
 * presenter. Subclasses implement setPresenter to store the model and update these views; the view
 * references are final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.MapViewModel;

public abstract class ImageButtonBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton button;
    public MapViewModel presenter;

    public ImageButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, ImageButton button) {
        super(_root, 1, _bindingComponent);
        this.rootLayout = rootLayout;
        this.button = button;
    }

    public abstract void setPresenter(MapViewModel presenter);

}
