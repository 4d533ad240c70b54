/*
 * Supplier with four behaviours that share one Object target, reread for each kind. Kind 0 passes
 * a ResultState.Success to TnkOffRepository.a. Kind 1 flips the JoinViewModel's terms-agreed
 * state. Kind 2 passes a String to BrazeNotificationUtils.B. Any other kind scans the list held in
 * an m_2 target and returns a float.
 */
package ads;

import app.callback2.JoinViewModel;

import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.TnkOffRepository;
import com.tnkfactory.ad.rwd.data.ResultState;

import i1.s3_2;
import androidx.compose.runtime.MutableState;

import app.text.style.m_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public StateSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TnkOffRepository.a((ResultState.Success)this.target);
            case 1:
                JoinViewModel joinViewModel = (JoinViewModel)this.target;
                // Reads the current value, negates it and writes it back, so each call toggles the
                // flag; a null stored value would throw on unboxing.
                Boolean obj = !(Boolean)((s3_2)joinViewModel.isTermsAgreed).getValue();
                MutableState state = joinViewModel.isTermsAgreed;
                ((s3_2)state).setValue(obj);
                return Unit.INSTANCE;
            case 2:
                return BrazeNotificationUtils.B((String)this.target);
        }
        // Picks the entry with the largest value and returns that value, or 0 when there is none.
        ArrayList items = ((m_2)this.target).e;
        Object best;
        if (items.isEmpty()) {
            best = null;
        } else {
            best = items.get(0);
            // The first item seeds the running maximum, so comparisons start at index 1; a
            // one-item list skips the loop and yields that item's value.
            float f = ((i3.p_2)best).a.i.c();
            int lastIndex = CollectionsKt.getLastIndex(items);
            int n = 1;
            if (1 <= lastIndex) {
                do {
                    Object candidate = items.get(n);
                    float f_2 = ((i3.p_2)candidate).a.i.c();
                    // The strict less-than keeps the earliest item on ties: for values 2, 5, 5 the
                    // item at index 1 wins. Float.compare also orders NaN above every number, so a
                    // NaN value is chosen.
                    if (Float.compare(f, f_2) < 0) {
                        best = candidate;
                        f = f_2;
                    }
                    // Breaking before the increment ends the loop right after the last index is
                    // compared, so n never passes lastIndex.
                    if (n == lastIndex) break;
                    ++n;
                } while (true);
            }
        }
        i3.p_2 bestItem = (i3.p_2)best;
        return bestItem != null ? bestItem.a.i.c() : 0.0f;
    }
}
