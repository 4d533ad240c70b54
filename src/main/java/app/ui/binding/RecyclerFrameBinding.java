/*
 * Abstract binding for a FrameLayout that holds a RecyclerView, with a MapViewModel slot that
 * subclasses fill through setViewModel. The constructor stores both views and passes 3 to the
 * superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tellania.albamonz.MapViewModel;

public abstract class RecyclerFrameBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    public MapViewModel mViewModel;

    public abstract void setViewModel(MapViewModel viewModel);

    public RecyclerFrameBinding(androidx.databinding.DataBindingComponent component, View view, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(view, 3, component);
        this.container = frameLayout;
        this.recyclerView = recyclerView;
    }
}
