/*
 * Holds the views of an app-bar layout as final fields, each set once in the constructor: the app
 * bar, a nested header binding, a nested web-view item binding, a logo image and a divider. It
 * also has a public SubMainViewModel field that no code here assigns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.main.viewmodel.SubMainViewModel;

public abstract class AppBarBinding extends BindingUtil {


    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final HeaderLayoutBinding toolbarLayout;
    @NonNull
    public final ItemWebViewBinding contentLayout;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final View dividerView;
    public SubMainViewModel viewModel;

    /**
     * Takes the header and content bindings as already-built binding objects, so their inner views
     * are reached through those objects and not through fields of this class.
     */
    public AppBarBinding(DataBindingComponent component, View view
            , AppBarLayout appSectionChief, HeaderLayoutBinding basics, ItemWebViewBinding contentFrame
            , AppCompatImageView topIcon, View dividerSlot) {
        super(view, 4, component);
        this.appBar = appSectionChief;
        this.toolbarLayout = basics;
        this.contentLayout = contentFrame;
        this.logoView = topIcon;
        this.dividerView = dividerSlot;
    }

}
