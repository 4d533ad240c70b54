/*
 * Abstract binding for a layout holding a FrameLayout container, an icon and a label. It exposes
 * them as non-null finals and leaves to subclasses, through bindModel, how a WebViewModel is
 * applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.web.viewmodel.WebViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ImageTextBinding extends ViewDataBindingAdapter {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public WebViewModel viewModel;

  /**
   * Hands the root view and the constant 1 to the superclass before storing the three views.
   */
  public ImageTextBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, ImageView icon, TextView label) {
    super(root, 1, bindingComponent);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  public abstract void bindModel(WebViewModel model);
}
