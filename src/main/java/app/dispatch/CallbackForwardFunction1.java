/*
 * Adapts a one-argument callback to three targets by index. Index 0 hands an EventListVo to
 * ITnkHeaderImpl.a and returns its result, and index 1 forwards a Boolean to a two-argument
 * function with CallbackScope.ALL fixed as the first argument. Any other index applies the
 * incoming function to the stored StateHolder.
 */
package app.dispatch;

import com.tnkfactory.ad.basic.ITnkHeaderImpl;
import com.tnkfactory.ad.off.data.EventListVo;

import callback2.CallbackScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.StateHolder;

public final class CallbackForwardFunction1 implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ CallbackForwardFunction1(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                EventListVo eventListVo = (EventListVo) obj;
                return ITnkHeaderImpl.a((ITnkHeaderImpl) this.target, eventListVo);
            case 1:
                // Fixing CallbackScope.ALL as the first argument lets a Function2 be used where a
                // Boolean callback is needed.
                Boolean bool = (Boolean) obj;
                ((Function2) this.target).invoke(CallbackScope.ALL, bool);
                return Unit.INSTANCE;
            default:
                // The roles are reversed here: the argument is the function, and the stored target
                // is what it is applied to.
                Function1 function1 = (Function1) obj;
                StateHolder stateHolder = (StateHolder) this.target;
                function1.invoke(stateHolder);
                return Unit.INSTANCE;
        }
    }
}
