/*
 * Abstract binding for a list page that exposes nine non-null views: eight FrameLayout containers
 * (toolbar, header, content, footer, empty, error, loading and retry) plus a
 * ContentLoadingProgressBar. It also holds a mutable ChatRoomStateViewModel field named host. No
 * setter is declared, so the model is set by assigning the public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import app.calvabex.chat.ChatRoomStateViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final FrameLayout retryContainer;
    @NonNull
    public final FrameLayout toolbarContainer;
    public ChatRoomStateViewModel host;

    /**
     * Parameters come in the order header, content, footer, empty, error, loading, retry, toolbar,
     * then progress bar. Swapping two FrameLayout arguments would compile but bind the wrong
     * container.
     */
    public ListPageBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout headerContainer, FrameLayout contentContainer,
            FrameLayout footerContainer, FrameLayout emptyContainer, FrameLayout errorContainer,
            FrameLayout loadingContainer, FrameLayout retryContainer, FrameLayout toolbarContainer,
            ContentLoadingProgressBar progressBar) {
        super(_root, 1, _bindingComponent);
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.loadingContainer = loadingContainer;
        this.retryContainer = retryContainer;
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
    }
}
