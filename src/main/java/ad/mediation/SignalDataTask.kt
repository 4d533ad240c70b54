/*
 * Collects signals from RTB providers for one request. It keeps only the provider configurations
 * that accept the given adapter classes and submits one SignalCollectTask per provider, all
 * sharing a latch and a BundleHolder. It then waits up to five seconds and completes the request's
 * task with a copy of what the holder gathered.
 */
package ad.mediation

import android.os.Bundle
import com.naver.gfpsdk.internal.e0_2
import com.naver.gfpsdk.internal.n_2
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalData
import app.toolkit.BundleHolder
import tasks.Tasks2
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SignalDataTask(
    private val request: n_2,
    private val listener: AdFormat,
    private val adapterClasses: Set<*>,
) : Callable<Any?> {

    override fun call(): Any? {
        val context = request.a_5
        val source = request.h
        val signalData = SignalData(context, request.b.Z, listener)
        val allowedProviders = e0_2.d_4
            .filterIsInstance<RtbProviderConfiguration>()
            .filter {
                it.checkAdapters(adapterClasses)
            }
        val bundleHolder = BundleHolder()

        // With no matching provider nothing is submitted and the task completes at once.
        if (allowedProviders.isNotEmpty()) {
            // The count equals the number of submitted tasks; await returns early once it reaches
            // zero, otherwise after the timeout.
            val latch = CountDownLatch(allowedProviders.size)

            for (providerConfig in allowedProviders) {
                Tasks2.submit(SignalCollectTask(providerConfig, signalData, latch, bundleHolder))
            }

            // waits at most five seconds for the providers to hand in their signals
            latch.await(5000, TimeUnit.MILLISECONDS)
        }
        // The Bundle is copied, so collectors that finish after a timeout cannot change the bundle
        // already handed on.
        return source.task.complete(Bundle(bundleHolder.bundle))
    }
}
