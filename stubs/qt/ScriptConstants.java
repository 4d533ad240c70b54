// Stand-in for the ad SDK's companion scripts under its short package (not in the tree and not served
// here): the call the companion's web view runs first.
package qt;

public final class ScriptConstants {
    public static final String INIT_SCRIPT = "init()";

    private ScriptConstants() {
    }
}
