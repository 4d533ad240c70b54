/*
 * Dispatches a one-argument callback by index. Index 0 forwards a Boolean to TnkEmbedNewList.a,
 * and 1 logs and asks ActLogin to check its captcha status again. Any other index handles a
 * Recomposer's effect job finishing: under stateLock the state moves to ShuttingDown when a runner
 * job exists, or straight to ShutDown when none does.
 */
package app.dispatch;

import com.tellania.app.ui.login.ActLogin;
import com.tnkfactory.ad.basic.TnkEmbedNewList;

import app.util.Logger2;

import runtime.Recomposer;
import runtime.ShutdownCallback;

import java.util.concurrent.CancellationException;

import coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import flow.EventChannel;

public final class CaptchaRecomposerFunction1 implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ CaptchaRecomposerFunction1(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return TnkEmbedNewList.a((TnkEmbedNewList) this.target, (Boolean) obj);
            case 1:
                Logger2.printDebug("ClearCaptcha");
                ((ActLogin) this.target).checkCaptchaStatus();
                return Unit.INSTANCE;
            default:
                // The completion throwable is attached as the cause below, so the cancellation
                // carries the reason the effect job ended.
                Throwable th = (Throwable) obj;
                Recomposer recomposer = (Recomposer) this.target;
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                // Holding stateLock makes reading runnerJob and updating the state a single step
                // with respect to any other code that takes the same lock.
                synchronized (recomposer.stateLock) {
                    Job job = recomposer.runnerJob;
                    if (job != null) {
                        EventChannel eventChannel = recomposer.stateFlow;
                        Recomposer.State state = Recomposer.State.ShuttingDown;
                        eventChannel.updateState(null, state);
                        // The state is already ShuttingDown when the job is cancelled and
                        // pendingWork is cleared. The rest is handed to a ShutdownCallback, given
                        // the recomposer and the original throwable, which runs when the job
                        // completes.
                        job.cancel(cancellationException);
                        recomposer.pendingWork = null;
                        job.invokeOnCompletion(new ShutdownCallback(0, recomposer, th));
                    } else {
                        // With no runner job there is nothing to wait for, so the cause is stored
                        // and the state goes directly to ShutDown.
                        recomposer.closeCause = cancellationException;
                        EventChannel eventChannel2 = recomposer.stateFlow;
                        Recomposer.State state2 = Recomposer.State.ShutDown;
                        eventChannel2.updateState(null, state2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
