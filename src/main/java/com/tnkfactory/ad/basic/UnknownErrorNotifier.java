/*
 * Reports a load failure without a known cause to an AdPlacementView's listener, then logs it. The
 * coroutine starts through invoke, which runs the body on a fresh instance from create. Where
 * LoadErrorNotifier passes a view identifier, this class passes the fixed text "unknown error".
 */
package com.tnkfactory.ad.basic;

import android.util.Log;

import com.tnkfactory.ad.PlacementEventListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UnknownErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView this$0;

    /**
     * The arity of 2 matches Function2's scope and continuation.
     */
    public UnknownErrorNotifier(AdPlacementView adPlacementView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
    }

    /**
     * Returns a new instance for the given continuation with the same view.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnknownErrorNotifier(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((UnknownErrorNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listener is read at run time and may be null, so the callback is guarded.
        PlacementEventListener placementEventListener = this.this$0.getPlacementEventListener();
        if (placementEventListener != null) {
            // The literal "unknown error" takes the place of a view identifier in the callback.
            placementEventListener.didFailedToLoad("unknown error");
        }
        // Logged under the same tag as LoadErrorNotifier, and even when no listener is set.
        Log.d("ResultState.Error", "unknown error");
        return Unit.INSTANCE;
    }
}
