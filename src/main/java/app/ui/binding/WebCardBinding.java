/*
 * Declares the holder for a card that wraps a WebView inside a root frame, with its three views
 * fixed at construction. The public WebViewToolbarViewModel field is never read or observed here,
 * so setting it schedules no rebind from this class.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ui.callback.WebViewToolbarViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class WebCardBinding extends ViewDataBinding {

    // variables
    public WebViewToolbarViewModel mViewModel;
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CardView customCardView;
    @NonNull
    public final WebView customWebView;

    public WebCardBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout rootLayout, CardView customCardView, WebView customWebView) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.customCardView = customCardView;
        this.customWebView = customWebView;
    }

}
