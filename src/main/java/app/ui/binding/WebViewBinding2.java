/*
 * Abstract binding for a layout with a FrameLayout, a divider view, a ConstraintLayout and an
 * ABWebView, plus a HomeViewModel slot that subclasses apply through bindModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.web.ABWebView;

import home.HomeViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class WebViewBinding2 extends ViewDataBindingAdapter {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ABWebView webView;

  public HomeViewModel viewModel;

  /**
   * rootView goes to the superclass with the constant 4, while the root field keeps the separate
   * ConstraintLayout. The parameter order (root, frame, divider, webView) differs from the field
   * order, so callers must follow this signature.
   */
  public WebViewBinding2(DataBindingComponent bindingComponent, View rootView, ConstraintLayout root, FrameLayout frame, View divider, ABWebView webView) {
    super(rootView, 4, bindingComponent);
    this.frame = frame;
    this.divider = divider;
    this.root = root;
    this.webView = webView;
  }

  public abstract void bindModel(HomeViewModel model);
}
