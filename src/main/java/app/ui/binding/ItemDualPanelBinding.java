/*
 * Abstract holder for a panel with content and footer layouts, an icon and a close icon, with a
 * MainViewModel slot left for a subclass to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.viewmodel.MainViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemDualPanelBinding extends ViewDataBindingAdapter {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout footerLayout;
    public MainViewModel viewModel;

    /**
     * Two ConstraintLayouts and two image views share types, so passing contentLayout and
     * footerLayout, or iconView and closeIcon, in the wrong order compiles but swaps them.
     */
    public ItemDualPanelBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final ConstraintLayout contentLayout,
            final ConstraintLayout footerLayout,
            final AppCompatImageView iconView,
            final AppCompatImageView closeIcon
    ) {
        super(view, 0, dataBindingComponent);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
    }
}
