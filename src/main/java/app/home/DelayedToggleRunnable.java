/*
 * Expands or collapses the web fragment's app bar, with animation, to the state fixed when the
 * runnable was built.
 */
package app.home;

import app.ui.binding.AppBarBinding;

public final class DelayedToggleRunnable implements Runnable {
    public final SubMainWebFragment owner;
    public final boolean enabled;

    public DelayedToggleRunnable(SubMainWebFragment owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        SubMainWebFragment owner = this.owner;
        ((AppBarBinding) owner.getBinding()).appBar.setExpanded(enabled, true);
    }

}
