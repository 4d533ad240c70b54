/*
 * Stores one object and an integer selector, and implements several callback interfaces. Each
 * interface casts the stored object to the type it needs, so which method the caller uses decides
 * what a0 must be: a handler for accept, an o7_2 for apply, a ResponseWrapper.Api for b, a
 * Result<Unit> callback for c, a WorkUnit for execute, or a HiddenActivity for onFailure. Only
 * accept reads the selector.
 */
package androidx.credentials.playservices

import callback.ResultDelivery
import chain.ChainCallbacks
import channel.ChannelErrorFactory
import com.applovin.impl.h5_2
import com.applovin.impl.o7_2
import com.google.android.gms.tasks.OnFailureListener
import relay.RelayHandler
import result.ResultCallback
import service.ResponseWrapper
import service.ServiceApi
import app.tellania.albamonz.StateResultHandler
import task.GuardedTask
import tz.Reply
import tz.b_2
import webview.DetailedException
import work.WorkUnit

class q_2(o: Any?, i: Int) :
  OnFailureListener,
  ChainCallbacks.Step<Any?, Any?>,
  GuardedTask<Any?>,
  ResultCallback<Any?>,
  b_2.c_2<Any?>,
  b_2.d_2<Any?> {

  /**
   * Selector for accept: 4 routes to RelayHandler, and 3 or any other value routes to
   * StateResultHandler.
   */
  @JvmField
  val Z: Int = i

  @JvmField
  val a0: Any? = o

  override fun accept(o: Any?) {
    when (Z) {
      3 -> (a0 as StateResultHandler).invoke(o)
      4 -> (a0 as RelayHandler).invoke(o)
      else -> (a0 as StateResultHandler).invoke(o)
    }
  }

  override fun apply(o: Any?): Any? {
    return o7_2.e1(a0 as o7_2, o as h5_2)
  }

  /**
   * The incoming args list holds a name at index 0 and a value list at index 1.
   */
  override fun b(o: Any?, a_: Reply) {
    val api = a0 as ResponseWrapper.Api
    var wrapped: ArrayList<Any?> = ArrayList()
    val args = o as ArrayList<*>
    val name = args[0] as String?
    val values = args[1] as List<*>?
    try {
      // The call's return value goes at index 0 of the reply list.
      wrapped.add(0, (api as ServiceApi).call(name, values))
    } catch (exception: Throwable) {
      // A thrown error replaces the whole list with ResponseWrapper's error form, so a reply is
      // still sent below.
      wrapped = ResponseWrapper.wrapError(exception)
    }
    a_.c(wrapped)
  }

  override fun c(o: Any?) {
    @Suppress("UNCHECKED_CAST")
    val function = a0 as Function1<Result<Unit>, Unit>
    if (o is List<*>) {
      // A multi-element reply is an error: elements 0, 1 and 2 become the DetailedException
      // arguments.
      if (o.size > 1) {
        ResultDelivery.deliver(
          Result.failure(DetailedException(o[0] as String, o[1] as String, o[2] as String?)),
          function
        )
        return
      }
      function(Result.success(Unit))
      return
    }
    // A non-list reply, null included, is reported as a connection error on the
    // onReceivedHttpError channel.
    ResultDelivery.deliver(
      ChannelErrorFactory.create(
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError",
        "channelName",
        "channel-error",
        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError'.",
        ""
      ),
      function
    )
  }

  override fun execute(): Any? {
    (a0 as WorkUnit).delegate.run()
    return null
  }

  override fun onFailure(e: Exception) {
    HiddenActivity.`$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4`(a0 as HiddenActivity, e)
  }
}
