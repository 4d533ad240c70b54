/*
 * Adapts one target object to four callback interfaces, and branch is read only by accept.
 * onMessage takes a Long from a Flutter message and passes it, together with a value held by the
 * target's registrar, to that registrar's b field, replying with a list holding null or with an
 * error list. onMethodCall parses the method name into an overlay type, id and method, finds the
 * overlay in the target's d map, lets the target's e answer first, and otherwise dispatches to a
 * handler chosen by the type's ordinal.
 */
package app.auth.callback

import android.util.Log
import callback.CodeSearchCallback
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.maps.map.overlay.Overlay
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MapOverlayHandler(val target: Any?, val branch: Int) :
  g00.RxConsumer,
  hu_2.a_2,
  MethodChannel.MethodCallHandler,
  BasicMessageChannel.MessageHandler<Any?> {
  override fun accept(value: Any?) {
    // Branch 0 goes to SplashResultHandler; every other value goes to CodeSearchCallback.
    when (this.branch) {
      0 ->
        (this.target as SplashResultHandler).invoke(
          value
        )
      else ->
        (this.target as CodeSearchCallback).invoke(
          value
        )
    }
  }

  override fun onMessage(
    message: Any?,
    reply: BasicMessageChannel.Reply<Any?>,
  ) {
    val this0 = this.target as zz.k0_2
    // This cast runs outside the try, so an empty list or a non-Long element throws instead of
    // being replied to as an error.
    val type =
      (message as List<Any?>)[0] as Long
    val result: List<Any?> =
      try {
        val schedule = ((this0 as zz.u_2).a as zz.ProxyApiRegistrar).b
        val success = ((this0 as zz.u_2).a as zz.ProxyApiRegistrar).e
        schedule.a(type, success)
        // Success carries no value, only a one-element list whose element is null.
        listOf(null)
      } catch (ex: Throwable) {
        if (ex is zz.FlutterError) {
          listOf(
            ex.Z,
            ex.a0,
            ex.b0
          )
        } else {
          // Non-zz.FlutterError errors are packed into the same three-slot shape: class simple name,
          // toString, then cause plus stack trace.
          listOf(
            ex.javaClass
              .simpleName,
            ex.toString(),
            "Cause: " +
              ex.cause +
              ", Stacktrace: " +
              Log.getStackTraceString(
                ex
              )
          )
        }
      }
    reply.reply(result)
  }

  override fun invoke(p0: Any?) {
    m60_2.p(
      this.target as m60_2.g_2,
      p0 as g20_2.g_2
    )
  }

  override fun onMethodCall(
    methodCall: MethodCall,
    result: MethodChannel.Result
  ) {
    val this0 = this.target as py.p0_2
    val call = methodCall.method
    val callData = methodCall.arguments
    // The query has the form: type"id"method, where the id may itself contain quotes
    val splitCall =
      call.split("\"")
    val serviceId =
      splitCall.first()
    val method =
      splitCall.last()
    val id =
      splitCall.drop(1).dropLast(1).joinToString(
        "\""
      )
    val type =
      ty.b_2.a_2.a(serviceId)
    val overlayId = wy.b_2(type, id)
    // A missing or null entry throws IllegalArgumentException, and nothing here catches it, so it
    // leaves onMethodCall without a reply on result.
    val overlay =
      this0.d[overlayId] as Overlay?
        ?: throw IllegalArgumentException(
          "overlay can't found because it's null"
        )
    // The type-specific handler runs only when e returns false, so any method e accepts never
    // reaches the switch below.
    if (!this0.e(
        overlay,
        method,
        callData,
        result as tz.MethodResult
      )
    ) {
      val handler: (Overlay, String, Any?, MethodChannel.Result) -> Unit =
        when (type.ordinal) {
          0 ->
            this0::handleMarker
          1 ->
            this0::handleInfoWindow
          2 ->
            this0::handleCircleOverlay
          3 ->
            this0::handleGroundOverlay
          4 ->
            this0::handlePolygonOverlay
          5 ->
            this0::handlePolylineOverlay
          6 ->
            this0::handlePathOverlay
          7 ->
            this0::handleMultipartPathOverlay
          8 ->
            this0::handleArrowheadPathOverlay
          9 ->
            this0::handleLocationOverlay
          10 ->
            this0::handleClusterableMarker
          else ->
            throw NoWhenBranchMatchedException()
        }
      handler.invoke(
        overlay,
        method,
        callData,
        result
      )
    }
  }
}
