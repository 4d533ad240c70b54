/*
 * Runs a single search through TnkCore.INSTANCE.cpsSearch as a Kotlin coroutine body, using the
 * keyword captured when the task is built. The coroutine machinery calls invoke with a scope and a
 * continuation, invoke builds a fresh copy through create, and invokeSuspend performs the call. An
 * exception thrown by the search is printed and swallowed, so the coroutine still completes
 * normally with Unit.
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

public final class CpsSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keyword passed unchanged to cpsSearch; fixed at construction and copied into every instance
     * that create makes.
     */
    public final String $it;

    public CpsSearchTask(String str, Continuation continuation) {
        // The arity of 2 matches the two Function2 parameters: the scope and the continuation.
        super(2, continuation);
        this.$it = str;
    }

    /**
     * Returns a new task bound to the given continuation but carrying the same keyword, so each
     * launch runs on its own instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CpsSearchTask(this.$it, continuation);
    }

    /**
     * Casts the arguments, builds a fresh instance and runs its body at once, passing Unit as the
     * resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((CpsSearchTask) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resume value is a failed Result; invoke always passes Unit, so on
        // that path this never throws.
        ResultKt.throwOnFailure(obj);
        // The catch turns any failure of the search into a printed stack trace, so the caller
        // never sees it.
        try {
            TnkCore.INSTANCE.cpsSearch(this.$it);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
