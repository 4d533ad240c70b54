/*
 * A Runnable that removes the held ConstraintLayout's foreground when run, by setting it to null.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ForegroundClearer implements Runnable {
    public final ConstraintLayout layout;

    public ForegroundClearer(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.layout.setForeground(null);
    }
}
