/*
 * Declares the views of a tabbed screen, together with the HomeViewModel bound to them. The views
 * are a root layout, a TabLayout, a frame, left and right icons and a ViewPager. A subclass
 * implements setViewModel to store the model and refresh these views. This class itself only keeps
 * the final references handed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import home.HomeViewModel;

public abstract class MainTabBinding2 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ViewPager viewPager;
    public HomeViewModel viewModel;

    public MainTabBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, TabLayout tabLayout, FrameLayout frameLayout, ImageView leftIcon, ImageView rightIcon, ViewPager viewPager) {
        super(_root, 4, _bindingComponent);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

}
