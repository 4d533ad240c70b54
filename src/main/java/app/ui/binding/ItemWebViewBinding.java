/*
 * Abstract holder for a frame layout and an ABWebView; ItemFrameGridBinding keeps one of these as
 * its innerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tellania.app.web.ABWebView;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemWebViewBinding extends ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final ABWebView webView;

    public ItemWebViewBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final FrameLayout webContainer,
            final ABWebView webView
    ) {
        // No model slot is declared here; the constructor only stores the two views once.
        super(view, 0, dataBindingComponent);
        this.webContainer = webContainer;
        this.webView = webView;
    }
}
