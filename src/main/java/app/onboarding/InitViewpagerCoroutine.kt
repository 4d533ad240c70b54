/*
 * Sets up the onboarding pager once its pages are known. It hooks the dots indicator to the pager
 * for the current page count, pauses briefly, then jumps the pager without animation to a large
 * start position so there is room to swipe either way.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2

import com.tellania.app.custom_view.indicator.DotsIndicator
import com.tellania.app.ui.onboarding.FirstOnboardingActivity
import com.tellania.app.ui.onboarding.OnboardingViewModel

import app.ui.binding.OnboardingBinding

import kotlinx.coroutines.delay

internal suspend fun initViewpagerCoroutine(activity: FirstOnboardingActivity) {
    // Both casts throw ClassCastException if the activity holds another binding or view model
    // type.
    val binding: OnboardingBinding = activity.binding as OnboardingBinding
    val dotsIndicator: DotsIndicator = binding.dotsIndicator
    val viewPager: ViewPager2 = binding.viewPager
    val viewModel = activity.getViewModel() as OnboardingViewModel
    // A null page list counts as zero pages.
    val listSize = viewModel.pageIndexes.value?.size ?: 0
    dotsIndicator.attachViewPager2(viewPager, listSize)
    delay(100L)
    // Start far from both ends of the endless pager
    val offset: Int = (viewModel.pageIndexes.value?.size ?: 0) * -1 and 0x3fffffff
    viewPager.setCurrentItem(offset, false)
}
