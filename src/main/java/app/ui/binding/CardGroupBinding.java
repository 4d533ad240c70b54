/*
 * Abstract binding base that holds a FrameLayout container and two ConstraintLayout cards, plus a
 * settable MainViewModel2 reference. The constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.viewmodel.MainViewModel2;

public abstract class CardGroupBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout topCard;
    @NonNull
    public final ConstraintLayout bottomCard;
    /**
     * Not final and not set by the constructor, so it stays null until it is assigned from
     * outside.
     */
    public MainViewModel2 cardHolder;

    public CardGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        super(root, 0, bindingComponent);
        this.container = frame;
        this.topCard = topLayout;
        this.bottomCard = bottomLayout;
    }
}
