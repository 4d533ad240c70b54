/*
 * Holds the main screen strongly and acts only on RESULT_OK, by calling reloadWebView; cancelled
 * or custom result codes change nothing.
 */
package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tellania.app.ui.main.ActMain

/**
 * Result of a screen the main screen started through its resultLauncher: a confirmed result
 * reloads the page shown.
 */
class ActivityResultHandler(private val activity: ActMain) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      activity.reloadWebView()
    }
  }
}
