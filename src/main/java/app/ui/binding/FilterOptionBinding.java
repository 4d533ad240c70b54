/*
 * Declares the views of a filter option layout and the SearchConditionViewModel bound to them. The
 * views are a check box, title and count texts, a frame, two radio buttons, a label and two lists.
 * Subclasses implement setViewModel to store the model and refresh the views. This class only
 * keeps the view references passed to its constructor; they are final and marked non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.SearchConditionViewModel;

public abstract class FilterOptionBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final RecyclerView listTwo;
    public SearchConditionViewModel viewModel;

    public FilterOptionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppCompatCheckBox checkBox, TextView titleText, FrameLayout frame, TextView countText, RadioButton radioOne, RadioButton radioTwo, TextView label, RecyclerView listOne, RecyclerView listTwo) {
        // The view references arrive already resolved from the inflated layout and stay fixed for
        // the life of the binding.
        super(_root, 8, _bindingComponent);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.frame = frame;
        this.countText = countText;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.label = label;
        this.listOne = listOne;
        this.listTwo = listTwo;
    }

    public abstract void setViewModel(SearchConditionViewModel viewModel);

}
