/*
 * Bundles an ad parameter set, a deferred signals bundle and an optional cancellation registry
 * into one request value. On demand it starts a task that fetches SDK config and then continues
 * with an AdRequestHandler on the deferred executor. Equality, hashing and the string form cover
 * only the three constructor values, so the lazy task never affects them. The nested Factory makes
 * a fresh request for each cancellation token while reusing the same parameters and bundle.
 */
package com.naver.gfpsdk.internal

import ad.AdParam
import android.os.Bundle
import androidx.work.l_2
import app.listeners.AdRequestHandler
import app.cyvevik.SdkState
import com.naver.ads.network.raw.HttpRequestProperties
import net.rentarex.Request
import task.impl.DeferredTask
import tasks.CallbackRegistry
import tasks.Task2
import tasks.TaskExecutors

class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Task2<Bundle>,
    val cancellationToken: CallbackRegistry?
) : l_2(0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdCallRequest) return false
        return adParam == other.adParam &&
                signalsBundleDeferred == other.signalsBundleDeferred &&
                cancellationToken == other.cancellationToken
    }

    override fun hashCode(): Int {
        var result = adParam.hashCode()
        result = 31 * result + signalsBundleDeferred.hashCode()
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AdCallRequest(adParam=$adParam, signalsBundleDeferred=$signalsBundleDeferred, cancellationToken=$cancellationToken)"

    /**
     * Built on the first e() call and reused afterwards; Kotlin's default synchronized lazy means
     * concurrent first calls still start the config fetch only once.
     */
    private val lazySignals: Lazy<Task2<HttpRequestProperties>> = lazy {
        SdkState.fetchConfig()
            .continueWith(AdRequestHandler(this, 3), TaskExecutors.getDeferredExecutor())
    }

    override fun e(): Task2<HttpRequestProperties> = lazySignals.value

    class Factory(
        private val adParam: AdParam,
        private val signalsBundle: DeferredTask<Bundle>
    ) : Request.RequestFactory {
        override fun create(cancellationToken: CallbackRegistry?): Request =
            AdCallRequest(adParam, signalsBundle, cancellationToken)
    }

    companion object {
        val bidderNames = listOf(
            "amznhb",
            "prebid",
            "fb",
            "vungle",
            "cb",
            "bm",
            "pangle",
        )
    }
}
