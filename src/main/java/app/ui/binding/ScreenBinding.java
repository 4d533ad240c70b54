/*
 * Composes a screen from twelve fields typed as other binding classes, plus a root
 * ConstraintLayout and a FrameLayout, all tied to one SearchConditionViewModel field. The class
 * only stores what its constructor receives. No setter is declared, so the model is assigned
 * directly and nothing here passes it on to the included bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ScreenBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final DetailBinding5 actionView;
    @NonNull
    public final CardBinding3 categoryView;
    @NonNull
    public final SearchFormBinding contentView;
    @NonNull
    public final GridBinding2 filterView;
    @NonNull
    public final RadioOptionBinding footerView;
    @NonNull
    public final RecyclerSectionBinding headerView;
    @NonNull
    public final SummaryBinding listHeader;
    @NonNull
    public final EditTextBinding listView;
    @NonNull
    public final FilterOptionBinding locationView;
    @NonNull
    public final RecyclerHeaderBinding priceView;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ItemThreeFrameBinding searchView;
    @NonNull
    public final FilterItemBinding2 sortView;
    // variables
    public SearchConditionViewModel viewModel;

    /**
     * Parameter order follows neither the field order nor any grouping; the body matches each
     * argument to its field by name, so a signature change must be mirrored in these assignments
     * and in every subclass's super call.
     */
    public ScreenBinding(DataBindingComponent bindingComponent, View root, GridBinding2 filterView, ConstraintLayout rootLayout, SearchFormBinding contentView, RadioOptionBinding footerView, RecyclerSectionBinding headerView, EditTextBinding listView, ItemThreeFrameBinding searchView, FilterItemBinding2 sortView, DetailBinding5 actionView, RecyclerHeaderBinding priceView, SummaryBinding listHeader, CardBinding3 categoryView, FilterOptionBinding locationView, FrameLayout rootContainer) {
        super(root, 12, bindingComponent);
        this.filterView = filterView;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.listView = listView;
        this.searchView = searchView;
        this.sortView = sortView;
        this.actionView = actionView;
        this.priceView = priceView;
        this.listHeader = listHeader;
        this.categoryView = categoryView;
        this.locationView = locationView;
        this.rootContainer = rootContainer;
    }
}
