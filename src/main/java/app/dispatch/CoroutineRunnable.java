/*
 * Runs one of five actions chosen by switchCase. Case 3 restarts translation completion: it
 * cancels the coroutine job stored on the TranslateJavaScriptInterface, then launches a new one on
 * the main dispatcher and stores it there. Case 4 collapses the map screen's app bar and hides its
 * footer and list. The remaining cases forward boundArg to a static call.
 */
package app.dispatch;

import com.tnkfactory.ad.basic.TnkAdListCpsMyRecent;

import app.render.RenderTask;
import app.translate.TranslationCompletionCoroutineKt;
import app.translate.TranslateJavaScriptInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.ui.binding.AbstractMapBinding;

import app.interest.QuareMexFragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


/**
 * CoroutineRunnable — Coroutine 시작 / Runnable 실행 디스패치 (Runnable).
 */
public final class CoroutineRunnable implements Runnable {

    /**
     * Codes 0 to 3 have their own branches. 4 and any other value run the map-collapse default.
     */
    public final int switchCase;

    public final Object boundArg;

    public CoroutineRunnable(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void run() {
        switch (switchCase) {
            case 0:
                TnkAdListCpsMyRecent.a((TnkAdListCpsMyRecent) boundArg);
                return;
            case 1:
                com.applovin.impl.f4_2.a((com.applovin.impl.f4_2) boundArg);
                return;
            case 2:
                RenderTask.execute((RenderTask) boundArg);
                return;
            case 3:
                final TranslateJavaScriptInterface composition =
                        (TranslateJavaScriptInterface) boundArg;
                // The stored job is null before the first launch, so there is nothing to cancel
                // then. Cancelling first asks a still-running completion to stop before its
                // replacement starts.
                Job existing = composition.getCompletionJob();
                if (existing != null) {
                    existing.cancel(null);
                }
                CoroutineContext defaultContext = Dispatchers.getDefault();
                // The new job is stored on the interface so the next run can cancel it before
                // launching again. It runs on the main thread, where the page's WebView is called.
                composition.setCompletionJob(BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> TranslationCompletionCoroutineKt.completeTranslation(composition, continuation)));
                return;
            // This branch ends without a return only because it is the last in the switch. A case
            // added after it would need a return or break in this branch to avoid falling through.
            case 4:
            default:
                // Requires the fragment's binding to be an AbstractMapBinding. The second argument
                // to setExpanded asks the app bar to animate its collapse.
                QuareMexFragment quareMex = (QuareMexFragment) boundArg;
                ((AbstractMapBinding) quareMex.getBinding())
                        .appBar.setExpanded(false, true);
                quareMex.setFooterVisible(false);
                quareMex.animateGuideLine(200L, false);
                quareMex.updateListVisible(false);
        }
    }
}
