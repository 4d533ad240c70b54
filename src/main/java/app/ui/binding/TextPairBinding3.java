/*
 * Keeps the root layout and the two text views as final fields and the title and subtitle as
 * public, reassignable strings; a local field count of 0 goes to the base constructor, and new
 * text arrives through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Base of the hotspot name panel binding: a title and a subtitle text, set through the abstract
 * setters, which the concrete binding shows in its two text views.
 */
public abstract class TextPairBinding3 extends l5.ViewDataBindingAdapter {

    public String title;
    public String subtitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public TextPairBinding3(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract so the concrete binding decides when and how a new title reaches titleView;
     * setSubtitle does the same for subtitleView.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
