/*
 * Moves the end of the animator's range to a frame interpolated from value between the composite's
 * start and end, and keeps rangeStart as it is. When no composite is loaded yet, it queues a copy
 * of itself on the owner's pendingTasks.
 */
package app.map.animation;

import animutil.AnimatorUpdater;
import animutil.Defaults;

public final class DeferredFloatUpdate implements LottieDrawable.Task {
    public final LottieDrawable owner;
    public final float value;

    public DeferredFloatUpdate(LottieDrawable owner, float value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        LottieDrawable lottie = owner;
        ObserverEntry composite = lottie.composite;
        float frame = value;
        // Not ready yet: queue this update until the composite is set
        if (composite == null) {
            // A new task with the same owner and value goes into pendingTasks, and nothing changes
            // on the animator now.
            lottie.pendingTasks.add(new DeferredFloatUpdate(lottie, frame));
            return;
        }
        AnimatorUpdater animator = lottie.animator;
        float progress = Defaults.interpolate(composite.start, composite.end, frame);
        // Only the end moves; passing animator.rangeStart back keeps the current start.
        animator.setRange(animator.rangeStart, progress);
    }
}
