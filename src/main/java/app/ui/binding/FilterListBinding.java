package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import quavoro.QuavoRoViewModel;

/**
 * Abstract binding base for a filter list: header and body frames, two RecyclerViews and a radio
 * option group. The views are final; adapterHolder holds an QuavoRoViewModel and stays settable.
 */
public abstract class FilterListBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondaryListView;
    @NonNull
    public final AppCompatRadioButton optionButton;
    @NonNull
    public final RadioGroup optionGroup;

    public QuavoRoViewModel adapterHolder;

    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout headerView, FrameLayout listLayout, RecyclerView contentList, RecyclerView alarmList, AppCompatRadioButton radioButton, RadioGroup radioGroup) {
        super(root, 4, bindingComponent);
        this.headerFrame = headerView;
        this.bodyFrame = listLayout;
        this.listView = contentList;
        this.secondaryListView = alarmList;
        this.optionButton = radioButton;
        this.optionGroup = radioGroup;
    }
}
