/*
 * Pauses the activity's auto-scrolling while the user drags the onboarding pager and restarts it
 * once the pager comes to rest; the settling state leaves the job as it is. The activity's
 * autoScrollViewpagerJob must already exist before this callback fires.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2

import com.tellania.app.ui.onboarding.FirstOnboardingActivity

import app.util.Logger2.printDebug

class PageScrollStateListener(private val activity: FirstOnboardingActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        printDebug("onPageScrollStateChanged :: $state")
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // The isActive check keeps a second auto-scroll job from starting while one still
                // runs.
                if (!activity.autoScrollViewpagerJob.isActive) {
                    activity.autoScrollJobCreate()
                }
            }

            ViewPager2.SCROLL_STATE_DRAGGING -> {
                if (activity.autoScrollViewpagerJob.isActive) {
                    activity.autoScrollViewpagerJob.cancel()
                }
            }
        }
    }
}
