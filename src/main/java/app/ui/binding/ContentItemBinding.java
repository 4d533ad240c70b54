/*
 * Abstract binding base for a content item. It keeps an icon, title, subtitle, caption and hint
 * text views, a content layout, a footer and a divider, plus three nested bindings for a list, a
 * check-box list and a compose area. The constructor stores each view and child-binding argument
 * in a final field, and presenterHolder is the only field left open for later assignment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.login2.LoginViewModel;

public abstract class ContentItemBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    /**
     * These three parts are held as child bindings rather than plain views, so their own views are
     * reached through the nested binding's fields.
     */
    @NonNull
    public final RecyclerListBinding listBinding;
    @NonNull
    public final ItemCheckBoxListBinding checkBinding;
    @NonNull
    public final ComposeBinding composeBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final View dividerView;

    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public LoginViewModel presenterHolder;

    public ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerListBinding listBinding, ItemCheckBoxListBinding checkListBinding, ComposeBinding composeBinding, ConstraintLayout contentView, LinearLayoutCompat footerView, AppCompatTextView captionText, AppCompatTextView hintText, View dividerLine) {
        super(root, 8, bindingComponent);
        this.iconView = iconImage;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.listBinding = listBinding;
        this.checkBinding = checkListBinding;
        this.composeBinding = composeBinding;
        this.contentLayout = contentView;
        this.footerLayout = footerView;
        this.captionView = captionText;
        this.hintView = hintText;
        this.dividerView = dividerLine;
    }
}
