/*
 * Abstract binding for a footer tool entry that holds a root layout, a frame, an icon and a label,
 * plus the item and click listener that a subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;
import androidx.databinding.DataBindingComponent;
import app.ui.text.AlbaToolsAdapter;

import com.tellania.app.ui.footer.data.AlbaToolsItem;

public abstract class FooterToolsBinding extends BindingBase {
  public AlbaToolsItem item;

  public AlbaToolsAdapter.ItemClickListener footerListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public FooterToolsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout frameLayout, ImageView imageView, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Only the listener has an abstract setter; item is a plain public field, so assigning it
   * directly calls no binding code.
   */
  public abstract void setFooterListener(AlbaToolsAdapter.ItemClickListener value);
}
