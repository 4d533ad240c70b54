/*
 * Stores the views its constructor receives and declares viewModel without a setter, so any
 * rebinding logic lives in a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.calvabex.chat.CalvabexSearchViewModel;

/**
 * Holds separate containers for the content, empty, error and loading states, plus message, title
 * and progress views, bound to a CalvabexSearchViewModel.
 */
public abstract class LoadingStateBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    // variables
    public CalvabexSearchViewModel viewModel;

    /**
     * The four FrameLayout arguments share a type, and messageText and titleText share another. A
     * swapped pair compiles, so callers must keep the order content, empty, error and loading
     * containers, then messageText, progressBar and titleText.
     */
    public LoadingStateBinding(DataBindingComponent bindingComponent, View root, FrameLayout contentContainer, FrameLayout emptyContainer, FrameLayout errorContainer, FrameLayout loadingContainer, TextView messageText, ContentLoadingProgressBar progressBar, TextView titleText) {
        super(root, 5, bindingComponent);
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.loadingContainer = loadingContainer;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
