/*
 * Abstract binding for a form layout that holds twelve non-null view references: a check box,
 * submit and cancel buttons, four text views, a divider, a container, a progress bar with a
 * loading overlay, and an ABWebView. It also has a mutable TermsViewModel field. It declares no
 * abstract setter, so formState is reached only as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.web.ABWebView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.TermsViewModel;

public abstract class DetailFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final ProgressBar formProgressBar;
    @NonNull
    public final FrameLayout loadingOverlay;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final AppCompatTextView noticeText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ABWebView webView;
    public TermsViewModel formState;

    /**
     * Parameters run agreeCheckBox, submitButton, loadingOverlay, cancelButton, formLayout,
     * formProgressBar, then title, description, notice and link texts, divider and webView.
     * Callers must match this order, which differs from the field list.
     */
    public DetailFormBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatCheckBox agreeCheckBox, AppCompatButton submitButton,
            FrameLayout loadingOverlay, AppCompatButton cancelButton, ConstraintLayout formLayout,
            ProgressBar formProgressBar, AppCompatTextView titleText,
            AppCompatTextView descriptionText, AppCompatTextView noticeText,
            AppCompatTextView linkText, View divider, ABWebView webView) {
        super(_root, 2, _bindingComponent);
        this.agreeCheckBox = agreeCheckBox;
        this.submitButton = submitButton;
        this.loadingOverlay = loadingOverlay;
        this.cancelButton = cancelButton;
        this.formLayout = formLayout;
        this.formProgressBar = formProgressBar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.noticeText = noticeText;
        this.linkText = linkText;
        this.divider = divider;
        this.webView = webView;
    }
}
