/*
 * Moves the drawable to one frame interpolated from value between the composite's start and end,
 * and queues a copy of itself on pendingTasks while no composite is set.
 */
package app.map.animation;

import animutil.Defaults;

public final class DeferredZoomUpdate implements LottieDrawable.Task {
    public final LottieDrawable owner;
    public final float value;

    public DeferredZoomUpdate(LottieDrawable owner, float value) {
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
            lottie.pendingTasks.add(new DeferredZoomUpdate(lottie, frame));
            return;
        }
        float progress = Defaults.interpolate(composite.start, composite.end, frame);
        // The int cast cuts off the fraction toward zero, so an interpolated 59.7 reaches
        // applyFrame as 59.
        lottie.applyFrame((int) progress);
    }
}
