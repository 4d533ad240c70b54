/*
 * Abstract binding for an icon with a title; it keeps the title, visibility, count and
 * ActionCallback that a subclass binds onto those two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listener2.ActionCallback;
import databinding.BindingBase;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextBinding2 extends BindingBase {
  public String title;

  public Boolean visible;

  public Integer count;

  public ActionCallback imageModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  public ImageTextBinding2(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Each public variable field has a matching abstract setter that subclasses implement to apply
   * the value.
   */
  public abstract void setTitle(String value);

  public abstract void setCount(Integer value);

  public abstract void setImageModel(ActionCallback value);

  public abstract void setVisible(Boolean value);
}
