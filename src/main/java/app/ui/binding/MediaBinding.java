package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

/**
 * Holds the media viewer's views. toolbar is the binding of an included layout, not a view.
 * viewModel is a public mutable field.
 */
public abstract class MediaBinding extends BindingUtil {

    @NonNull
    public final app.ui.binding.GridBinding2 toolbar;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View topOverlay;
    @NonNull
    public final android.view.View bottomOverlay;
    @NonNull
    public final com.tellania.app.ui.common.custom_view.TouchImageView touchImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public app.ui.camera.CaptureViewModel viewModel;

    /**
     * Arguments are matched by position. counterText and titleText, and likewise topOverlay and
     * bottomOverlay, share a type, so swapping either pair compiles but binds the wrong views.
     */
    public MediaBinding(DataBindingComponent _bindingComponent, View _root
        , app.ui.binding.GridBinding2 toolbar
        , android.widget.TextView counterText
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.FrameLayout container
        , android.view.View topOverlay
        , android.view.View bottomOverlay
        , com.tellania.app.ui.common.custom_view.TouchImageView touchImage
        , android.widget.TextView titleText
        , com.google.android.exoplayer2.ui.PlayerView playerView
        ) {
        super(_root, 8, _bindingComponent);
        this.toolbar = toolbar;
        this.counterText = counterText;
        this.closeButton = closeButton;
        this.container = container;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
        this.touchImage = touchImage;
        this.titleText = titleText;
        this.playerView = playerView;
    }

}
