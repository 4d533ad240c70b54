/*
 * Abstract binding for a detail layout that holds thirteen final, non-null view references and one
 * mutable AppVersionViewModel field. The rating area is a nested GridBinding2 rather than a plain
 * view. The constructor hands root, a local field count of 6 and the component to the superclass,
 * then stores each view in argument order, so a caller must pass the thirteen views in exactly
 * that order and none of them may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.viewmodel.AppVersionViewModel;

public abstract class DetailBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView countView;
    /**
     * A nested binding rather than a view, so its own views are reached through this object.
     */
    @NonNull
    public final GridBinding2 ratingView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final LinearLayoutCompat tagContainer;
    @NonNull
    public final AppCompatTextView infoView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView detailView;
    @NonNull
    public final AppCompatTextView extraView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public AppVersionViewModel summaryModel;

    public DetailBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView priceView, AppCompatTextView dateView, AppCompatTextView countView, GridBinding2 ratingView, FrameLayout imageContainer, AppCompatTextView nameView, LinearLayoutCompat tagContainer, AppCompatTextView infoView, AppCompatImageView iconView, AppCompatTextView detailView, AppCompatTextView extraView) {
        // Passes 6 as the local field count, although no observed fields are declared in this
        // class.
        super(root, 6, component);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.countView = countView;
        this.ratingView = ratingView;
        this.imageContainer = imageContainer;
        this.nameView = nameView;
        this.tagContainer = tagContainer;
        this.infoView = infoView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.extraView = extraView;
    }
}
