/*
 * Abstract binding for a single label; it holds the title, count and ActionCallback that a
 * subclass binds to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listener2.ActionCallback;
import databinding.BindingBase;
import androidx.databinding.DataBindingComponent;

public abstract class SingleTextBinding2 extends BindingBase {
  public String title;

  public Integer count;

  public ActionCallback itemModel;

  @NonNull
  public final TextView labelView;

  public SingleTextBinding2(DataBindingComponent _bindingComponent, View _root,
      TextView labelView) {
    super(_root, 0, _bindingComponent);
    this.labelView = labelView;
  }

  /**
   * Only itemModel has an abstract setter; title and count are plain public fields, and assigning
   * them calls no binding code.
   */
  public abstract void setItemModel(ActionCallback value);
}
