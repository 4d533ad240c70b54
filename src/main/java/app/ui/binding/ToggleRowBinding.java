/*
 * Declares the holder for an alarm row layout. Seven views are fixed at construction: an icon, a
 * checkbox frame, two layouts, a toggle button and two text views. An AlarmItemListener and an
 * AlarmGroup sit in plain public fields that nothing here observes, so writing them schedules no
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import alarm.adapter.AlarmItemAdapter;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.alarm.model.AlarmGroup;

public abstract class ToggleRowBinding extends ViewDataBinding {

    // variables
    public AlarmItemAdapter.AlarmItemListener mItemCallback;
    public AlarmGroup mViewModel;
    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final FrameLayout inclAlarmCheckbox;
    /**
     * Separate from the _root argument handed to the base constructor; both are stored, and
     * nothing here checks whether they are the same view.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @NonNull
    public final AppCompatTextView txtSubtitle;
    @NonNull
    public final AppCompatTextView txtTitle;

    public ToggleRowBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon, FrameLayout inclAlarmCheckbox, ConstraintLayout root, LinearLayoutCompat rootLayout, AppCompatToggleButton toggleButton, AppCompatTextView txtSubtitle, AppCompatTextView txtTitle) {
        super(_root, 1, _bindingComponent);
        this.icon = icon;
        this.inclAlarmCheckbox = inclAlarmCheckbox;
        this.root = root;
        this.rootLayout = rootLayout;
        this.toggleButton = toggleButton;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }

}
