/*
 * A composable content lambda: when Compose calls it with a Composer and an int, it renders
 * SheetContent.BottomSheetScreen with the navigation controller, tag, JoinViewModel and three
 * callbacks captured at construction, then returns Unit.
 */
package app.callback2;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
    public final androidx.navigation.NavHostController host;
    public final String tag;
    public final JoinViewModel session;
    public final Function0 onStart;
    public final Function1 onResult;
    public final Function0 onEnd;

    /**
     * The trailing flags argument is accepted but not stored.
     */
    public ContentAction(androidx.navigation.NavHostController host, String tag, JoinViewModel session, Function0 onStart, Function1 onResult, Function0 onEnd, int flags) {
        this.host = host;
        this.tag = tag;
        this.session = session;
        this.onStart = onStart;
        this.onResult = onResult;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer it = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // The int argument is not forwarded; the changed-flags value comes from a fixed constant
        // passed through ComposeRuntimeUtils.changedFlags.
        SheetContent.BottomSheetScreen(host, tag, session, onStart, onResult, onEnd, it, ComposeRuntimeUtils.changedFlags(24577));
        return Unit.INSTANCE;
    }
}
