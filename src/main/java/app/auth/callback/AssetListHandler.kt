/*
 * Adapts one target object to six callback interfaces, casting the target to whatever type each
 * override needs, so a target of the wrong type fails with ClassCastException only when that
 * override runs. The branch field is read only by accept, where it picks among three callback
 * types. onMessage answers a Flutter message by listing the entries under an asset path. It
 * replies with a one-element list holding the names on success, or a three-element error list on
 * failure. The remaining overrides forward their arguments to a method on the cast target and add
 * no logic of their own.
 */
package app.auth.callback

import android.util.Log
import callback.ResultCallback
import com.applovin.impl.h5_2
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.gfpsdk.mediation.GfpAdAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.FlutterAssetManager
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import search.SearchResultCallback

class AssetListHandler(val target: Any?, val branch: Int) :
  g00.RxConsumer,
  s.ValueFunction,
  eu.g_2,
  mo.a_2.a_3,
  hu_2.a_2,
  BasicMessageChannel.MessageHandler<Any?> {
  /**
   * Registers the target as a subscriber on the object the provider returns, then writes a debug
   * line only when the FirebaseCrashlytics tag is loggable at DEBUG.
   */
  override fun a(provider: mo.b_2) {
    val subscriber = this.target as on.d_2
    (provider.get() as lp.a_2).a(subscriber)
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
    }
  }

  override fun accept(t: Any?) {
    // Branch 0 goes to SplashEventHandler and 4 to SearchResultCallback; every other value,
    // including 1 to 3, goes to ResultCallback.
    when (this.branch) {
      0 ->
        (this.target as SplashEventHandler).invoke(
          t
        )
      4 ->
        (this.target as SearchResultCallback).invoke(
          t
        )
      else ->
        (this.target as ResultCallback).invoke(t)
    }
  }

  /**
   * Returns whatever the static C produces from the target and the argument cast to h5_2.
   */
  override fun apply(v: Any?): Any? =
    com.applovin.impl.sdk.ad.b_2.C(
      this.target
        as com.applovin.impl.sdk.ad.b_2,
      v as h5_2
    )

  override fun onMessage(
    message: Any?,
    reply: BasicMessageChannel.Reply<Any?>,
  ) {
    val this0 = this.target as zz.k0_2
    // The message must be a list with the asset manager at index 0 and the path at index 1; these
    // casts run before the try, so a malformed message throws out of onMessage instead of
    // producing an error reply.
    val args = message as List<Any?>
    val type = args[0] as FlutterAssetManager
    val success = args[1] as String
    val result: List<Any?> =
      try {
        // Only the implementation type is checked; the listing uses the asset manager directly
        this0 as zz.u_2
        val files: List<String> =
          try {
            val names = type.a.list(success)
            // A null listing becomes an empty list, and an array of two names becomes a
            // two-element list.
            if (names == null) ArrayList() else Arrays.asList(*names)
          } catch (e: IOException) {
            // Only the message is kept, so the outer catch reports this as a RuntimeException
            // through the generic branch.
            throw RuntimeException(e.message)
          }
        listOf(files)
      } catch (ex: Throwable) {
        if (ex is zz.FlutterError) {
          listOf(
            ex.Z,
            ex.a0,
            ex.b0
          )
        } else {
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
    // Exactly one reply is sent per message, on both the success path and the error path.
    reply.reply(result)
  }

  override fun invoke(p0: Any?) {
    m60_2.q(
      this.target as m60_2.g_2,
      p0 as g20_2.g_2
    )
  }

  override fun onFulfilled(
    priority: eu.i_2,
    adConfigs: eu.i_2
  ) {
    (this.target as GfpAdAdapter).c(
      priority as eu.c_2,
      adConfigs as eu.c_2
    )
  }
}
