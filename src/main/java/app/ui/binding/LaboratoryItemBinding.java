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

/**
 * Holds the views of one laboratory item: a block container, a camera button with icon and label,
 * a toggle with its container, and title and subtitle text.
 */
public abstract class LaboratoryItemBinding extends ViewDataBinding {

    // variables
    public LaboratoryViewModel mLaboratoryModel;
    // views
    @NonNull
    public final ConstraintLayout blockContainer;
    @NonNull
    public final FrameLayout camButton;
    @NonNull
    public final AppCompatImageView camButtonIcon;
    @NonNull
    public final FrameLayout toggleContainer;
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @NonNull
    public final AppCompatTextView camButtonLabel;
    @NonNull
    public final AppCompatTextView lbSubtitle;
    @NonNull
    public final AppCompatTextView lbTitle;

    /**
     * Only mLaboratoryModel is mutable. The eight view fields are assigned once here and stay
     * fixed.
     */
    public LaboratoryItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout blockContainer, FrameLayout camButton, AppCompatImageView camButtonIcon, FrameLayout toggleContainer, AppCompatToggleButton toggleButton, AppCompatTextView camButtonLabel, AppCompatTextView lbSubtitle, AppCompatTextView lbTitle) {
        super(_root, 8, _bindingComponent);
        this.blockContainer = blockContainer;
        this.camButton = camButton;
        this.camButtonIcon = camButtonIcon;
        this.toggleContainer = toggleContainer;
        this.toggleButton = toggleButton;
        this.camButtonLabel = camButtonLabel;
        this.lbSubtitle = lbSubtitle;
        this.lbTitle = lbTitle;
    }

}
