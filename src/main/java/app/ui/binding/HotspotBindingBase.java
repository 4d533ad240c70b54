/*
 * Keeps the close icon as a final field and the map view model as a public, reassignable one, and
 * passes a local field count of 1 to the base constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.MapViewModel;

/**
 * Base of the hotspot tooltip binding (view_hotspot_tip): the close icon and the map view model
 * that the concrete binding observes. The root ConstraintLayout is the binding's root view.
 */
public abstract class HotspotBindingBase extends l5.ViewDataBindingAdapter {

    public MapViewModel viewModel;
    @NonNull
    public final AppCompatImageView iconView;

    public HotspotBindingBase(View root, AppCompatImageView iconView, ConstraintLayout rootLayout, Object bindingComponent) {
        super(root, 1, bindingComponent);
        this.iconView = iconView;
    }

    /**
     * Left abstract so each concrete binding stores the new model in its own way.
     */
    public abstract void setViewModel(MapViewModel viewModel);
}
