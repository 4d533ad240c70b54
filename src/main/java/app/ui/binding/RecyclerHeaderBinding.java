/*
 * Keeps a header container, a RecyclerView and two TextViews for a list screen driven by a
 * SearchConditionViewModel, and leaves assigning it to a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class RecyclerHeaderBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    public SearchConditionViewModel viewModel;

    /**
     * emptyText comes before countText in the arguments but after it among the fields; both are
     * TextView, so a swap compiles without error and shows counts in the empty view.
     */
    public RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root, FrameLayout headerContainer, RecyclerView recyclerView, TextView emptyText, TextView countText) {
        super(root, 5, bindingComponent);
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    public abstract void setViewModel(SearchConditionViewModel ViewModel);
}
