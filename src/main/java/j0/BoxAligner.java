/*
 * Aligns one child inside a Box by handing the call to BoxScopeInstance, through one shared
 * instance.
 */
package j0;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Stand-in for foundation's BoxScopeInstance (internal in Kotlin): a is the scope, a(modifier, alignment) aligns a child. */
public final class BoxAligner {
    public static final BoxAligner a = new BoxAligner();

    /**
     * Private, so a stays the only instance.
     */
    private BoxAligner() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
