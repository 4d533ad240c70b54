/*
 * Holds a TouchImageView and an ExoPlayer PlayerView together with a nested toolbar binding,
 * counter and duration texts, a close button, a container and two overlay views, plus an
 * assignable CaptureViewModel. The constructor only stores each argument in the field of the same
 * name and passes the root and component to BindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class MediaBinding extends BindingUtil {

    /**
     * This is a binding object rather than a view, so its widgets are reached through that
     * binding.
     */
    @NonNull
    public final app.ui.binding.GridBinding2 toolbar;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.view.View bottomOverlay;
    @NonNull
    public final com.tellania.app.ui.common.custom_view.TouchImageView photoView;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    /**
     * The constructor leaves this null; it is public and non-final, so any holder of the binding
     * can replace it.
     */
    public app.ui.camera.CaptureViewModel viewModel;

    /**
     * Arguments are matched by position. counterText and durationText, and likewise overlayView and
     * bottomOverlay, share a type, so swapping either pair compiles but binds the wrong views.
     */
    public MediaBinding(DataBindingComponent _bindingComponent, View _root
        , app.ui.binding.GridBinding2 toolbar
        , android.widget.TextView counterText
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.FrameLayout container
        , android.view.View overlayView
        , android.view.View bottomOverlay
        , com.tellania.app.ui.common.custom_view.TouchImageView photoView
        , android.widget.TextView durationText
        , com.google.android.exoplayer2.ui.PlayerView playerView
        ) {
        super(_root, 8, _bindingComponent);
        this.toolbar = toolbar;
        this.counterText = counterText;
        this.closeButton = closeButton;
        this.container = container;
        this.overlayView = overlayView;
        this.bottomOverlay = bottomOverlay;
        this.photoView = photoView;
        this.durationText = durationText;
        this.playerView = playerView;
    }

}
