/*
 * Holds the views of a WebView shown in a card inside a ConstraintLayout, along with a
 * WebViewToolbarViewModel slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.callback.WebViewToolbarViewModel;

public abstract class AbstractWebViewBinding extends l5.ViewDataBindingAdapter {

  // views
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final CardView cardContainer;
  @NonNull
  public final WebView webView;
  // variables
  public WebViewToolbarViewModel mWebModel;

  public AbstractWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, CardView cardContainer, WebView webView) {
    super(root, 0, bindingComponent);
    // The field root takes rootLayout, not the View root that goes to the base adapter. Inside
    // this constructor the parameter root hides the field, which is why the assignment uses
    // this.root.
    this.root = rootLayout;
    this.cardContainer = cardContainer;
    this.webView = webView;
  }
}
