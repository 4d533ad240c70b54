// Stand-in for a render task of the bundled SDK code (its class is absent from the tree): execute runs
// one queued render step of the SDK, which does not run here, so it does nothing.
package app.render;

public class RenderTask {
    public static void execute(RenderTask task) {
    }
}
