/*
 * Holds the views of a detail layout as final public fields, plus a mutable viewModel reference,
 * for a concrete subclass to bind. The constructor stores each argument in the field of the same
 * name and passes the root and binding component to BindingUtil. It does no binding work itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class DetailBinding2 extends BindingUtil {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    @NonNull
    public final com.tellania.app.web.ABWebView webView;
    public app.ui.viewmodel.AdvertisingDetailViewModel viewModel;

    public DetailBinding2(DataBindingComponent _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.FrameLayout imageContainer
        , androidx.appcompat.widget.AppCompatImageView leftImage
        , androidx.appcompat.widget.AppCompatImageView rightImage
        , android.view.View divider
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView infoText
        , com.tellania.app.web.ABWebView webView
        ) {
        super(_root, 9, _bindingComponent);
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageContainer = imageContainer;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.progressBar = progressBar;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.infoText = infoText;
        this.webView = webView;
    }

}
