/*
 * Abstract base binding for a screen with three frame layouts inside a constraint layout. It also
 * has a header supplied as a nested HotspotBindingBase and a map view model variable set through
 * an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.MapViewModel;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class PermissionFrameBindingBase extends BindingUtil {

    @NonNull
    public final HotspotBindingBase headerBinding;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;
    public MapViewModel viewModel;

    public PermissionFrameBindingBase(DataBindingComponent component, View root, final FrameLayout frameFirst, final FrameLayout frameSecond, final FrameLayout frameThird, final ConstraintLayout contentLayout, final HotspotBindingBase headerBinding) {
        // Two local field slots are reserved here, where the other abstract bases reserve none.
        super(root, 2, component);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
