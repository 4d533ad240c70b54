/*
 * Abstract binding base for a layout rooted at a MaterialCardView. It reserves one local field in
 * BindingUtil and declares a setter for the pin page click listener, with public fields for that
 * listener and for a selectable item model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import app.adapter.PinPageAdapter;

public abstract class MaterialCardBinding extends BindingUtil {

    @NonNull
    public final MaterialCardView cardView;


    public MaterialCardBinding(final DataBindingComponent bindingComponent, final View root,
            final MaterialCardView cardView) {
        super(root, 1, bindingComponent);
        this.cardView = cardView;
    }

    public abstract void setCardData(
            final PinPageAdapter.PinPageClickListener cardData);

    public PinPageAdapter.PinPageClickListener cardData;
    public SelectableItem itemModel;
}
