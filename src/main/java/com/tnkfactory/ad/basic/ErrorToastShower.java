/*
 * Shows a TnkError's message as a short toast over an AdListPopupAdlist. Launching the coroutine
 * calls invoke, which builds a fresh instance through create and runs invokeSuspend with Unit. The
 * body needs to run on the main thread, since it creates and shows a Toast.
 */
package com.tnkfactory.ad.basic;

import android.widget.Toast;

import com.tnkfactory.ad.TnkError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdListPopupAdlist this$0;
    /**
     * Error whose message is the toast text.
     */
    public final TnkError $error;

    /**
     * The arity of 2 matches the scope and continuation that Function2 receives.
     */
    public ErrorToastShower(AdListPopupAdlist adListPopupAdlist, TnkError tnkError, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adListPopupAdlist;
        this.$error = tnkError;
    }

    /**
     * Gives each launch its own instance with the same popup and error.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToastShower(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((ErrorToastShower) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A duration of 0 is Toast.LENGTH_SHORT. The context comes from requireContext on the
        // popup, so it is resolved only when the body runs.
        Toast.makeText(this.this$0.requireContext(), this.$error.getMessage(), 0).show();
        return Unit.INSTANCE;
    }
}
