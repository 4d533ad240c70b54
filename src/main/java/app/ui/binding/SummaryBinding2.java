/*
 * Declares the abstract base for a layout with title, subtitle and value text views. It holds a
 * SelectableItem, a TypeListener summary model and a position for subclasses to bind. Only the
 * summary model has an abstract setter here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;
import callback.TypeListener;

public abstract class SummaryBinding2 extends l5.ViewDataBindingAdapter {
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final AppCompatTextView subtitleView;
    @NonNull public final AppCompatTextView valueView;
    public SelectableItem mItem;
    public TypeListener mSummaryModel;
    /**
     * Boxed Integer, so it can stay null until a position is assigned.
     */
    public Integer mPosition;

public SummaryBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root
    , AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
        super(_root, 1, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    public abstract void setSummaryModel(TypeListener summaryModel);
}
