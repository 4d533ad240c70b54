package j0;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Short name of foundation's BoxScopeInstance (internal in Kotlin): a is the scope, a(modifier, alignment) aligns a child. */
public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
