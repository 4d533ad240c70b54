/*
 * Shows a failure message on an AdDetailNewsDialog's result TextView, followed by the captured
 * text. Starting the coroutine calls invoke, which creates a fresh instance through create and
 * runs invokeSuspend. Changing the TextView requires the main thread.
 */
package com.tnkfactory.ad.basic;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveFailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdDetailNewsDialog $dialog;
    /**
     * Text appended right after the failure prefix.
     */
    public final String $it;

    /**
     * The arity of 2 matches Function2's scope and continuation.
     */
    public SaveFailureNotifier(AdDetailNewsDialog dialog, String str, Continuation continuation) {
        super(2, continuation);
        this.$dialog = dialog;
        this.$it = str;
    }

    /**
     * Binds a new instance to the given continuation with the same dialog and text.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFailureNotifier(this.$dialog, this.$it, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((SaveFailureNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Concatenation adds no space: "E01" gives "적립 실패.E01", and a null value gives "적립
        // 실패.null".
        this.$dialog.getTvNewsResult().setText("적립 실패." + this.$it);
        return Unit.INSTANCE;
    }
}
