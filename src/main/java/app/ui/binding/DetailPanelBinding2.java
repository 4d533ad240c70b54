/*
 * Holds the views of a detail panel. These are nested ConstraintLayouts, five ComposeView slots,
 * two icons, and a title and subtitle, plus the LoginViewModel bound as detail. Every view field
 * is final and assigned once in the constructor. Setting detail is left to the abstract setDetail.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.login2.LoginViewModel;

public abstract class DetailPanelBinding2 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * A ComposeView shows nothing until content is set on it, and this class sets none on any of
     * the five.
     */
    @NonNull
    public final ComposeView composeOne;

    @NonNull
    public final ComposeView composeTwo;

    @NonNull
    public final ComposeView composeThree;

    @NonNull
    public final ComposeView composeFour;

    @NonNull
    public final ComposeView composeFive;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    /**
     * Not final and not assigned in the constructor, so it is null until a detail is bound.
     */
    public LoginViewModel detail;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Arguments come in a fixed order that differs from field order: the three ConstraintLayouts
     * first, then the five ComposeViews, the action layout, the two icons, the left and right
     * layouts, and finally title and subtitle. Same-typed arguments swapped by mistake would
     * compile but bind the wrong views.
     */
    public DetailPanelBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ComposeView composeView, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4, ComposeView composeView5, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(view, 7, dataBindingComponent);
        this.rootLayout = constraintLayout;
        this.summaryLayout = constraintLayout2;
        this.bodyLayout = constraintLayout3;
        this.composeOne = composeView;
        this.composeTwo = composeView2;
        this.composeThree = composeView3;
        this.composeFour = composeView4;
        this.composeFive = composeView5;
        this.actionLayout = constraintLayout4;
        this.iconLeft = appCompatImageView;
        this.iconRight = appCompatImageView2;
        this.leftLayout = constraintLayout5;
        this.rightLayout = constraintLayout6;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Abstract so the concrete binding decides how a new detail updates the panel.
     */
    public abstract void setDetail(LoginViewModel loginViewModel);
}
