/*
 * Abstract data binding base that exposes four views of one layout (a constraint-layout container,
 * an image, a scroll-disabled recycler view and a divider) plus a MapViewModel reference that
 * concrete subclasses assign through setViewModel. The constructor hands the root and component to
 * BindingUtil, then stores the supplied views unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.tellania.albamonz.MapViewModel;

import com.tellania.app.custom_view.ScrollDisabledRecyclerView;

public abstract class BaseImageListBinding extends BindingUtil {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ScrollDisabledRecyclerView recyclerView;
    @NonNull
    public final View divider;

    public MapViewModel mViewModel;

    public BaseImageListBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, AppCompatImageView image, ScrollDisabledRecyclerView recyclerView, View divider) {
        super(_root, 2, _bindingComponent);
        this.container = container;
        this.image = image;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
