/*
 * Abstract binding for a map screen that holds a NaverMapView, title and subtitle TextViews and a
 * nested GridBinding2, plus a public, mutable WorkplaceMapViewModel field named mapController; it
 * declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellania.app.ui.map.view.NaverMapView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.WorkplaceMapViewModel;

public abstract class MapViewBinding extends ViewDataBinding {
    @NonNull
    public final GridBinding2 bottomBinding;
    @NonNull
    public final NaverMapView mapView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    public WorkplaceMapViewModel mapController;

    /**
     * Title and subtitle are both TextView, so their order here is not checked by the compiler.
     */
    public MapViewBinding(DataBindingComponent _bindingComponent, View _root,
            NaverMapView mapView, TextView titleView, TextView subtitleView,
            GridBinding2 bottomBinding) {
        super(_root, 2, _bindingComponent);
        this.mapView = mapView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomBinding = bottomBinding;
    }
}
