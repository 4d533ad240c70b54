/*
 * Reports a failed load for a view to an AdPlacementView's listener and logs the error held in a
 * ResultState.Error. The coroutine starts through invoke, which creates a fresh instance and runs
 * invokeSuspend. The listener gets only the view identifier, while the error's code and message go
 * to the debug log.
 */
package com.tnkfactory.ad.basic;

import android.util.Log;

import com.tnkfactory.ad.PlacementEventListener;
import com.tnkfactory.ad.rwd.data.ResultState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Error result whose code and message are logged.
     */
    public final ResultState.Error $resultState;
    /**
     * View identifier passed to didFailedToLoad.
     */
    public final String $view;
    public final AdPlacementView this$0;

    /**
     * The arity of 2 matches the scope and continuation parameters.
     */
    public LoadErrorNotifier(AdPlacementView adPlacementView, String str, ResultState.Error error, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
        this.$view = str;
        this.$resultState = error;
    }

    /**
     * Copies the view, the identifier and the error into a new instance for the given
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadErrorNotifier(this.this$0, this.$view, this.$resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((LoadErrorNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlacementEventListener placementEventListener = this.this$0.getPlacementEventListener();
        // Without a listener the callback is skipped, but the log line below still runs.
        if (placementEventListener != null) {
            placementEventListener.didFailedToLoad(this.$view);
        }
        // Logs under the tag "ResultState.Error" as code, then " : ", then message; a code of 404
        // with message "x" logs "404 : x".
        Log.d("ResultState.Error", this.$resultState.getE().getCode() + " : " + this.$resultState.getE().getMessage());
        return Unit.INSTANCE;
    }
}
