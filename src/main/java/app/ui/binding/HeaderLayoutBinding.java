/*
 * Holds the views of a header: a root and title layout, an icon inside a frame, a row of buttons
 * and a title text. It also holds the SubMainViewModel bound as headerState, whose setter is left
 * abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.viewmodel.SubMainViewModel;

public abstract class HeaderLayoutBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout headerRoot;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Null until set, since the constructor does not assign it.
     */
    public SubMainViewModel headerState;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments follow this order: root, title layout, icon frame, icon, button row, title.
     * Swapping the two ConstraintLayouts would compile but bind the wrong views.
     */
    public HeaderLayoutBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        super(view, 8, dataBindingComponent);
        this.headerRoot = constraintLayout;
        this.titleLayout = constraintLayout2;
        this.iconFrame = frameLayout;
        this.iconView = appCompatImageView;
        this.buttonRow = linearLayoutCompat;
        this.titleText = appCompatTextView;
    }

    public abstract void setHeaderState(SubMainViewModel subMainViewModel);
}
