/*
 * Abstract binding base for a card layout with a MaterialCardView, an image and a text view. It
 * holds a MapViewModel item that concrete subclasses set through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.tellania.albamonz.MapViewModel;

public abstract class CardItemBinding3 extends BindingUtil {

    public MapViewModel mItem;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;

    public CardItemBinding3(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, AppCompatImageView imageView, AppCompatTextView textView) {
        // Passes 3 as the count of local observable slots, which is the number of observables
        // subclasses can register.
        super(root, 3, bindingComponent);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setItem(MapViewModel Item);
}
