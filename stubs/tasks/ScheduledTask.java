// Stand-in for a task class of the bundled ad SDK's task core (absent from the tree): execute runs a
// scheduled step of the SDK, which does not run here, so it does nothing.
package tasks;

public class ScheduledTask {
    public static void execute(ScheduledTask task) {
    }
}
