/*
 * Abstract holder for a header, body and footer frame with a SearchConditionViewModel slot;
 * subclasses implement setSectionModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemThreeFrameBinding extends ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final FrameLayout headerFrame;
    public SearchConditionViewModel sectionModel;

    /**
     * All three views are FrameLayouts, so passing them out of header, body, footer order compiles
     * but swaps the frames.
     */
    public ItemThreeFrameBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final FrameLayout headerFrame,
            final FrameLayout bodyFrame,
            final FrameLayout footerFrame
    ) {
        super(view, 4, dataBindingComponent);
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
    }

    /**
     * Each concrete subclass supplies this setter; the abstract class itself never reads
     * sectionModel.
     */
    public abstract void setSectionModel(final SearchConditionViewModel sectionModel);
}
