/*
 * Abstract holder for a check-box row. Its constructor stores the five views it receives and hands
 * the root and binding component to BindingUtil with one observable local field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import alarm.adapter.AlarmItemAdapter;
import app.alarm.model.AlarmGroup;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class CheckRowBinding extends BindingUtil {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * mViewModel and mPresenter are not set by the constructor and stay null until assigned.
     */
    public AlarmGroup mViewModel;
    public AlarmItemAdapter.AlarmItemListener mPresenter;

    public CheckRowBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBoxView, ConstraintLayout rowLayoutView, View dividerView, AppCompatImageView iconViewView, AppCompatTextView labelTextView) {
        super(root, 1, bindingComponent);
        checkBox = checkBoxView;
        rowLayout = rowLayoutView;
        divider = dividerView;
        iconView = iconViewView;
        labelText = labelTextView;
    }
}
