/*
 * Abstract binding for a screen with a WebView, a floating action button and an overlay frame
 * inside a ConstraintLayout. It holds a BaseKeywordViewModel that subclasses set through
 * setUiState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.BaseKeywordViewModel;
import com.tellania.app.web.ABWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WebFabBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final ConstraintLayout root;
    public BaseKeywordViewModel mUiState;
    @NonNull
    public final ABWebView webView;

    public abstract void setUiState(BaseKeywordViewModel viewModel);

    /**
     * The root field takes the ConstraintLayout argument, not the root view parameter. The
     * superclass receives the view, 2 and the component.
     */
    public WebFabBinding(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, ABWebView aBWebView, FrameLayout frameLayout) {
        super(root, 2, component);
        this.root = constraintLayout;
        this.fab = floatingActionButton;
        this.webView = aBWebView;
        this.overlay = frameLayout;
    }
}
