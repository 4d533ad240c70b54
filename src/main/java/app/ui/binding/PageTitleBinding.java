/*
 * Holds a FrameLayout container with title and subtitle text views, and a PassthroughViewModel
 * presenter field; no setter is declared, so the presenter is assigned directly through the public
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.viewmodel.PassthroughViewModel;

public abstract class PageTitleBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public PassthroughViewModel presenter;

    public PageTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, FrameLayout container, TextView titleView, TextView subtitleView) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
