/*
 * Expands or collapses the home fragment's app bar layout with animation, using the flag fixed at
 * construction; the binding is read when it runs.
 */
package app.home;

import app.ui.binding.AppBarBaseBinding;

public final class ToggleRunnable implements Runnable {
    public final HomeFragment owner;
    public final boolean enabled;

    public ToggleRunnable(HomeFragment owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        HomeFragment owner = this.owner;
        ((AppBarBaseBinding) owner.getBinding()).appBarLayout.setExpanded(enabled, true);
    }
}
