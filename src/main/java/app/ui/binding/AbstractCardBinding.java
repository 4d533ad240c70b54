/*
 * Base binding for a card layout that keeps a plain card, an image view and a Material card, plus
 * a MapViewModel slot named mItem. AbstractMapBinding holds one of these as its cardPanel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import app.tellania.albamonz.MapViewModel;

public abstract class AbstractCardBinding extends l5.ViewDataBindingAdapter {

  // views
  @NonNull
  public final CardView cardView;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final MaterialCardView materialCard;
  // variables
  public MapViewModel mItem;

  public AbstractCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView cardView,
      AppCompatImageView imageView, MaterialCardView materialCard) {
    super(root, 1, bindingComponent);
    this.cardView = cardView;
    this.imageView = imageView;
    this.materialCard = materialCard;
  }

  /**
   * Only declared here; each concrete subclass decides how a MapViewModel reaches mItem and the
   * three card views.
   */
  public abstract void setItem(MapViewModel item);
}
