// Stand-in for an obfuscated library's holder of an action (widgets.ActionHolder, not in the tree,
// no registry serves it): onAction, which SplashAppleLoginAction kind 2 runs when it is set.
package widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionHolder {
    public Function0<Unit> onAction;
}
