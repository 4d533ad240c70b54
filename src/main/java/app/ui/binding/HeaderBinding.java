package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback.WebViewToolbarViewModel;

/**
 * View references for the header are fixed at construction. The view model (any WebViewToolbarViewModel the including layout holds) goes in through the
 * abstract setter; there are no observable fields here.
 */
public abstract class HeaderBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout leftContainer;
    @NonNull
    public final ConstraintLayout rightContainer;
    @NonNull
    public final LinearLayout actionBar;
    public WebViewToolbarViewModel mViewModel;

    public HeaderBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView titleView, ConstraintLayout leftContainer, ConstraintLayout rightContainer, LinearLayout actionBar) {
        // 3 is the local field count handed to the parent constructor.
        super(root, 3, component);
        this.titleView = titleView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.actionBar = actionBar;
    }

    public abstract void setViewModel(WebViewToolbarViewModel viewModel);
}
