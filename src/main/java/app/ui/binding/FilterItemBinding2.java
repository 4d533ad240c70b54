/*
 * Abstract binding for a filter row with a check box and its caption and hint, yes and no radio
 * buttons, a RecyclerView of options and a badge frame. It also holds a SearchConditionViewModel
 * that subclasses set through setEmp. The constructor only stores the views and passes 8 to the
 * superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.SearchConditionViewModel;

public abstract class FilterItemBinding2 extends l5.ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout badgeView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView ctlCbFilterCaption;
    @NonNull
    public final RadioButton ctlRbFilterListOptionNo;
    @NonNull
    public final RadioButton ctlRbFilterListOptionYes;
    @NonNull
    public final RecyclerView ctlRvFilterListOption;
    @NonNull
    public final TextView ctlSbFilterHint;
    @NonNull
    public final TextView itemCheckBox;
    @NonNull
    public final ConstraintLayout rowContainer;
    public SearchConditionViewModel mEmp;

    public abstract void setEmp(SearchConditionViewModel emp);

    /**
     * Arguments come in this order: check box, check box text, row container, badge frame,
     * caption, yes button, no button, option list and hint. Callers must keep that order, since
     * several arguments share a type and a swap would still compile.
     */
    public FilterItemBinding2(androidx.databinding.DataBindingComponent component, View view, AppCompatCheckBox appCompatCheckBox, TextView textView, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView2, RadioButton radioButton, RadioButton radioButton2, RecyclerView recyclerView, TextView textView3) {
        super(view, 8, component);
        this.checkBox = appCompatCheckBox;
        this.itemCheckBox = textView;
        this.rowContainer = constraintLayout;
        this.badgeView = frameLayout;
        this.ctlCbFilterCaption = textView2;
        this.ctlRbFilterListOptionYes = radioButton;
        this.ctlRbFilterListOptionNo = radioButton2;
        this.ctlRvFilterListOption = recyclerView;
        this.ctlSbFilterHint = textView3;
    }
}
