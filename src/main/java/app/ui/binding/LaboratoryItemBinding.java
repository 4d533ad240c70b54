/*
 * Declares the holder for a laboratory item layout. Eight views are passed in and kept in final
 * fields: a root constraint layout, two frames, an image, a toggle button and three text views.
 * One public LaboratoryViewModel field sits beside them, and no code here reads or observes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.ui.laboratory.LaboratoryViewModel;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class LaboratoryItemBinding extends ViewDataBinding {

    // variables
    public LaboratoryViewModel laboratoryModel;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatImageView camButtonIcon;
    @NonNull
    public final FrameLayout titleView;
    @NonNull
    public final AppCompatToggleButton iconView;
    @NonNull
    public final AppCompatTextView extraView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView toggleButton;

    /**
     * Only laboratoryModel is mutable. The eight view fields are assigned once here and stay
     * fixed.
     */
    public LaboratoryItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, FrameLayout contentFrame, AppCompatImageView camButtonIcon, FrameLayout titleView, AppCompatToggleButton iconView, AppCompatTextView extraView, AppCompatTextView subtitleView, AppCompatTextView toggleButton) {
        // Each view is stored exactly as passed. @NonNull is only an annotation, so a null
        // argument is not rejected here and would only surface later as a null field.
        super(_root, 8, _bindingComponent);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.camButtonIcon = camButtonIcon;
        this.titleView = titleView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.subtitleView = subtitleView;
        this.toggleButton = toggleButton;
    }

}
