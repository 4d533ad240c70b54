/*
 * Holds left and right FrameLayout containers and a title TextView for a screen whose data comes
 * from a WebViewModel, set by a subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.web.viewmodel.WebViewModel;

public abstract class TwoFrameTextBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView titleText;
    // variables
    public WebViewModel viewModel;

    /**
     * leftContainer and rightContainer share a type, so swapping the two arguments compiles and
     * puts each container in the other's field.
     */
    public TwoFrameTextBinding(DataBindingComponent bindingComponent, View root, FrameLayout leftContainer, FrameLayout rightContainer, TextView titleText) {
        super(root, 0, bindingComponent);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
    }

    public abstract void setViewModel(WebViewModel ViewModel);
}
