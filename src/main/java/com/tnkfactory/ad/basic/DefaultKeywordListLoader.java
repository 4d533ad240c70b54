/*
 * Fills the dialog's recommended-keyword RecyclerView with four placeholder keyword entries in a
 * two-column grid. The body runs inside a coroutine that invoke starts through a fresh instance
 * from create. Each entry is wrapped in the dialog's inner FavoriteKeywordHolder and added to a
 * new Groupie adapter, and the adapter is attached only after all four are added. If the dialog
 * has no RecyclerView, nothing is changed.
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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultKeywordListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkCpsSearchWithFilterDialog this$0;

    /**
     * The arity of 2 matches the scope and continuation parameters of Function2.
     */
    public DefaultKeywordListLoader(TnkCpsSearchWithFilterDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultKeywordListLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((DefaultKeywordListLoader) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The RecyclerView can be null, for example when the dialog has no view yet, so every
        // change sits inside the null check.
        RecyclerView comTnkOffRvSearchRecommendKeyword = this.this$0.getComTnkOffRvSearchRecommendKeyword();
        if (comTnkOffRvSearchRecommendKeyword != null) {
            TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog = this.this$0;
            // Two spans in the default vertical orientation gives two columns, so the four entries
            // fill two rows.
            comTnkOffRvSearchRecommendKeyword.setLayoutManager(new GridLayoutManager(tnkCpsSearchWithFilterDialog.getContext(), 2));
            GroupAdapter<GroupieViewHolder> groupAdapter = new GroupieAdapter();
            ArrayList arrayList = new ArrayList(4);
            int i = 0;
            // Runs exactly four times, for i from 0 to 3; the bound is reset to 4 on every step,
            // so it never changes.
            for (int i2 = 4; i < i2; i2 = 4) {
                // The first and third arguments are i + 1 and i, and the text is i + 1 followed by
                // "등": i = 0 gives (1, "1등", 0) and i = 3 gives (4, "4등", 3).
                CpsFavoriteKeywardVo t = new CpsFavoriteKeywardVo(i + 1, (i + 1) + "등", i);
                // FavoriteKeywordHolder is an inner class of the dialog, so each holder is created
                // on this dialog instance.
                groupAdapter.add(tnkCpsSearchWithFilterDialog.new FavoriteKeywordHolder(t));
                arrayList.add(Unit.INSTANCE);
                i++;
            }
            // Attaching the adapter after the loop means the list appears already holding all four
            // items.
            comTnkOffRvSearchRecommendKeyword.setAdapter(groupAdapter);
        }
        return Unit.INSTANCE;
    }
}
