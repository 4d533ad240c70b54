/*
 * Replaces the contents of a TnkEmbedNewList's adapter with items built from a list of AdListVo.
 * Each ad is turned into an adapter item by the list's getBasicAdItem, and the adapter is updated
 * only once, after all items are built. The coroutine is started through invoke, which runs the
 * body on a fresh copy from create. Any exception is printed and swallowed.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.off.data.AdListVo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NewsAdapterUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Ads to show; each becomes exactly one adapter item, in the same order.
     */
    public final ArrayList<AdListVo> $adALL;
    public final TnkEmbedNewList this$0;

    /**
     * The arity of 2 matches the scope and continuation that Function2 takes.
     */
    public NewsAdapterUpdater(ArrayList arrayList, TnkEmbedNewList tnkEmbedNewList, Continuation continuation) {
        super(2, continuation);
        this.$adALL = arrayList;
        this.this$0 = tnkEmbedNewList;
    }

    /**
     * Builds a new instance for the given continuation with the same ads and list.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewsAdapterUpdater(this.$adALL, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((NewsAdapterUpdater) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            ArrayList<AdListVo> list = this.$adALL;
            TnkEmbedNewList tnkEmbedNewList = this.this$0;
            // For a collection, collectionSizeOrDefault returns its size, so the list is sized
            // exactly; 10 is used only for an iterable of unknown size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<AdListVo> it = list.iterator();
            // Three ads give three items, in order; an empty list gives an empty update.
            while (it.hasNext()) {
                arrayList.add(tnkEmbedNewList.getBasicAdItem(it.next()));
            }
            // Runs only after every ad is converted, so a failure in getBasicAdItem leaves the
            // adapter's previous items in place.
            this.this$0.getAdapter().update(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
