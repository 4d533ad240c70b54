/*
 * Either forwards boundArg to a TnkCpsSearchDialog call or, for a PeopleMapFragment, signals
 * loading and then fades and shrinks the fragment's bottom layout, attaching a
 * ResetLoadingListener built from the fragment.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.interest.PeopleMapFragment;
import app.interest.ResetLoadingListener;
import app.ui.binding.MapLayoutBinding;

import com.tnkfactory.ad.basic.TnkCpsSearchDialog;

public final class DelayedAnimationRunnable implements Runnable {

    /**
     * 0 picks the dialog call. Any other value runs the fragment animation.
     */
    public final int switchCase;

    public final Object boundArg;

    public DelayedAnimationRunnable(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void run() {
        switch (switchCase) {
            case 0: TnkCpsSearchDialog.d((TnkCpsSearchDialog) boundArg); break;
            case 1:
            default: {
                PeopleMapFragment fragment = (PeopleMapFragment) boundArg;
                Activity activity = fragment.getActivity();
                // Skips everything when the fragment has no activity or its activity is finishing.
                // No loading state is emitted and no view is touched after the screen goes away.
                if (activity == null || activity.isFinishing()) break;
                // Loading is set to true before the animation is configured.
                fragment.getViewModel().loadingState.emit(Boolean.TRUE);
                View view = ((MapLayoutBinding) fragment.getBinding()).bottomLayout;
                fragment.resetLayoutAnimation();
                // Waits 1500 ms, then over 300 ms fades to alpha 0 and scales to 95 percent, so
                // the animation finishes 1.8 s after it starts. The overshoot interpolator briefly
                // passes the target before settling.
                view.animate()
                        .alpha(0f).scaleX(0.95f).scaleY(0.95f)
                        .setStartDelay(1500L)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(300L)
                        .setListener(new ResetLoadingListener(fragment));
            }
        }
    }
}
