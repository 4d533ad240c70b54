/*
 * Abstract holder for a summary row: an icon, a LinearLayoutCompat container, label and value text
 * views, and a divider View, plus a public mViewModel slot typed to a sign-up view model. The
 * constructor stores the five views as passed and gives 0 to the base constructor with the root
 * and component. Nothing here reads the view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import viewmodel.SignUpViewModel;

public abstract class SummaryRowBinding extends l5.ViewDataBindingAdapter {

    public SignUpViewModel mViewModel;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView value;
    @NonNull
    public final View divider;

    public SummaryRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView icon
            , LinearLayoutCompat container
            , AppCompatTextView label
            , AppCompatTextView value
            , View divider
    ) {
        super(root, 0, bindingComponent);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.value = value;
        this.divider = divider;
    }

}
