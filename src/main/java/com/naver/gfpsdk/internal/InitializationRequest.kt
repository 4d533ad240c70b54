/*
 * Builds the POST request that the SDK sends to the is/v2 path of the GFP server, as a request
 * whose result task is already completed when the object is constructed. The JSON body has three
 * parts: providers lists the C2S render type labels of registered adapters, configs holds the
 * per-format request timeouts from SdkProperties, and context describes the publisher, the app,
 * the SDK and the device. Factory creates instances from the SDK's current properties and the
 * cancellation registry it is given. Equality and hashing use only those two values, not the built
 * body.
 */
package com.naver.gfpsdk.internal

import ad.ApiUrls
import android.net.Uri
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import core.AdsSdk
import http.HttpMethod
import http.client.HttpUrlBuilder
import ad.mediation.AdInspectorDefaults
import net.rentarex.Request
import org.json.JSONArray
import org.json.JSONObject
import task.impl.DeferredTask
import app.report.ErrorReporter
import sdk.SdkProperties
import app.toolkit.Preconditions2
import tasks.CallbackRegistry
import tasks.Task2

internal class InitializationRequest(
    val sdkProperties: SdkProperties,
    private val cancellationToken: CallbackRegistry?
) : androidx.work.l_2(0) {

    /**
     * Everything is built in the initializer, so the request reflects client info, device info,
     * preferences and adapter registrations at construction time.
     */
    private val result = DeferredTask<HttpRequestProperties>().apply {
        val urlBuilder = HttpUrlBuilder.UrlParser.parse(ApiUrls.getGfpServerUrl())
        urlBuilder.addPathSegments("is/v2")
        val requestUri = Uri.parse(urlBuilder.toString())
        Preconditions2.checkNotNull(requestUri)
        val builder = HttpRequestProperties.Builder().apply {
            uri(requestUri)
            method(HttpMethod.POST)
            headers(HttpHeaders().apply {
                set("Content-Type", "application/json;charset=UTF-8")
            })
            val properties = AdsSdk.clientInfo
            val deviceInfo = ErrorReporter.getDeviceInfo()
            val preferences = InternalGfpSdk.preferences
            val body = JSONObject().apply {
                val providerArray = JSONArray()
                // Adapters whose provider type has no C2S render type are dropped; for example,
                // three adapters of which only one has a render type give a one-element array.
                AdapterRegistry.providerConfigurations
                    .map { providerConfiguration ->
                        providerConfiguration.getProviderType().c2sRenderType?.label
                    }
                    .filter {
                        it != null
                    }
                    .map { label ->
                        JSONObject().apply {
                            putJsonValue("type", label)
                        }
                    }
                    .forEach { provider ->
                        providerArray.put(provider)
                    }
                put("providers", providerArray)
                val configs = JSONObject().apply {
                    putJsonValue("bannerAdRequestTimeout", sdkProperties.bannerAdRequestTimeout)
                    putJsonValue("videoAdRequestTimeout", sdkProperties.videoAdRequestTimeout)
                    putJsonValue("unifiedAdRequestTimeout", sdkProperties.unifiedAdRequestTimeout)
                    putJsonValue("rewardedAdRequestTimeout", sdkProperties.rewardedAdRequestTimeout)
                    putJsonValue("interstitialAdRequestTimeout", sdkProperties.interstitialAdRequestTimeout)
                }
                put("configs", configs)
                val context = JSONObject().apply {
                    putJsonValue("publisherCd", AdInspectorDefaults.PUBLISHER_CD.get())
                    // An empty service code becomes null, and putOpt then leaves out the serviceCd
                    // key instead of sending an empty string.
                    val serviceCd = AdInspectorDefaults.SERVICE_CD.get().takeUnless {
                        it.isEmpty()
                    }
                    putOpt("serviceCd", serviceCd)
                    // Falls back to an empty string when preferences are unavailable or hold no
                    // nac value.
                    putJsonValue("nac", preferences?.getString("nac", "") ?: "")
                    putJsonValue("os", "Android")
                    putJsonValue("osVersion", deviceInfo.osVersion)
                    putJsonValue("appName", properties.name)
                    putJsonValue("appVersion", properties.version)
                    putJsonValue("sdkVersion", "8.10.3")
                    putJsonValue("bundle", properties.packageName)
                    putJsonValue("manufacturer", deviceInfo.manufacturer)
                    putJsonValue("deviceModel", deviceInfo.deviceModel)
                    putJsonValue("networkType", deviceInfo.networkType.typeName)
                    putJsonValue("carrier", deviceInfo.networkCarrierName)
                    putJsonValue("locale", deviceInfo.locale)
                    putJsonValue("country", deviceInfo.country)
                    // Numeric device values are sent as strings through putJsonValue.
                    putJsonValue("screenWidth", deviceInfo.screenWidth)
                    putJsonValue("screenHeight", deviceInfo.screenHeight)
                    putJsonValue("density", deviceInfo.displayMetricsDensity)
                }
                put("context", context)
            }
            // The body is serialized once here and stored on the builder as a string.
            this.body(body.toString())
        }
        // A false result from trySetResult on this new DeferredTask makes checkState fail, and
        // construction fails with it.
        Preconditions2.checkState("Cannot set the result.", trySetResult(builder.build()))
    }

    /**
     * Returns the task that was completed in the initializer, so callers get the properties
     * without a network wait.
     */
    override fun getResult(): Task2<HttpRequestProperties> {
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitializationRequest) return false

        if (sdkProperties != other.sdkProperties) return false
        if (cancellationToken != other.cancellationToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdkProperties.hashCode()
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitializationRequest(sdkProperties=$sdkProperties, cancellationToken=$cancellationToken)"
    }

    class Factory : Request.Factory {
        override fun create(cancellationToken: CallbackRegistry?): Request {
            // Each call reads the SDK properties at that time, so a new request picks up the
            // current timeouts.
            return InitializationRequest(InternalGfpSdk.getSdkProperties(), cancellationToken)
        }
    }

    companion object {
        // Null values are written as "UNKNOWN", everything else as its string form.
        @JvmStatic
        fun JSONObject.putJsonValue(name: String, value: Any?) {
            // For example, a null carrier is sent as "carrier":"UNKNOWN" and a screen width of
            // 1080 is sent as "1080".
            put(name, value?.toString() ?: "UNKNOWN")
        }
    }
}
