/*
 * Reloads the web view in the home fragment's tab binding; the binding is looked up only when the
 * runnable runs.
 */
package app.home;

import app.ui.binding.AppBarBaseBinding;

public final class ReloadRunnable implements Runnable {
    public final HomeFragment owner;

    public ReloadRunnable(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HomeFragment owner = this.owner;
        ((AppBarBaseBinding) owner.getBinding()).tabBinding.webView.reload();
    }

}
