package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.listener2.ActionCallback;

/**
 * label and position are plain fields with no setter; only viewModel has an abstract setter.
 * position is an Integer and can be null.
 */
public abstract class ValueBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView titleView;
    public String label;
    public ActionCallback viewModel;
    public Integer position;

    public ValueBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView titleView) {
        // 0 is the local field count handed to the parent.
        super(root, 0, component);
        this.titleView = titleView;
    }

    public abstract void setViewModel(ActionCallback viewModel);
}
