/*
 * Wraps one argument and a branch number so that a no-argument function can act on that argument
 * later. The branch, fixed at construction, decides both the cast applied to arg and the call made
 * on it. Branches that only cause an effect return Unit, and the others return the callee's
 * result.
 */
package app.braze.delegates;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import state.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

import assets.AssetItem;

import collections.EmptySet;

/**
 * Runs one of several calls on {@code arg}, picked by {@code selector}.
 */
public final class InAppMessageSupplierA implements Function0 {
    /**
     * 0 to 4 pick their cases, and any other value runs the default, which treats arg as a
     * MutableState.
     */
    public final int selector;
    /**
     * Its runtime type must match the chosen branch's cast, or invoke throws ClassCastException.
     */
    public final Object arg;

    public InAppMessageSupplierA(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.D((IInAppMessage) arg);
            // The wrapped function runs and its own result is dropped, so this branch always
            // answers Unit.
            case 1: Function0 cancelCb = (Function0) arg;
                cancelCb.invoke();
                return Unit.INSTANCE;
            case 2: return com.braze.communication.dust.h_2.b((com.braze.communication.dust.h_2) arg);
            case 3: AssetItem glide = (AssetItem) arg;
                glide.onStop();
                return Unit.INSTANCE;
            case 4: return com.braze.triggers.utils.c_2.b((JSONArray) arg);
            // Default branch: replaces the state's value with EmptySet.value, so anything
            // observing the state sees an empty set.
            default:MutableState state = (MutableState) arg;
                state.setValue(EmptySet.value);
                return Unit.INSTANCE;
        }
    }
}
