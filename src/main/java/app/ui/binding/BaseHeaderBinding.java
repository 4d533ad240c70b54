/*
 * Holds a header layout's views for subclasses to bind: a LinearLayoutCompat container with a
 * title and a subtitle text, plus the NewUserViewModel they show.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import viewmodel.NewUserViewModel;

public abstract class BaseHeaderBinding extends l5.ViewDataBindingAdapter {
    public NewUserViewModel viewModel;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the three views as given; viewModel stays null until assigned.
     */
    public BaseHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        LinearLayoutCompat container,
        AppCompatTextView subtitleText,
        AppCompatTextView titleText) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
