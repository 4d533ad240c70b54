/*
 * A Runnable that holds two arguments and a branch number, and on run does one of two things with
 * them. Branch 0 passes a view wrapper and a ViewGroup to a static helper, and any other value
 * submits a message to a pipeline. Both arguments must match the casts of the chosen branch.
 */
package app.braze.delegates;

/**
 * Runs one of two actions on its arguments, picked by {@code selector}.
 */
public final class ViewGroupRunnable implements Runnable {
    /**
     * 0 takes the view branch, and every other value takes the pipeline branch.
     */
    public final int selector;
    public final Object arg;
    /**
     * In the view branch this must be a ViewGroup, and in the pipeline branch a message, or run
     * throws ClassCastException.
     */
    public final Object secondArg;

    public ViewGroupRunnable(int selector, Object arg, Object secondArg) {
        this.selector = selector;
        this.arg = arg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper msgView =
                        (com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper) arg;
                android.view.ViewGroup overlay = (android.view.ViewGroup) secondArg;
                com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2.b(msgView, overlay);
                return;
            // Default branch: arg is the pipeline and secondArg is the message handed to its
            // submit.
            default:pipeline.Pipeline seq3 = (pipeline.Pipeline) arg;
                seq3.submit((messages.Message) secondArg);
                return;
        }
    }
}
