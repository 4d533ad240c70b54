/*
 * Returns the result of one of two actions on boundArg, chosen by switchCase: a static header
 * call, or posting Unit to the main view model's refresh event.
 */
package app.dispatch;

import app.main.viewmodel.MainViewModel;

import com.tnkfactory.ad.basic.ITnkHeaderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.SingleEventLiveData;

public final class UnitSignalSupplier implements Function0 {

    /**
     * 0 picks the header call. Any other value posts the refresh signal.
     */
    public final int switchCase;

    public final Object boundArg;

    public UnitSignalSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return ITnkHeaderImpl.b((ITnkHeaderImpl) boundArg);
            case 1:
            default: {
                // Posts Unit to the refresh event and returns that same Unit, so callers receive
                // Unit either way.
                SingleEventLiveData<Unit> signal = ((MainViewModel) boundArg).getRefreshEvent();
                Unit unit = Unit.INSTANCE;
                signal.setValue(unit);
                return unit;
            }
        }
    }
}
