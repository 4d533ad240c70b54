package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class ContentLambda5 implements Function2 {
    /**
     * label is a boxed Integer forwarded as is, so a null value reaches EmailInputScreenContent.
     */
    public final Integer label;
    public final int count;
    public final String text;
    public final Function1 onChange;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final Function3 state;
    public final Function1 onThird;
    public final int flags;

    public ContentLambda5(Integer label, int count, String text, Function1 onChange, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, Function3 state, Function1 onThird, int flags) {
        this.label = label;
        this.count = count;
        this.text = text;
        this.onChange = onChange;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.state = state;
        this.onThird = onThird;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, so flags 6 becomes 7 and 7 stays 7; the incoming second
        // argument must be an Integer and its value is ignored.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EmailInputScreenKt.EmailInputScreenContent(this.label, this.count, this.text, this.onChange, this.onFirst, this.onSecond, this.state, this.onThird, (Composer) composer, newFlags);
        return kotlin.Unit.INSTANCE;
    }
}
