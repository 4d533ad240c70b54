/*
 * Base binding that pairs a ProgressBar with a title and a subtitle text view inside a frame, plus
 * a ScrollViewModel slot mModel. The constructor copies the four views and passes root and
 * component to the base adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.web.viewmodel.ScrollViewModel;

public abstract class AbstractProgressBinding extends l5.ViewDataBindingAdapter {
    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    public ScrollViewModel mModel;

    /**
     * mModel is not set here and starts as null.
     */
    public AbstractProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            FrameLayout frame, ProgressBar progressBar, TextView titleText,
            TextView subtitleText) {
        super(root, 3, bindingComponent);
        this.frame = frame;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
