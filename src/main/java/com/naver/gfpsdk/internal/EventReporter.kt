/*
 * Sends tracking pings for a TrackingEvent. It looks up the tracking units registered for that
 * event in two EventTrackerMap containers, GFP and provider, and fires a GET request for each
 * unit. Query parameters from EventReporterQueries go only to the GFP units; provider units get
 * their URI plus any tag path segments. Each request runs asynchronously through Tasks2, and
 * SendCallback passes the request URI, or a failure message, to the optional listener.
 */
package com.naver.gfpsdk.internal

import callback.EventReportListenerImpl
import android.net.Uri
import com.naver.ads.AdsLog
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.raw.HttpRequestProperties
import http.HttpMethod
import http.client.HttpUrlBuilder
import network.BaseRequest
import net.rentarex.Call2
import net.rentarex.RequestCall
import net.rentarex.Response2
import app.report.ErrorReporter
import app.request.CallbackTask
import app.toolkit.Preconditions2
import tasks.Task2
import tasks.Tasks2
import util.copyOfList

internal class EventReporter(
    private val gfpEventTrackerContainer: EventTrackerMap,
    private val providerEventTrackerContainer: EventTrackerMap,
    listener: EventReportListenerImpl?
) {
    private val listener: EventReportListener? = listener

    fun sendQueries(queries: EventReporterQueries) {
        // Always sent as ACK_IMPRESSION, whatever the queries contain.
        sendEvent(TrackingEvent.ACK_IMPRESSION, queries.toQueryMap())
    }

    internal fun sendEvent(type: TrackingEvent, queryMap: LinkedHashMap<String, Any>?) {
        // Each dispatch iterates over a copy taken at this moment, and an event type with no
        // registration yields an empty list and no requests.
        dispatchTrackers(
            trackers = (gfpEventTrackerContainer[type] ?: mutableListOf()).copyOfList(),
            queryMap = queryMap
        )
        dispatchTrackers(
            trackers = (providerEventTrackerContainer[type] ?: mutableListOf()).copyOfList(),
            queryMap = null
        )
    }

    private fun dispatchTrackers(
        trackers: List<TrackingUnit?>?,
        queryMap: LinkedHashMap<String, Any>?
    ) {
        // A unit that is both valid and expired is skipped; any other unit is reset first and then
        // sent.
        trackers?.filterNotNull()?.forEach forEach@{ trackingUnit ->
            trackingUnit.takeUnless {
                it.isValid() && it.isExpired()
            }
                ?.reset() ?: return@forEach
            // A blank URI makes the chain null, and it ends at the warning below without a
            // request.
            trackingUnit.getUri().takeUnless(String::isBlank)?.let { uri ->
                HttpUrlBuilder.UrlParser.parse(uri)
            }?.also {
                // A non-blank tag is added as path segments before any query parameters are
                // attached.
                trackingUnit.getTag()?.takeUnless(String::isBlank)?.let(it::addPathSegments)
                // A null or empty map leaves the URL without a query string; provider units always
                // take this path because they are passed null.
                if (queryMap.isNullOrEmpty()) return@also
                it.addQueryParameters(queryMap)
            }?.let { httpUrlBuilder ->
                val requestUri = Uri.parse(httpUrlBuilder.toString())
                Preconditions2.checkNotNull(requestUri)
                HttpRequestProperties.Builder().apply {
                    uri(requestUri)
                    method(HttpMethod.GET)
                    headers("User-Agent" to ErrorReporter.getUserAgent())
                }.build().let { requestProperties ->
                    HttpRequestFactory.create(requestProperties)
                }.also {
                    val callback = SendCallback()
                    val task = Tasks2.submit(RequestCall(it, callback))
                    // The callback is attached to the submitted task, so SendCallback runs when
                    // that request finishes.
                    Task2.addCallback(task, CallbackTask(callback, it))
                }
            } ?: AdsLog.w(TAG, "Uri is blank.")
        }
    }

    inner class SendCallback : Call2.Callback2<DefaultResponse> {
        override fun onSuccess(
            caller: Call2<DefaultResponse>,
            response: Response2<DefaultResponse>
        ) {
            // The URI is read back from the request's own properties and is null when the raw
            // request has no result.
            val uri = (caller as BaseRequest).rawRequest.result?.properties?.uri
            AdsLog.d(TAG, "Success, Uri=$uri")
            listener?.onSuccess(uri?.toString())
        }

        override fun onFailure(caller: Call2<DefaultResponse>, exception: Exception) {
            val uri = (caller as BaseRequest).rawRequest.result?.properties?.uri
            AdsLog.w(TAG, "Failure, Uri=$uri, errorMessage=${exception.message}")
            // A missing exception message is replaced with fixed text, so the listener always
            // receives a non-null message.
            listener?.onFailure(uri?.toString(), exception.message ?: "Failed to send event log.")
        }
    }

    internal interface EventReportListener {
        fun onSuccess(url: String?)
        fun onFailure(url: String?, message: String)
    }

    companion object {
        private const val TAG = "c"
        const val DEFAULT_VALUE = 0
    }
}
