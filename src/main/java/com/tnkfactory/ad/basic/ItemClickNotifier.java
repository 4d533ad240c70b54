/*
 * Forwards an ad item click to an AdPlacementView's PlacementEventListener, passing the item's id
 * and name. Starting the coroutine calls invoke, which runs the body on a fresh copy from create.
 * If the view has no listener when the body runs, the click is dropped.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.PlacementEventListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ItemClickNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView this$0;
    /**
     * Passed as the first argument of didAdItemClicked.
     */
    public final String itemId;
    /**
     * Passed as the second argument of didAdItemClicked.
     */
    public final String itemName;

    /**
     * The arity of 2 matches Function2's scope and continuation.
     */
    public ItemClickNotifier(AdPlacementView adPlacementView, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
        this.itemId = str;
        this.itemName = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the view, id and name into a new instance bound to the given continuation.
        return new ItemClickNotifier(this.this$0, itemId, itemName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((ItemClickNotifier) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listener is looked up at run time and may be null, so it is checked before the
        // callback.
        PlacementEventListener placementEventListener = this.this$0.getPlacementEventListener();
        if (placementEventListener != null) {
            placementEventListener.didAdItemClicked(this.itemId, this.itemName);
        }
        return Unit.INSTANCE;
    }
}
