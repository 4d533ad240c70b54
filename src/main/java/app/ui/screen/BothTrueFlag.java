/*
 * Returns, each time it is invoked, the logical AND of the two booleans fixed at construction,
 * boxed as a Boolean, so it is true only when both are true.
 */
package app.ui.screen;

import kotlin.jvm.functions.Function0;

public final class BothTrueFlag implements Function0 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public BothTrueFlag(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.firstFlag && this.secondFlag);
    }
}
