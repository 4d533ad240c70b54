/*
 * Holds a row with two radio buttons and a caption inside a frame, plus the
 * SearchConditionViewModel bound as option through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchConditionViewModel;

public abstract class RadioOptionBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout container;

    /**
     * Null until setOption runs, since the constructor does not assign it.
     */
    public SearchConditionViewModel option;

    @NonNull
    public final ConstraintLayout optionRow;

    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    @NonNull
    public final TextView caption;

    /**
     * The two AppCompatRadioButton arguments share a type. The first becomes firstRadio and the
     * second secondRadio, so their order must match the layout.
     */
    public RadioOptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, TextView textView) {
        super(view, 5, dataBindingComponent);
        this.container = frameLayout;
        this.optionRow = constraintLayout;
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.caption = textView;
    }

    public abstract void setOption(SearchConditionViewModel searchConditionViewModel);
}
