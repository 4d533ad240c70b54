/*
 * Routes several unrelated callback interfaces through one class. The constructor's target is cast
 * to whatever type the running callback needs, so an instance only works for the interface its
 * target fits, and any other use throws ClassCastException. caseId matters only in handleMessage.
 * The location methods share holder.tokens with the location listeners: each pending request is
 * stored under an integer key, and the success and failure listeners remove that key when the
 * request finishes.
 */
package geolocation

import analytics.AnalyticsConnection
import analyticsbridge.AnalyticsListenerHolder
import analyticsbridge.CrashlyticsAnalytics
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import breadcrumbs.AnalyticsEventLogger
import breadcrumbs.BreadcrumbBuffer
import breadcrumbs.BreadcrumbListener
import bridge.CrashCallback
import codec.ValueCodec
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import consumer.ResultCallback
import crashlog.CrashLogger
import errors.ErrorMapper
import io.sentry.p0_2
import io.sentry.r2_2
import kotlin.jvm.internal.Ref
import messaging.ChannelCall
import messaging.ErrorReporter
import messaging.MessageChannelApi
import messaging.MethodChannelApi
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import permissions.PermissionStatus
import provider.AnalyticsConnector
import provider.ModelProvider
import sharedprefs.SharedPreferencesApi
import sharedprefs.SharedPreferencesOptions
import storage.DetailedException
import storage.StorageApi
import storage.StorageImpl
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * caseId 4 makes handleMessage write a double to shared preferences. Any other value makes it read
 * from storage.
 */
class ChannelHandler(private val target: Any, private val caseId: Int) :
  AnalyticsConnector.AnalyticsListener,
  MethodChannelApi.CallHandler,
  ResultCallback,
  r2_2,
  MessageChannelApi.IncomingHandler {

  override fun onAnalyticsAvailable(connector: ModelProvider) {
    // Tries to register under the "clx" origin first and falls back to "crash". The warning is
    // logged only when that fallback succeeds. A null from both means no listener was registered.
    val receiver = target as CrashlyticsAnalytics
    CrashLogger.instance.log("AnalyticsConnector now available.")
    val analytics = connector.get() as AnalyticsConnection
    val listener = AnalyticsEventLogger(analytics)
    val holder = AnalyticsListenerHolder()
    var result = analytics.register("clx", holder)
    if (result == null) {
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
      }
      val crashResult = analytics.register("crash", holder)
      if (crashResult != null) {
        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
      }
      result = crashResult
    }
    if (result != null) {
      CrashLogger.instance.log("Registered Firebase Analytics listener.")
      val buffer = BreadcrumbBuffer()
      val unit = TimeUnit.MILLISECONDS
      val handler = BreadcrumbListener(listener)
      // Holds receiver's monitor while it copies pendingEntries into the new buffer and installs
      // buffer and handler on both holder and receiver, so code that also locks receiver sees the
      // old state or the complete new one.
      synchronized(receiver) {
        val iterator = receiver.pendingEntries.iterator()
        while (iterator.hasNext()) {
          val breadcrumb = iterator.next()
          buffer.record(breadcrumb)
        }
        holder.breadcrumbReceiver = buffer
        holder.eventReceiver = handler
        receiver.breadcrumbBuffer = buffer
        receiver.listener = handler
      }
    } else {
      CrashLogger.instance.logError("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }
  }

  override fun accept(response: Any?) {
    // Hands the response to the CrashCallback target unchanged.
    val unitFactory = target as CrashCallback
    unitFactory.invoke(response)
  }

  /**
   * Every reply goes through reply.send as a list. Exceptions from the API call are caught by
   * runCatching and sent back as error lists instead of being thrown.
   */
  override fun handleMessage(message: Any?, reply: ErrorReporter) {
    when (caseId) {
      4 -> {
        val api = target as SharedPreferencesApi
        // message must be a positional list of key, value and options. A short list or a wrong
        // element type throws here, outside runCatching, so no error reply is sent.
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as Double
        val options = args[2] as SharedPreferencesOptions
        val outcome = runCatching {
          api.setDouble(key, value, options)
          // A one-element list holding null is the success reply for a call that returns nothing.
          listOf(null)
        }
        reply.send(outcome.fold(onSuccess = { result -> result }, onFailure = { error -> ErrorMapper.wrap(error) }))
      }
      else -> {
        val api = target as StorageApi
        val args = message as List<*>
        val key = args[0] as String
        val outcome = runCatching {
          api as StorageImpl
          // The success reply wraps the value that ValueCodec reads for key.
          listOf(ValueCodec.read(key))
        }
        reply.send(outcome.fold(onSuccess = { result -> result }, onFailure = { failure ->
          if (failure is DetailedException) {
            listOf(failure.code, failure.detailMessage, failure.details)
          } else {
            val errorName = failure.javaClass.simpleName
            val errorMessage = failure.toString()
            val errorCause = failure.cause
            val errorStack = Log.getStackTraceString(failure)
            listOf(errorName, errorMessage, "Cause: $errorCause, Stacktrace: $errorStack")
          }
        }))
      }
    }
  }

  override fun d(scope: p0_2) {
    // Replaces the shared reference's element with a new ArrayList copied from scope.i(), so the
    // list object that i() returned is not held by the reference.
    @Suppress("UNCHECKED_CAST")
    val source = target as Ref.ObjectRef<Any?>
    val crumbs = scope.i()
    source.element = ArrayList(crumbs)
  }

  /**
   * Any method name not matched below is answered with notImplemented.
   */
  override fun onMethodCall(call: ChannelCall, result: MethodChannelApi.ChannelResult) {
    val holder = target as ObserverEntry
    val pending = holder.tokens
    val method = call.method
    if (method == "getCurrentPositionOnce") {
      val methodResult = result as MethodResult
      val cancellation = CancellationTokenSource()
      // The token's hashCode is the key under which the cancellation source is stored. The same
      // key goes to each listener, so the entry can be found again when the request ends.
      val token = cancellation.token.hashCode()
      val finished = token
      // The source is stored before the request starts, so
      // cancelAllWaitingGetCurrentPositionOnceTask can reach it while the request is still
      // running.
      pending[token] = cancellation
      val client = holder.client.value as FusedLocationProviderClient
      val request = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
      val handler = LocationSuccessHandler(methodResult, holder, finished)
      val success = LocationSuccessListener(handler)
      val successResult = request.addOnSuccessListener(success)
      val failure = LocationFailureListener(methodResult, holder, finished)
      val failureResult = successResult.addOnFailureListener(failure)
      val canceled = LocationCanceledListener(holder, finished)
      failureResult.addOnCanceledListener(canceled)
    } else if (method == "cancelAllWaitingGetCurrentPositionOnceTask") {
      // Cancels every stored source but removes no entries here.
      for (entry in pending.entries) {
        val task = entry.value
        val active = task
        active.cancel()
      }
    } else if (method == "requestLocationPermission") {
      val activity = holder.activity
      val permission = ACCESS_FINE_LOCATION
      val granted = PackageManager.PERMISSION_GRANTED
      val currentPermission = PermissionStatus.check(activity, permission)
      // If fine location is already granted, the Granted description is returned at once.
      if (currentPermission == granted) {
        val permissionState = CompletionProbe.Granted
        (result as MethodResult).success(permissionState.description)
      } else {
        // Otherwise the result is saved as a case-0 ResultCallbackFunction, which sends a
        // CompletionProbe's description to it later, and then the system permission dialog is
        // requested.
        holder.permissionCallback = ResultCallbackFunction(result as MethodResult, 0)
        val refreshedActivity = holder.activity
        val permissions = arrayOf(ACCESS_FINE_LOCATION)
        ActivityCompat.requestPermissions(refreshedActivity, permissions, 706)
      }
    } else {
      (result as MethodResult).notImplemented()
    }
  }
}
