// Stand-in for the ad SDK's companion view controller under its short package (not in the tree and
// not served here; OperationRunnable kind 2 names it): refreshState takes the latest state,
// applyState marks it applied. Nothing is drawn.
package qt;

public class CompanionController {
    public int latestState;
    public int appliedState;
    public volatile int requestedState;

    public void refreshState() {
        latestState = requestedState;
    }

    public void applyState() {
        appliedState = latestState;
    }
}
