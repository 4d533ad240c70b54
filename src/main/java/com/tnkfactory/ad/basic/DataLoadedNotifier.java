/*
 * Tells an AdPlacementView's listener that ad data has loaded for a view, passing the placement's
 * custom data along with it. Launching the coroutine calls invoke, which builds a fresh copy
 * through create and runs invokeSuspend. If no listener is registered, nothing happens.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.PlacementEventListener;
import com.tnkfactory.ad.off.data.PlacementPubInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DataLoadedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView this$0;
    /**
     * Identifier of the view whose data loaded; it is passed as the first argument of
     * didAdDataLoaded.
     */
    public final String view;

    public DataLoadedNotifier(AdPlacementView adPlacementView, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
        this.view = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataLoadedNotifier(this.this$0, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((DataLoadedNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs, not when the task is built, so a listener set
        // or cleared in between is respected.
        PlacementEventListener placementEventListener = this.this$0.getPlacementEventListener();
        if (placementEventListener != null) {
            String str = this.view;
            PlacementPubInfo pubInfo = this.this$0.getPubInfo();
            // The second argument is always cust_data or the empty string, never the view. With
            // cust_data "abc" it is "abc"; with no pubInfo, or a null cust_data, it is "". The
            // short-circuit skips getCust_data when pubInfo is null.
            if (pubInfo == null || (str = pubInfo.getCust_data()) == null) {
                str = "";
            }
            placementEventListener.didAdDataLoaded(this.view, str);
        }
        return Unit.INSTANCE;
    }
}
