/*
 * Packs a kind and two untyped arguments into a Function0. Invoke casts both arguments to the
 * types the selected branch expects and forwards them, so construction never checks that they fit.
 */
package dorderel;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.support.BrazeImageUtils;

import callback.CallbackArgument;
import callback.CallbackHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingImageCall implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public PendingImageCall(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.j((Braze)this.target, (InAppMessageEvent)this.extra);
            case 1: return BrazeImageUtils.j((String)this.target, (Exception)this.extra);
            // Any kind other than 0 or 1 lands here. Target must be a CallbackHolder, and its
            // callback receives extra; the callback's own return value is dropped and Unit is
            // returned.
            default: {
                CallbackHolder target = (CallbackHolder)this.target;
                CallbackArgument extra = (CallbackArgument)this.extra;
                target.callback.invoke(extra);
                return Unit.INSTANCE;
            }
        }
    }
}
