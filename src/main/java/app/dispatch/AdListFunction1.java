/*
 * One-argument function that combines the value fixed at construction with the argument passed to
 * invoke(), choosing the static call by switchCase and returning that call's result.
 */
package app.dispatch;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.tnkfactory.ad.basic.TnkEmbedAdList;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.jvm.functions.Function1;

/**
 * AdListFunction1 — 광고 리스트 / 사용자 함수 분기 (kotlin.jvm.functions.Function1).
 */
public final class AdListFunction1 implements Function1 {

    /**
     * 0 picks the first call. Any other value falls to the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public AdListFunction1(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (switchCase) {
            // boundArg is the first parameter and arg the second. A wrong type in either throws
            // ClassCastException before the call is made.
            case 0: return TnkEmbedAdList.a((TnkEmbedAdList) boundArg, (AdListVo) arg);
            // The roles differ from case 0: the fixed value is a String and the runtime argument
            // is the user object.
            case 1:
            default: return UserJavascriptInterfaceBase.n((String) boundArg, (BrazeUser) arg);
        }
    }
}
