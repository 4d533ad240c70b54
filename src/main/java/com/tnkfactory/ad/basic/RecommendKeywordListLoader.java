/*
 * Fills the dialog's recommended-keyword RecyclerView with the keywords captured at construction,
 * using a horizontal grid of five rows. Each keyword is wrapped in the dialog's inner
 * FavoriteKeywordHolder and added to a new Groupie adapter, which is attached after all are added.
 * invoke runs the body on a fresh instance built through create. Nothing changes when the dialog
 * has no RecyclerView.
 */
package com.tnkfactory.ad.basic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecommendKeywordListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkCpsSearchWithFilterDialog this$0;
    /**
     * Keywords to show; each element is cast to CpsFavoriteKeywardVo while the body iterates, so
     * an element of another type throws ClassCastException.
     */
    public final ArrayList $keyword;

    /**
     * The arity of 2 matches the scope and continuation parameters.
     */
    public RecommendKeywordListLoader(TnkCpsSearchWithFilterDialog dialog, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dialog;
        this.$keyword = list;
    }

    /**
     * Gives the given continuation a new instance with the same dialog and keywords.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecommendKeywordListLoader(this.this$0, this.$keyword, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((RecommendKeywordListLoader) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The RecyclerView may be null, so every change to it is guarded.
        RecyclerView comTnkOffRvSearchRecommendKeyword = this.this$0.getComTnkOffRvSearchRecommendKeyword();
        if (comTnkOffRvSearchRecommendKeyword != null) {
            TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog = this.this$0;
            Iterable list = this.$keyword;
            // Orientation 0 is horizontal with reverseLayout off, so the five spans are rows and
            // the list grows in columns: 12 keywords fill columns of 5, 5 and 2.
            comTnkOffRvSearchRecommendKeyword.setLayoutManager(new GridLayoutManager(tnkCpsSearchWithFilterDialog.getContext(), 5, 0, false));
            GroupAdapter<GroupieViewHolder> groupAdapter = new GroupieAdapter();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Items keep the order of the keyword list; an empty list yields an attached but empty
            // adapter.
            for (CpsFavoriteKeywardVo t : (Iterable<CpsFavoriteKeywardVo>) list) {
                groupAdapter.add(tnkCpsSearchWithFilterDialog.new FavoriteKeywordHolder(t));
                arrayList.add(Unit.INSTANCE);
            }
            // Attaching after the loop shows the grid already holding all keywords.
            comTnkOffRvSearchRecommendKeyword.setAdapter(groupAdapter);
        }
        return Unit.INSTANCE;
    }
}
