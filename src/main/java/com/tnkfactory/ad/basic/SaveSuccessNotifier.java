/*
 * Confirms a successful save twice, with a short toast on an activity and the same text on an
 * AdDetailNewsDialog's result TextView. invoke runs the body on a fresh instance built through
 * create. Both steps touch the UI, so the body needs the main thread.
 */
package com.tnkfactory.ad.basic;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity used only as the toast's context.
     */
    public final FragmentActivity $context;
    public final AdDetailNewsDialog $dialog;

    /**
     * The arity of 2 matches the scope and continuation parameters.
     */
    public SaveSuccessNotifier(FragmentActivity activity, AdDetailNewsDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.$context = activity;
        this.$dialog = dialog;
    }

    /**
     * Carries the activity and dialog into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSuccessNotifier(this.$context, this.$dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((SaveSuccessNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The duration 0 is Toast.LENGTH_SHORT; the toast is shown before the TextView is updated.
        Toast.makeText(this.$context, "적립되었습니다.", 0).show();
        this.$dialog.getTvNewsResult().setText("적립되었습니다.");
        return Unit.INSTANCE;
    }
}
