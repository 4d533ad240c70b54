/*
 * Starts a search through TnkCore.INSTANCE.cpsSearch with the keyword currently held by a
 * TnkFilterDialog, run as a coroutine body. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. Unlike CpsSearchTask, nothing is caught here, so an exception from the
 * search goes to the coroutine.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.rwd.TnkCore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FilterKeywordSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Dialog whose keyword is searched; only the dialog is captured, not the keyword itself.
     */
    public final TnkFilterDialog this$0;

    public FilterKeywordSearchTask(TnkFilterDialog tnkFilterDialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkFilterDialog;
    }

    /**
     * Returns a new instance bound to the given continuation that shares the same dialog.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterKeywordSearchTask(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((FilterKeywordSearchTask) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getMKeyword is called when the body runs, so a keyword changed after the task was built
        // is the one searched.
        TnkCore.INSTANCE.cpsSearch(this.this$0.getMKeyword());
        return Unit.INSTANCE;
    }
}
