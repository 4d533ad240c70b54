/*
 * Abstract holder for a list row with a check box, a title, an icon, an arrow, a tag row and two
 * nested bindings, detailView and ratingView, which are binding objects rather than plain views;
 * subclasses must implement setItemModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.login2.LoginViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemCheckBoxListBinding extends ViewDataBindingAdapter {

    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final DetailPanelBinding2 detailView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final FrameGridBinding2 ratingView;
    @NonNull
    public final LinearLayoutCompat tagLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    public LoginViewModel itemModel;

    /**
     * Parameter order differs from field order, and iconView and arrowIcon share a type, so
     * swapping those two arguments compiles yet binds the wrong image view.
     */
    public ItemCheckBoxListBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final AppCompatCheckBox checkBox,
            final AppCompatTextView titleView,
            final AppCompatImageView iconView,
            final DetailPanelBinding2 detailView,
            final FrameGridBinding2 ratingView,
            final AppCompatImageView arrowIcon,
            final LinearLayoutCompat tagLayout
    ) {
        super(view, 7, dataBindingComponent);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.ratingView = ratingView;
        this.arrowIcon = arrowIcon;
        this.tagLayout = tagLayout;
    }

    /**
     * Each concrete subclass decides how the LoginViewModel reaches the views; assigning the
     * itemModel field by itself changes no view.
     */
    public abstract void setItemModel(final LoginViewModel itemModel);
}
