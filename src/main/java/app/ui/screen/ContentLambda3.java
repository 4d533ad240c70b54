/*
 * A restart lambda that calls NameInputForm with seven captured values, the supplied Composer and
 * a flags word derived from the captured flags.
 */
package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    /**
     * count is a boxed Integer passed on as is, so null can reach NameInputForm.
     */
    public final Integer count;
    public final int index;
    public final String text;
    public final Function1 onChange;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final Function1 onThird;
    /**
     * flags is the changed-bits word saved at construction, and invoke derives a fresh word from
     * it on each call.
     */
    public final int flags;

    public ContentLambda3(Integer count, int index, String text, Function1 onChange, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, Function1 onThird, int flags) {
        this.count = count;
        this.index = index;
        this.text = text;
        this.onChange = onChange;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags: flags 0 becomes 1, flags 1 stays 1. The incoming second
        // argument must be an Integer but its value is unused.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The boxed count comes before the int index, and the Composer comes just before the flags
        // word.
        NameInputScreenKt.NameInputForm(this.count, this.index, this.text, this.onChange, this.onFirst, this.onSecond, this.onThird, (Composer) composer, newFlags);
        return kotlin.Unit.INSTANCE;
    }
}
