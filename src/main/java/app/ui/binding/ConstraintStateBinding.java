/*
 * Holds only the root ConstraintLayout, plus an int state and an AlarmGroup that callers write
 * directly; no setter is declared, so nothing here records a change to either.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alarm.model.AlarmGroup;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ConstraintStateBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public int state;
    /**
     * state defaults to 0 and viewModel to null until assigned.
     */
    public AlarmGroup viewModel;

    public ConstraintStateBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
