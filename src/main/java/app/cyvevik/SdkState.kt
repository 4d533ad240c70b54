/*
 * Holds process-wide SDK state and provides the advertising config as a task. Before
 * initialization, fetchConfig returns an already-completed task holding the empty config. After
 * it, a cached instance under an hour old is returned as completed; otherwise AdRenderer is
 * submitted. ConfigResultHandler then stores any successful result.
 */
package app.cyvevik

import adinfo.AdInfo
import android.content.Context
import app.toolkit.Preconditions2
import java.util.concurrent.atomic.AtomicBoolean
import task.impl.DeferredTask
import tasks.Task2
import tasks.TaskCompletionSource2
import tasks.Tasks2

object SdkState {
  val initialized: AtomicBoolean = AtomicBoolean(false)
  lateinit var applicationContext: Context
  var config: AdInfo = AdvertisingIdInfo.EMPTY
  var clientInfo = ApplicationProperties(null, null, null, null)
  var remoteConfig = DevicePropertiesImpl()

  fun fetchConfig(): Task2<AdInfo> =
    if (initialized.get()) {
      val context = applicationContext
      // For example, an instance stamped 59 minutes ago is reused, but one stamped 60 minutes ago
      // is fetched again.
      val configCopy = (AdvertisingIdInfo.instance).takeUnless { it == null || System.currentTimeMillis() - it.timestamp >= 60 * 60 * 1000L } // 1 hour
      val source =
        if (configCopy != null) {
          DeferredTask<AdInfo>().also {
            Preconditions2.checkState("Cannot set the result.", it.trySetResult(AdvertisingIdInfo.instance))
          }
        } else {
          Tasks2.submit(AdRenderer(context))
        }
      source.addOnCompleteListener(ConfigResultHandler())
    } else {
      val completionSource = TaskCompletionSource2<AdInfo>(null)
      val task = completionSource.task
      Preconditions2.checkState("Cannot set the result.", task.trySetResult(AdvertisingIdInfo.EMPTY))
      task
    }
}
