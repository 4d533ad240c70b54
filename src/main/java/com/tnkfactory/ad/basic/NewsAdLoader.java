/*
 * Requests news ad data for a TnkEmbedNewList and routes the outcome back to the list, and shows
 * error dialogs for it. invokeSuspend builds the request from the offline repository, attaches a
 * success handler that adds items to the list and an error handler, then executes it.
 * showErrorDialog launches an ErrorDialogShower on the main dispatcher inside the list's lifecycle
 * scope. invoke runs the body on a fresh instance from create.
 */
package com.tnkfactory.ad.basic;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.match.TnkErrorHandler;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.rwd.TnkCore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NewsAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List that receives loaded items and errors.
     */
    public final TnkEmbedNewList this$0;

    public NewsAdLoader(TnkEmbedNewList tnkEmbedNewList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkEmbedNewList;
    }

    // 에러 다이얼로그를 메인 스레드에서 띄움
    public static final Unit showErrorDialog(TnkEmbedNewList tnkEmbedNewList, TnkError tnkError) {
        // The coroutine is tied to the list's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(tnkEmbedNewList);
        // CoroutineStart.DEFAULT schedules the dialog body on the main dispatcher right away; the
        // continuation is null because launch supplies its own.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ErrorDialogShower(tnkEmbedNewList, tnkError, null));
        return Unit.INSTANCE;
    }

    /**
     * Returns a new instance with the same list for the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewsAdLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((NewsAdLoader) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both handlers are registered before execute, so neither outcome can arrive before its
        // handler is set. The success handler is a TnkEmbedNewListAddItemsRef on the list; the
        // error handler is a TnkErrorHandler built with the list and 1.
        TnkCore.INSTANCE.getOffRepository().loadNewsAdData().setOnSuccess(new TnkEmbedNewListAddItemsRef(this.this$0)).setOnError(new TnkErrorHandler(this.this$0, 1)).execute();
        return Unit.INSTANCE;
    }
}
