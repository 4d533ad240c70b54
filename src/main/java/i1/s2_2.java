package i1;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Short name of the Compose runtime's RecomposeScopeImplKt: c is updateChangedFlags. */
public final class s2_2 {
    private s2_2() {
    }

    public static int c(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
