/*
 * Declares the holder for the main launch layout. Its five views are fixed at construction, and
 * applying a MainViewModel2 is left to the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.main.viewmodel.MainViewModel2;

/**
 * Holds the splash and initial containers, the ad frame, the search icon (R.id.icoSearch) and a
 * LottieAnimationView, plus a MainViewModel2 variable.
 */
public abstract class LottieAnimBinding extends ViewDataBinding {

    public MainViewModel2 mViewModel;
    // views
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final ConstraintLayout initialContainer;
    @NonNull
    public final ConstraintLayout splashContainer;
    @NonNull
    public final AppCompatImageView icoSearch;
    @NonNull
    public final LottieAnimationView adContainer;

    public LottieAnimBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout adLayout, ConstraintLayout initialContainer, ConstraintLayout splashContainer, AppCompatImageView icoSearch, LottieAnimationView adContainer) {
        super(_root, 0, _bindingComponent);
        this.adLayout = adLayout;
        this.initialContainer = initialContainer;
        this.splashContainer = splashContainer;
        this.icoSearch = icoSearch;
        this.adContainer = adContainer;
    }

    /**
     * Abstract here, so each concrete layout binding decides how the model is stored and rebound.
     * mViewModel is also public, and writing it directly bypasses whatever rebind that setter
     * schedules.
     */
    public abstract void setViewModel(MainViewModel2 viewModel);

}
