// Stand-in for the ad SDK's companion view controller under its short package (not in the tree and
// not served here; OperationRunnable kind 2 names it): refreshState takes the latest state,
// applyState marks it applied; its updater (ViewRunnable names it) takes the scripts, data, context and
// callbacks for the companion's web view. Nothing is drawn.
package qt;

public class CompanionController {
    public int latestState;
    public int appliedState;
    public volatile int requestedState;
    public Object pendingData;
    public Object suggestedContext;
    public Object callbacks;
    public final Updater updater = new Updater();

    /** Hands the controller's parts to the companion's web view; there is none here. */
    public static class Updater {
        public void injectJavascriptIfAttached(String script) {
        }

        public void bindData(Object data) {
        }

        public void attachContext(Object context) {
        }

        public void bindCallback(Object callbacks) {
        }

        public void observe() {
        }
    }

    public void refreshState() {
        latestState = requestedState;
    }

    public void applyState() {
        appliedState = latestState;
    }
}
