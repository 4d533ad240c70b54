// Stand-in for a library-internal owner class under its short name (the tree does not name the
// library): FragmentEventDispatcher's kind 2 hands it to f_2, and ComposeDispatchLambda's default
// kind recomposes its section b; nothing of the app builds those branches, so b draws nothing.
package y0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public class b_2 {
    public void b(Function0 onClick, Composer composer, int changed) {
    }
}
