/*
 * Holds references to a map layout's views, a paged list view and four included child bindings in
 * final fields that its constructor sets once, plus a viewModel field of type PagedListViewModel2
 * that is left at null here. It does no binding work itself; its constructor only stores what it
 * receives and hands root, the count 9 and the binding component to l5.ViewDataBindingAdapter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tellania.app.ui.map.view.MapPageListView;
import com.tellania.app.ui.map.view.NaverMapView;
import com.google.android.material.appbar.AppBarLayout;

import app.tellania.albamonz.PagedListViewModel2;

public abstract class MapLayoutBinding extends l5.ViewDataBindingAdapter
{
    // Data
    public PagedListViewModel2 viewModel;

    // Views
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final NaverMapView mapView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView filterButton;

    public MapLayoutBinding(
        androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBar, Guideline guideline, ConstraintLayout headerLayout, HeaderLayoutBinding includedToolbar, AppCompatImageView backButton, AppCompatImageView searchButton, AppCompatImageView filterButton, ConstraintLayout bottomLayout, AppCompatImageView locationButton, MapPageListView pageList, NaverMapView mapView, View dimOverlay, ImageTextItemBinding2 bottomSheet, WebFabBinding mapControls, TextPairBinding2 infoPanel
    )
    {
        // 9 fills the parameter that FilterItemBinding's constructor names localFieldCount for the
        // same superclass.
        super(root, 9, bindingComponent);
        this.appBar = appBar;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.includedToolbar = includedToolbar;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.bottomLayout = bottomLayout;
        this.locationButton = locationButton;
        this.pageList = pageList;
        this.mapView = mapView;
        this.dimOverlay = dimOverlay;
        this.bottomSheet = bottomSheet;
        this.mapControls = mapControls;
        this.infoPanel = infoPanel;
    }
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * includedToolbar, mapControls, infoPanel and bottomSheet hold binding objects rather than
     * views; dimOverlay is typed as a plain View.
     */
    @NonNull
    public final HeaderLayoutBinding includedToolbar;
    @NonNull
    public final WebFabBinding mapControls;
    @NonNull
    public final TextPairBinding2 infoPanel;
    @NonNull
    public final ImageTextItemBinding2 bottomSheet;
    @NonNull
    public final View dimOverlay;
    @NonNull
    public final MapPageListView pageList;
    @NonNull
    public final AppCompatImageView locationButton;
}
