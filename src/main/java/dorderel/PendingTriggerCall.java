/*
 * Captures two strings and passes them, in the stored order, to one of two static calls: the Braze
 * one for kind 0 and the triggers-manager one otherwise. The constructor takes the strings first
 * and the kind last.
 */
package dorderel;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class PendingTriggerCall implements Function0 {
    public final int kind;
    public final String target;
    public final String extra;
    public PendingTriggerCall(String target, String extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.l(target, extra);
            default: return com.braze.triggers.managers.a_2.b(target, extra);
        }
    }
}
