/*
 * Holds the views of a list screen: three ContentLoadingProgressBars, seven FrameLayout
 * containers, a footer, a close button, a header layout, and four nested bindings. It also holds
 * the WebViewModel bound as viewModel. View fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.web.viewmodel.WebViewModel;

import com.tellania.app.ui.footer.FooterView;

public abstract class ListFooterBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Fields typed as bindings wrap included layouts, and their own views are reached through
     * them.
     */
    @NonNull
    public final ViewCommonWebViewCaptureBinding bannerView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FooterView footer;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final BaseViewBinding filterPanel;

    @NonNull
    public final TwoFrameTextBinding bottomSheet;

    /**
     * Null until set; no setter is declared here.
     */
    public WebViewModel viewModel;

    @NonNull
    public final FrameLayout sortContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ContentLoadingProgressBar refreshBar;

    @NonNull
    public final ItemWebViewBinding pagerState;

    /**
     * Argument order differs from field order; for example, the filter panel binding is the
     * seventh view argument and the banner binding the twelfth. The seven FrameLayout arguments
     * share one type, as do the three progress bars, so a swap compiles but fills the wrong field.
     */
    public ListFooterBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, FrameLayout frameLayout, FrameLayout frameLayout2, FooterView footerView, FrameLayout frameLayout3, AppCompatImageView appCompatImageView, BaseViewBinding baseViewBinding, FrameLayout frameLayout4, ConstraintLayout constraintLayout, ContentLoadingProgressBar contentLoadingProgressBar2, ContentLoadingProgressBar contentLoadingProgressBar3, ViewCommonWebViewCaptureBinding inAppBannerBinding, FrameLayout frameLayout5, TwoFrameTextBinding twoFrameTextBinding, FrameLayout frameLayout6, FrameLayout frameLayout7, ItemWebViewBinding itemWebViewBinding) {
        super(view, 16, dataBindingComponent);
        this.progressBar = contentLoadingProgressBar;
        this.listContainer = frameLayout;
        this.emptyContainer = frameLayout2;
        this.footer = footerView;
        this.errorContainer = frameLayout3;
        this.closeButton = appCompatImageView;
        this.filterPanel = baseViewBinding;
        this.sortContainer = frameLayout4;
        this.headerLayout = constraintLayout;
        this.loadingBar = contentLoadingProgressBar2;
        this.refreshBar = contentLoadingProgressBar3;
        this.bannerView = inAppBannerBinding;
        this.adContainer = frameLayout5;
        this.bottomSheet = twoFrameTextBinding;
        this.topContainer = frameLayout6;
        this.bottomContainer = frameLayout7;
        this.pagerState = itemWebViewBinding;
    }
}
