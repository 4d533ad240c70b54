/*
 * Holds the views of a card item (an image and three text views inside a MaterialCardView) and the
 * MapViewModel they show; a concrete subclass supplies setViewModel and the logic that fills the
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.tellania.albamonz.MapViewModel;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class CardItemBinding5 extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;

    // variables
    public MapViewModel viewModel;

    /**
     * Each view arrives already found and is stored once in a final field, so subclasses read it
     * directly and never look it up again.
     */
    public CardItemBinding5(DataBindingComponent _bindingComponent, View _root, MaterialCardView cardView, AppCompatImageView imageView, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        super(_root, 2, _bindingComponent);
        this.cardView = cardView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Abstract with no body, so each concrete subclass decides how the view model reaches the
     * views.
     */
    public abstract void setViewModel(MapViewModel viewModel);

}
