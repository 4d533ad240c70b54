/*
 * Abstract holder for player controls: a play button, a seek bar, four ConstraintLayouts named
 * top, middle, bottom and overlay, and an info LinearLayout, plus a public mViewModel slot typed
 * to a pay-type view model. The constructor stores each of the seven views as passed and gives 10
 * to the base constructor with the root and component. Nothing here binds values or listens for
 * clicks. Being abstract, it is only used through a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.PayTypeViewModel;

public abstract class PlayerControlsBinding extends l5.ViewDataBindingAdapter {

    public PayTypeViewModel mViewModel;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final LinearLayout infoLayout;

    public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView playButton
            , AppCompatSeekBar seekBar
            , ConstraintLayout topLayout
            , ConstraintLayout middleLayout
            , ConstraintLayout bottomLayout
            , ConstraintLayout overlayLayout
            , LinearLayout infoLayout
    ) {
        super(root, 10, bindingComponent);
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        this.infoLayout = infoLayout;
    }

}
