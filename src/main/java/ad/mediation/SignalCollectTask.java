/*
 * Wraps one provider's signal collection as a Callable: call asks the configuration to collect
 * signals for signalData and routes the outcome to a new SignalCallback built from the shared
 * latch, the callback and the same configuration.
 */
package ad.mediation;

import com.naver.gfpsdk.mediation.RtbProviderConfiguration;
import com.naver.gfpsdk.mediation.SignalData;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import app.toolkit.BundleHolder;

public final class SignalCollectTask implements Callable {
    public final RtbProviderConfiguration configuration;

    public final SignalData signalData;

    public final CountDownLatch latch;

    public final BundleHolder callback;

    public SignalCollectTask(RtbProviderConfiguration configuration, SignalData signalData, CountDownLatch latch, BundleHolder callback) {
        this.configuration = configuration;
        this.signalData = signalData;
        this.latch = latch;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        RtbProviderConfiguration configuration = this.configuration;
        configuration.collectSignals(signalData, new SignalCallback(latch, callback, configuration));
        return Unit.INSTANCE;
    }
}
