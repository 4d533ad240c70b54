/*
 * Runs the action stored in a shared ActionHolder and then clears it, so later runs do nothing
 * until a new action is set.
 */
package app.lifecycle.observer;

public final class RunOnceRunnable implements Runnable {
    public final LifecycleHost.ActionHolder state;

    public RunOnceRunnable(LifecycleHost.ActionHolder state) {
        this.state = state;
    }

    @Override
    public final void run() {
        LifecycleHost.ActionHolder holder = state;
        Runnable action = holder.action;
        if (action != null) {
            action.run();
            // Cleared only after the action returns; if it throws, the action stays set and the
            // next run calls it again.
            holder.action = null;
        }
    }
}
