/*
 * Holds the views of the main screen, including an app bar, two RecyclerViews, a web view, a
 * Lottie loading view and three nested bindings, together with a JobMapViewModel field that this
 * class declares no setter for and never assigns. The constructor only stores what it is given, so
 * all lookup of views and all binding logic happen in a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jobmap.JobMapViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.tellania.app.web.ABWebView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

/**
 * Base for the main screen, bound to a JobMapViewModel. toolbarBinding, headerBinding and
 * footerBinding are nested bindings, not views, and their own views are reached through them.
 */
public abstract class MainScreenBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final AppCompatImageView topImage;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final HeaderLayoutBinding toolbarBinding;
    @NonNull
    public final AppCompatImageView closeView;
    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final HeaderBinding headerBinding;
    @NonNull
    public final ViewPagerBinding footerBinding;
    @NonNull
    public final ABWebView webView;
    /**
     * Typed as a plain View, so any kind of view can fill this slot.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout clMyPlace;

    // variables
    public JobMapViewModel viewModel;

    /**
     * Subclasses must pass arguments in exactly this order, which is not the field order: divider
     * comes before webView, and the nested bindings sit at positions 7, 15 and 16 after _root.
     * Many views share a type (four image views, two lists, three constraint layouts, two linear
     * layouts), so swapping two of them still compiles but binds the wrong view.
     */
    public MainScreenBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView topImage, AppCompatImageView logoImage, AppBarLayout appBarLayout, ConstraintLayout headerLayout, ConstraintLayout contentLayout, FrameLayout containerLayout, HeaderLayoutBinding toolbarBinding, AppCompatImageView closeView, AppCompatImageView backView, LottieAnimationView loadingView, LinearLayout tabLayout, LinearLayout bottomLayout, RecyclerView categoryList, RecyclerView itemList, HeaderBinding headerBinding, ViewPagerBinding footerBinding, View divider, ABWebView webView, ConstraintLayout clMyPlace) {
        super(_root, 17, _bindingComponent);
        this.topImage = topImage;
        this.logoImage = logoImage;
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.toolbarBinding = toolbarBinding;
        this.closeView = closeView;
        this.backView = backView;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.categoryList = categoryList;
        this.itemList = itemList;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.divider = divider;
        this.webView = webView;
        this.clMyPlace = clMyPlace;
    }

}
