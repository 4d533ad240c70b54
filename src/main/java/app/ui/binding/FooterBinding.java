/*
 * Abstract binding that keeps five final, non-null view references for a footer: a title, an icon
 * container, primary and secondary text, and a divider. It declares no variables and passes a
 * local field count of 0, so nothing here is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class FooterBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final AppCompatTextView primaryView;
    @NonNull
    public final AppCompatTextView secondaryView;
    @NonNull
    public final View divider;

    public FooterBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView titleView, FrameLayout iconContainer, AppCompatTextView primaryView, AppCompatTextView secondaryView, View divider) {
        super(root, 0, component);
        this.titleView = titleView;
        this.iconContainer = iconContainer;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.divider = divider;
    }
}
