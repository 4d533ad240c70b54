/*
 * Callback with two roles, chosen by kind. Kind 0 passes the captured TnkOffRepository and an
 * incoming ArrayList to TnkOffRepository.a. Any other kind treats the target as an
 * ActKeywordSearchTypeB and the argument as a Boolean: it logs the value, then shows or hides the
 * footer view held in the activity's binding.
 */
package ads;

import com.tellania.app.ui.footer.FooterView;
import com.tellania.app.ui.search.ActKeywordSearchTypeB;
import com.tnkfactory.ad.off.TnkOffRepository;

import app.ui.base.BaseWebActivity;
import app.util.Logger2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.MainFragmentBinding2;

public final class FooterVisibilityHandler implements Function1 {
    public final int kind;
    public final Object target;

    public FooterVisibilityHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return TnkOffRepository.a((TnkOffRepository)target,(ArrayList)object);
            default:
                // The cast is to ActKeywordSearchTypeB, but after it only BaseWebActivity members
                // are used.
                BaseWebActivity activity = (ActKeywordSearchTypeB)target;
                Boolean isShow = (Boolean)object;
                Logger2.printDebug("isShowFooterLD :: " + isShow);
                // Unboxing throws NullPointerException if a null Boolean is delivered.
                if (isShow) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("getBinding().footerView.height ::");
                    // The height is read before show() runs, so the log records the footer's
                    // height before it is made visible.
                    stringBuilder.append(((MainFragmentBinding2)activity.getBinding2()).footer.getHeight());
                    Logger2.printDebug(stringBuilder.toString());
                    ((MainFragmentBinding2)activity.getBinding2()).footer.show();
                } else {
                    FooterView.hide(((MainFragmentBinding2)activity.getBinding2()).footer);
                }

                return  Unit.INSTANCE;
        }
    }
}
