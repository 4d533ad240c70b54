/*
 * AdLoader drives a shared MediatorConfig that AdBuilder fills. Each setter ORs a bit into adCount
 * (2, 4 or 8), stores its options and listener, and adds adapter groups to pendingRequests. load()
 * replaces any earlier mediator with a new UnifiedAdMediatorAdapter. It wires that adapter to a
 * load task and two handlers, fills in default options for parts never set, and hands
 * pendingRequests to requestAds. destroy() sets loaded to true, which later load() calls reject,
 * and clears every listener and the mediator.
 */
package ad

import android.content.Context
import android.graphics.Rect
import ad.mediation.AdLoadConfig
import ad.mediation.MediaOptions
import com.naver.gfpsdk.internal.e0_2
import app.toolkit.Preconditions2

open class AdLoader(val unifiedAdApi: MediatorConfig) {

    fun load() {
        val mediatorConfig = unifiedAdApi
        val requestConfig = mediatorConfig.requestConfig
        val previousMediator = mediatorConfig.nativeMediator
        // An earlier mediator is torn down before the state check, so calling load() again
        // replaces it rather than leaving two running.
        if (previousMediator != null) {
            previousMediator.destroy()
        }
        mediatorConfig.nativeMediator = null
        // Guards against loading after destroy(), which is the only code shown here that sets
        // loaded to true.
        Preconditions2.checkState(
            "Cannot load ad after destroy. (it is no longer available)", !mediatorConfig.loaded
        )
        mediatorConfig.requestConfig = requestConfig
        val context = mediatorConfig.context
        // The adapter and the load task hold references to each other, and the adapter also gets a
        // back-reference to the config. The adapter is stored in the config before requestAds, so
        // destroy() can reach it while the request is under way.
        val adLoader = UnifiedAdMediatorAdapter(context, requestConfig)
        adLoader.mediatorState = mediatorConfig
        val loadTask = AdLoadTask(context, requestConfig, 0)
        loadTask.adMediator = adLoader
        adLoader.bannerAdapterSlot = loadTask
        adLoader.nativeAdapterSlot = AdEventHandler2(adLoader)
        adLoader.nativeSimpleAdapterSlot = AdStateHandler(adLoader)
        mediatorConfig.nativeMediator = adLoader
        val requestedAdapters = mediatorConfig.pendingRequests

        // Each of these three fallbacks is used when the matching builder setter was never called.
        // The native fallback has no context and an empty frame.
        val adLoaderConfig = mediatorConfig.adLoader ?: AdOptions(AdOptions.Builder())

        val nativeEventSender = mediatorConfig.eventSender ?: NativeMediaOptions(
            context = null,
            frame = Rect(),
            mediatorSession = false,
            hasVideoContent = true,
            adTrackingEnabled = false,
            videoOptions = VideoOptions(0),
            nativeOptions = MediaOptions(0)
        )
        val requestOptions = mediatorConfig.requestOptions ?: RequestOptions(RequestOptions.Builder())

        val adBundle = AdLoadConfig(adLoaderConfig, nativeEventSender, requestOptions)
        adLoader.requestAds(requestedAdapters, adBundle)
    }

    fun destroy() {
        val mediatorConfig = unifiedAdApi
        mediatorConfig.loaded = true
        mediatorConfig.bannerListener = null
        mediatorConfig.nativeAdLoadListener = null
        mediatorConfig.nativeSimpleListener = null
        mediatorConfig.listener = null
        mediatorConfig.adBase = null
        val mediator = mediatorConfig.nativeMediator
        if (mediator != null) {
            mediator.destroy()
        }
        mediatorConfig.nativeMediator = null
    }

    abstract class AdBuilder<T : AdBuilder<T>>(context: Context, adParam: AdParam) {
        val unifiedAdApi: MediatorConfig = MediatorConfig(context, adParam)

        fun setRequestOptions(
            adLoader: AdOptions,
            onBannerLoadListener: BannerAdView.BannerAdViewLoadListener
        ): NativeAdLoader.Builder {
            val mediatorConfig = unifiedAdApi
            // The shared group e0_2.h is added by whichever of the two setters runs second. For
            // example, calling setRequestOptions and then setNativeAdOptions gives adCount 2 and
            // then 6, and 6 and 2 equals 2, so h is added there.
            mediatorConfig.adCount = mediatorConfig.adCount or 2
            mediatorConfig.adLoader = adLoader
            mediatorConfig.bannerListener = onBannerLoadListener
            val requestedAdapters = mediatorConfig.pendingRequests
            requestedAdapters.addAll(e0_2.e_4)
            if (mediatorConfig.adCount and 4 == 4) {
                requestedAdapters.addAll(e0_2.h)
            }
            // The unchecked self-cast requires the concrete builder to be a
            // NativeAdLoader.Builder; otherwise it throws ClassCastException.
            return this as NativeAdLoader.Builder
        }

        fun setNativeAdOptions(
            eventSender: NativeMediaOptions,
            onLoadListener: NativeAd.OnNativeAdLoadedListener
        ): NativeAdLoader.Builder {
            val mediatorConfig = unifiedAdApi
            val requestedAdapters = mediatorConfig.pendingRequests
            mediatorConfig.adCount = mediatorConfig.adCount or 4
            mediatorConfig.eventSender = eventSender
            mediatorConfig.nativeAdLoadListener = onLoadListener
            requestedAdapters.addAll(e0_2.g_4)
            if (mediatorConfig.adCount and 2 == 2) {
                requestedAdapters.addAll(e0_2.h)
            }
            return this as NativeAdLoader.Builder
        }

        fun setMediaOptions(
            requestOptions: RequestOptions,
            videoCallback: AdSlotBase.VideoAdCallback
        ): NativeAdLoader.Builder {
            val mediatorConfig = unifiedAdApi
            // Bit 8 is independent of the other two bits and adds no shared group.
            mediatorConfig.adCount = mediatorConfig.adCount or 8
            mediatorConfig.requestOptions = requestOptions
            mediatorConfig.nativeSimpleListener = videoCallback
            val requestedAdapters = mediatorConfig.pendingRequests
            requestedAdapters.addAll(e0_2.i)
            return this as NativeAdLoader.Builder
        }

        /**
         * The new loader gets this builder's own config object, so later setter calls on the
         * builder still change it.
         */
        fun destroy(): NativeAdLoader {
            return NativeAdLoader(unifiedAdApi)
        }
    }
}
