// Stand-in for a work item of the bundled SDK's background work (absent from the tree): process runs
// one queued item of the SDK, which does not run here, so it does nothing.
package work;

public class WorkItem {
    public static void process(WorkItem item) {
    }
}
