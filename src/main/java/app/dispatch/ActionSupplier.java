/*
 * Runs one of five actions when invoked, picking it by switchCase and passing boundArg cast to the
 * type that action expects. Both fields are final, so an instance runs the same branch on every
 * call.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.tellania.app.ui.map.ActInterestCorpMap;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.cards.Card;
import com.braze.models.response.ServerResponse;
import com.tnkfactory.ad.basic.TnkEmbedAdList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ActionSupplier — 액션 / 비즈니스 함수 디스패치 (kotlin.jvm.functions.Function0).
 */
public final class ActionSupplier implements Function0 {

    /**
     * Selects the branch in invoke(). Codes 0 to 3 each have their own branch, while 4 and any
     * other value, including negatives, fall to the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public ActionSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkEmbedAdList.a((TnkEmbedAdList) this.boundArg);
            case 1: return com.braze.requests.w_2.a((ServerResponse) this.boundArg);
            case 2: return BrazeActivityLifecycleCallbackListener.h((BrazeActivityLifecycleCallbackListener) this.boundArg);
            case 3: {
                final ActInterestCorpMap activity = (ActInterestCorpMap) this.boundArg;
                // The reload runs on the main thread 500 ms after invoke() returns. invoke()
                // itself returns Unit at once, so the caller never waits for reloadCorps or sees
                // its outcome.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> activity.reloadCorps(), 500L);
                return Unit.INSTANCE;
            }
            case 4:
            default: return Card.i((Card) this.boundArg);
        }
    }
}
