/*
 * Abstract binding exposing three TextViews and an AreaInfo model slot; subclasses decide through
 * bindModel how the model is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import quaremex.AreaInfo;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class TextViewsBinding extends ViewDataBindingAdapter {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public AreaInfo viewModel;

  public TextViewsBinding(DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
    // Unlike its sibling bindings, it passes the constant 0 to the superclass.
    super(root, 0, bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void bindModel(AreaInfo model);
}
