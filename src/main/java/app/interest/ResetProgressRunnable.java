/*
 * Runnable that calls updateMoreButton(false) on the owning fragment when it runs.
 */
package app.interest;

public final class ResetProgressRunnable implements Runnable {
    public final QuareMexFragment owner;
    public ResetProgressRunnable(QuareMexFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        owner.updateMoreButton(false);
    }
}
