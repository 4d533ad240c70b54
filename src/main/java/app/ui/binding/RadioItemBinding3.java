/*
 * Abstract base for a row binding that holds a MaterialRadioButton and a title AppCompatTextView,
 * with public slots for an AlarmBottomSettingAdapter.SettingItemClickListener and an AlarmGroup; a
 * concrete subclass supplies setItem and the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.alarm.model.AlarmGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import alarm.adapter.AlarmBottomSettingAdapter;

public abstract class RadioItemBinding3 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final AppCompatTextView titleView;

    public AlarmBottomSettingAdapter.SettingItemClickListener mItem;

    public AlarmGroup mViewModel;

    public RadioItemBinding3(DataBindingComponent dataBindingComponent, View view, MaterialRadioButton materialRadioButton, AppCompatTextView appCompatTextView) {
        super(view, 1, dataBindingComponent);
        this.radioButton = materialRadioButton;
        this.titleView = appCompatTextView;
    }

    /**
     * Each concrete binding decides how the listener passed here is stored and applied.
     */
    public abstract void setItem(AlarmBottomSettingAdapter.SettingItemClickListener settingItemClickListener);
}
