/*
 * Helpers for the native video mediation adapter: resolving a theme from provider options or SDK
 * properties, building banner payloads and mute feedback reasons, applying the video cache size,
 * and setting up OMID tracking. Tracking runs createVideoTracker, then loadVerificationsAsync,
 * loadVerificationResources and collectVerifications: verifications are gathered from the resolved
 * ad, each script URL is probed, failures are reported back through the VideoAdsManager, and the
 * vendors that remain become the scripts of a native video tracker.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.naver.ads.AdsLog
import com.naver.ads.video.player.VideoPlayer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.raw.Verification
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.mediation.NdaProviderOptions
import com.naver.gfpsdk.mediation.nda.R
import ad.AdMuteReason
import ad.AdOptions
import ad.NativeMediaOptions
import ad.RequestOptions
import ad.SerializedData
import ad.ThemeMode
import ad.ThemeOption
import ad.mediation.MediaOptions
import ad.mediation.OmidTracker
import playback.PlayerProvider
import tasks.Deferred
import tasks.Deferreds
import video.ads.VideoAdsManager
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.util.concurrent.TimeUnit

internal object NdaUtils {

    const val themeKey = "theme"
    const val logTag = "NdaUtils"

    @JvmStatic
    fun resolveNativeTheme(nativeAdOptions: NativeMediaOptions): ThemeOption {
        return nativeAdOptions.mediaSlot ?: getDefaultTheme()
    }

    @JvmStatic
    fun resolveSimpleNativeTheme(nativeSimpleAdOptions: RequestOptions): ThemeOption {
        return getDefaultTheme()
    }

    @Suppress("unused")
    fun getAdSessionInfo(adInfo: AdInfo?, nativeAdOptions: NativeMediaOptions): MediaOptions {
        return nativeAdOptions.videoOptions
    }

    @JvmStatic
    @Suppress("unused")
    fun buildBannerParams(bannerAdOptions: AdOptions): SerializedData {
        val payload = SerializedData.SerializedEntries()
        payload.putString(themeKey, resolveBannerTheme(bannerAdOptions).value)
        return SerializedData().also { it.payload = payload }
    }

    @JvmStatic
    fun resolveBannerTheme(bannerAdOptions: AdOptions): ThemeOption {
        return ThemeMode.values().find { theme -> theme.value.equals(null, true) }
            ?: getDefaultTheme()
    }

    /**
     * sdkProperties.theme is used as default theme.
     */
    fun getDefaultTheme(): ThemeOption {
        // Provider options take priority; the SDK properties supply the theme only when there is
        // no provider instance or its theme is null.
        return NdaProviderOptions.getInstance()?.theme
            ?: InternalGfpSdk.getSdkProperties().theme
    }

    @JvmStatic
    internal fun buildMuteFeedbackOptions(context: Context, muteUrl: String): List<AdMuteReason> {
        val codes = context.resources.getStringArray(R.array.gfp__ad__ad_mute_feedback_codes)
        val descriptionResIds = listOf(
            R.string.gfp__ad__ad_mute_feedback_desc_one,
            R.string.gfp__ad__ad_mute_feedback_desc_two,
            R.string.gfp__ad__ad_mute_feedback_desc_three,
            R.string.gfp__ad__ad_mute_feedback_desc_four,
            R.string.gfp__ad__ad_mute_feedback_desc_five,
            R.string.gfp__ad__ad_mute_feedback_desc_six,
        )

        // Codes and description strings pair by index and the shorter list sets the count, so four
        // codes give four reasons, and any codes beyond the six descriptions are ignored.
        val count = minOf(descriptionResIds.size, codes.size)
        return (0 until count).map { idx ->
            val code = codes[idx]
            @StringRes val descResId = descriptionResIds[idx]
            AdMuteReason(
                url = muteUrl,
                code = code,
                description = context.resources.getString(descResId),
                titleResId = descResId,
            )
        }
    }

    @JvmStatic
    fun applyVideoCacheSize() {
        // Without provider options the size falls back to -1; any size of zero or less turns
        // player caching off, yet the value is still passed to the cache manager.
        val cacheSizeMb = NdaProviderOptions.getInstance()
            ?.outStreamVideoCacheSizeMb ?: -1
        VideoPlayer.setCacheEnabled(cacheSizeMb > 0)
        PlayerProvider.getInstance().cacheManager?.setCacheSizeMb(cacheSizeMb)
    }

    internal fun loadVerificationsAsync(
        resolvedAd: ResolvedAd,
        failureCallback: (vendorKey: String, reason: Int) -> Unit
    ): Deferred<List<OmidVendor>?> {
        // Wraps the blocking network probes of loadVerificationResources in a Deferred, so
        // createVideoTracker can bound how long it waits for them.
        return Deferreds.call {
            loadVerificationResources(resolvedAd, failureCallback)
        }
    }

    @VisibleForTesting
    internal fun loadVerificationResources(
        ad: ResolvedAd,
        failureCallback: (vendorKey: String, reason: Int) -> Unit
    ): List<OmidVendor> {
        val verifications: List<Verification> = collectVerifications(ad)
        // Keeps only the verifications that have both a script URI and a vendor and whose URL
        // connection returns at least one header field.
        val resultWithError = verifications.mapNotNull { verification ->
            val uri = verification.javaScriptResource?.uri
            val vendorKey = verification.vendor
            if (uri == null || vendorKey == null) return@mapNotNull null

            val verificationParameters = verification.verificationParameters
            val omidVendor = OmidVendor(vendorKey, verificationParameters, uri)

            // An exception while probing reports the vendor with reason 3 and drops it; a probe
            // that returns no headers drops the vendor without any callback.
            runCatching { omidVendor.url.openConnection().headerFields.isNotEmpty() }
                .onFailure {
                    AdsLog.debug(
                        logTag,
                        "[OMID] Not loaded verification($verification) with error(${it.message})"
                    )
                    failureCallback(vendorKey, 3)
                }
                .getOrElse {
                    AdsLog.debug(logTag, "[OMID] Not loaded verification($verification)")
                    failureCallback(vendorKey, 3)
                    false
                }
                .takeIf { it } ?: return@mapNotNull null

            omidVendor
        }

        // Verifications without a script URI are reported with reason 2, after all the reason 3
        // reports; those with a URI but no vendor are dropped and never reported.
        val resultWithoutError = verifications.filter { it.javaScriptResource?.uri == null }
        resultWithoutError.forEach { resultVendor ->
            resultVendor.vendor?.let { vendor ->
                failureCallback(vendor, 2)
            }
        }
        return resultWithError
    }

    fun collectVerifications(resolvedAd: ResolvedAd): List<Verification> {
        val omidVerifications = mutableListOf<Verification>()
        // Only the ad's own verifications are filtered for a non-blank vendor; the ones from
        // extensions are added as they are.
        omidVerifications += resolvedAd.adVerifications.filter { !it.vendor.isNullOrBlank() }
        omidVerifications += resolvedAd.extensions.flatMap { it.toVerifications() }
        return omidVerifications
    }

    /**
     * @param resolvedAd An ad to load verifications resources
     */
    internal fun createVideoTracker(
        videoView: View,
        resolvedAd: ResolvedAd?,
        videoAdsManager: VideoAdsManager?
    ): OmidTracker? {
        // Returns null when there is no ad, when the await yields null, or when no verification
        // resource is left, so callers get a tracker only when there is at least one script.
        resolvedAd ?: return null
        // Waits at most 1500 ms for the verification resources.
        val verificationResources = Deferreds.await(
            loadVerificationsAsync(resolvedAd) { vendorKey, reason ->
                videoAdsManager?.trackVerificationNotExecuted(vendorKey, reason)
            },
            1500L,
            TimeUnit.MILLISECONDS
        )?.toSet()?.let {
            OmidTracker.Factory.buildVerificationResources(it)
        } ?: return null

        return verificationResources
            .takeIf { it.isNotEmpty() }
            ?.let {
                OmidTracker.Factory.createNativeVideoTracker(
                    videoView = videoView,
                    verificationScripts = it
                )
            }
    }
}
