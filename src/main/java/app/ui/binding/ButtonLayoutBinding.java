/*
 * Abstract binding that holds final references to five views of a button layout (an action button,
 * an info area, an option row, and left and right areas) plus a public, mutable SearchViewModel
 * slot named itemState; concrete subclasses supply setItemState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import viewmodel.SearchViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final LinearLayoutCompat optionLayout;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    public SearchViewModel itemState;

    /**
     * The constructor takes rightLayout before leftLayout, which is the reverse of the field
     * order. Both are ConstraintLayout, so a swapped call still compiles but binds the wrong side.
     */
    public ButtonLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatButton actionButton, ConstraintLayout infoLayout,
            LinearLayoutCompat optionLayout, ConstraintLayout rightLayout,
            ConstraintLayout leftLayout) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.infoLayout = infoLayout;
        this.optionLayout = optionLayout;
        this.rightLayout = rightLayout;
        this.leftLayout = leftLayout;
    }

    public abstract void setItemState(SearchViewModel itemState);
}
