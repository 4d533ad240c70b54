/*
 * Sets the animator's range from the whole frame first up to second, and queues a copy of itself
 * on pendingTasks while the owner has no composite.
 */
package app.map.animation;

public final class DeferredIntUpdate implements LottieDrawable.Task {
    public final LottieDrawable owner;
    public final int first;
    public final int second;

    public DeferredIntUpdate(LottieDrawable owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        LottieDrawable lottie = owner;
        ObserverEntry composite = lottie.composite;
        int start = first;
        int end = second;
        // Not ready yet: queue this update until the composite is set
        if (composite == null) {
            lottie.pendingTasks.add(new DeferredIntUpdate(lottie, start, end));
            return;
        }
        // Adding 0.99 to the end covers the whole last frame: first 10 and second 20 give a range
        // of 10 to 20.99, which stops just short of 21.
        lottie.animator.setRange(start, end + 0.99f);
    }
}
