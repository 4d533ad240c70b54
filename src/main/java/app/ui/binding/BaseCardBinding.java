/*
 * Holds the views of a card layout for subclasses to bind: a frame container, an icon, a
 * constraint root and three text views, plus a click listener and the InterestCorpItem shown. The
 * constructor only stores the views it is given, and the listener and item fields stay null until
 * assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.InterestCorpAdapter;
import quaremex.InterestCorpItem;

public abstract class BaseCardBinding extends l5.ViewDataBindingAdapter {
    public InterestCorpAdapter.InterestCorpClickListener listener;
    public InterestCorpItem contentViewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Every view argument goes into a final field marked non-null, so callers must pass views
     * already found in the inflated layout.
     */
    public BaseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        FrameLayout container,
        AppCompatImageView iconView,
        ConstraintLayout rootLayout,
        AppCompatTextView subtitleView,
        AppCompatTextView captionView,
        AppCompatTextView titleView) {
        super(root, 1, bindingComponent);
        this.container = container;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.titleView = titleView;
    }
    public abstract void setItemData(InterestCorpAdapter.InterestCorpClickListener listener);
}
