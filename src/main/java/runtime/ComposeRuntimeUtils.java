/*
 * Three static names that all forward an int to Compose's updateChangedFlags and return its result
 * as is, so any of them has the same effect.
 */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The app's names for the Compose runtime's change-flag update that recomposition lambdas apply. */
public final class ComposeRuntimeUtils {
    private ComposeRuntimeUtils() {
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
