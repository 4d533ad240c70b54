/*
 * Shows a TnkError's message in a dialog through the navigator of a TnkEmbedNewList's tnkContext.
 * NewsAdLoader.showErrorDialog launches this coroutine on the main dispatcher, and invoke runs the
 * body on a fresh copy built by create. The body passes the list's context, the error message and
 * a new IntSwitchSupplierB built with 0 to showDialog.
 */
package com.tnkfactory.ad.basic;

import app.dispatch.IntSwitchSupplierB;

import com.tnkfactory.ad.TnkError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkEmbedNewList this$0;
    /**
     * Error whose message becomes the dialog text.
     */
    public final TnkError $error;

    public ErrorDialogShower(TnkEmbedNewList tnkEmbedNewList, TnkError tnkError, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkEmbedNewList;
        this.$error = tnkError;
    }

    /**
     * Returns Unit and touches no state.
     */
    public static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Copies both the list and the error into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorDialogShower(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((ErrorDialogShower) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The context comes from getMContext on the list, and the message is read from the error
        // only when the body runs.
        this.this$0.tnkContext.getNavi().showDialog(this.this$0.getMContext(), this.$error.getMessage(), new IntSwitchSupplierB(0));
        return Unit.INSTANCE;
    }
}
