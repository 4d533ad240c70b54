/*
 * Abstract holder for five frame layouts, a content layout and a nested ItemWebViewBinding, with a
 * WebViewModel slot a subclass may fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.web.viewmodel.WebViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemFrameGridBinding extends ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A binding object, not a view; its own webContainer and webView are reached through it.
     */
    @NonNull
    public final ItemWebViewBinding innerBinding;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final FrameLayout topFrame;
    public WebViewModel bannerModel;

    /**
     * Five parameters are FrameLayouts, so only argument position decides which becomes topFrame,
     * middleFrame, leftFrame, rightFrame or bottomFrame, and any swap still compiles.
     */
    public ItemFrameGridBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final FrameLayout topFrame,
            final FrameLayout middleFrame,
            final FrameLayout leftFrame,
            final FrameLayout rightFrame,
            final ConstraintLayout contentLayout,
            final FrameLayout bottomFrame,
            final ItemWebViewBinding innerBinding
    ) {
        super(view, 8, dataBindingComponent);
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.contentLayout = contentLayout;
        this.bottomFrame = bottomFrame;
        this.innerBinding = innerBinding;
    }
}
