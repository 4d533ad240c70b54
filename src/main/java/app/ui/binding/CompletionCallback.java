/*
 * Holds the detail search screen's views as final public fields, each set once in the constructor
 * from what the caller passes, plus a view-model field that can be reassigned. The app bar and the
 * nine search sections are held as binding types of their own rather than as views, so a section's
 * views are reached through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.code.viewmodel.SearchConditionViewModel;

/**
 * Base of the detail search screen's binding (activity_detail_search): the popup app bar, the
 * search sections included from view_detail_search_* (each bound to the same
 * SearchConditionViewModel), the scroll view, the button frame and the message text.
 */
public abstract class CompletionCallback extends l5.ViewDataBindingAdapter {

    /**
     * Neither final nor set by the constructor, so it stays null until assigned.
     */
    public SearchConditionViewModel viewModel;
    @NonNull
    public final GridBinding2 appbar;
    @NonNull
    public final FrameLayout clickFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardBinding3 ageSearch;
    @NonNull
    public final DetailBinding5 areaSearch;
    @NonNull
    public final RadioOptionBinding genderSearch;
    @NonNull
    public final RecyclerSectionBinding jobTypeSearch;
    @NonNull
    public final SearchFormBinding keywordSearch;
    @NonNull
    public final RecyclerHeaderBinding partSearch;
    @NonNull
    public final SummaryBinding termSearch;
    @NonNull
    public final FilterItemBinding2 timeSearch;
    @NonNull
    public final FilterOptionBinding weekSearch;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView messageText;

    /**
     * Arguments become fields purely by position, and clickFrame and buttonContainer are both
     * FrameLayout, so a caller that swaps them still compiles and the two fields silently trade
     * views.
     */
    public CompletionCallback(DataBindingComponent bindingComponent, View root, GridBinding2 appbar, FrameLayout clickFrame,
            ConstraintLayout rootLayout, CardBinding3 ageSearch, DetailBinding5 areaSearch, RadioOptionBinding genderSearch,
            RecyclerSectionBinding jobTypeSearch, SearchFormBinding keywordSearch, RecyclerHeaderBinding partSearch,
            SummaryBinding termSearch, FilterItemBinding2 timeSearch, FilterOptionBinding weekSearch,
            FrameLayout buttonContainer, NestedScrollView scrollView, TextView messageText) {
        // 12 is the local field count given to the base; the other binding bases in this package
        // pass 0 or 1.
        super(root, 12, bindingComponent);
        this.appbar = appbar;
        this.clickFrame = clickFrame;
        this.rootLayout = rootLayout;
        this.ageSearch = ageSearch;
        this.areaSearch = areaSearch;
        this.genderSearch = genderSearch;
        this.jobTypeSearch = jobTypeSearch;
        this.keywordSearch = keywordSearch;
        this.partSearch = partSearch;
        this.termSearch = termSearch;
        this.timeSearch = timeSearch;
        this.weekSearch = weekSearch;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }
}
