/*
 * Serves as three callbacks that share one owner object, which each callback casts to the type it
 * needs. bind styles a cluster marker, records it in the ClusterController's marker map under the
 * item's info, and then calls update. handleMessage cancels the SslErrorHandler given in a channel
 * message and replies with either a wrapped null or a three-element error list. d passes a new
 * i_2, built from the owner and the scope, to scope.G.
 */
package io.sentry.android.core

import android.util.Log
import android.webkit.SslErrorHandler
import clustercontrol.ClusterController
import app.marker.GroupedItem
import app.marker.MarkerRenderer
import clustermarker.NClusterableMarker
import com.naver.maps.map.overlay.Marker
import icons.MarkerIcons
import io.sentry.p0_2
import io.sentry.r2_2
import io.sentry.u0_2
import lists.ListUtils2
import lists.ResultWrapper
import messaging.ErrorReporter
import messaging.MessageChannel
import webview.ChannelError
import webview.SslErrorHandlerApiBase
import webview.SslErrorHandlerProxyApi

class h_2(
    val owner: Any,
) : r2_2,
    MarkerRenderer,
    MessageChannel.MessageHandler {

    /**
     * Only source is kept as owner; integration is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(integration: ActivityLifecycleIntegration, source: u0_2) : this(source)

    override fun bind(
        group: GroupedItem,
        marker: Marker,
    ) {
        val controller = owner as ClusterController
        marker.setIcon(Marker.g)
        marker.setAnchor(Marker.h)
        marker.setCaptionText("")
        marker.setCaptionAligns(com.naver.maps.map.overlay.Align.Bottom)
        marker.setCaptionColor(-16777216)
        marker.setCaptionHaloColor(-1)
        marker.l(null)
        // This later call replaces the icon set above, so MarkerIcons.iconDrawable is the icon
        // left on the marker.
        marker.setIcon(MarkerIcons.iconDrawable)
        val payload = group.item as NClusterableMarker
        // update runs after the put, so it sees this marker.
        controller.markers.put(payload.info, marker)
        controller.update()
    }

    override fun handleMessage(
        message: Any?,
        reply: ErrorReporter,
    ) {
        val sslHandler = owner as SslErrorHandlerApiBase
        val args = message as List<*>
        // A cast failure here throws out of handleMessage rather than becoming an error reply.
        val handler = args[0] as SslErrorHandler
        val wrapped = try {
            // Only checks that the API instance is present
            @Suppress("UNUSED_EXPRESSION")
            (sslHandler as SslErrorHandlerProxyApi).javaClass
            handler.cancel()
            ResultWrapper.wrap(null)
        } catch (error: Throwable) {
            // Failures are replied as [code, message, details]
            if (error is ChannelError) {
                ListUtils2.of(arrayOf(error.code, error.errorMessage, error.details))
            } else {
                ListUtils2.of(
                    arrayOf(
                        error.javaClass.simpleName,
                        error.toString(),
                        "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
                    ),
                )
            }
        }
        reply.send(wrapped)
    }

    override fun d(scope: p0_2) {
        scope.G(i_2(owner as u0_2, scope))
    }
}
