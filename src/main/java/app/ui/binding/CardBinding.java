/*
 * Abstract binding that keeps one non-null reference to a MaterialCardView and a public, mutable
 * MapViewModel field named cardState, leaving setCardState to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.MapViewModel;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    public MapViewModel cardState;

    public CardBinding(DataBindingComponent _bindingComponent, View _root,
            MaterialCardView cardView) {
        super(_root, 1, _bindingComponent);
        this.cardView = cardView;
    }

    public abstract void setCardState(MapViewModel cardState);
}
