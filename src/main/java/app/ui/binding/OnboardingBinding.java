/*
 * Abstract binding base for an onboarding screen with a container, a dots indicator, title and
 * subtitle texts and a ViewPager2. It holds an OnboardingViewModel item for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tellania.app.custom_view.indicator.DotsIndicator;
import com.tellania.app.ui.onboarding.OnboardingViewModel;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class OnboardingBinding extends BindingUtil {

    public OnboardingViewModel mItem;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, DotsIndicator dotsIndicator, AppCompatTextView subtitleText, AppCompatTextView titleText, ViewPager2 viewPager) {
        // Reserves one observable slot for subclasses.
        super(root, 1, bindingComponent);
        this.container = container;
        this.dotsIndicator = dotsIndicator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
