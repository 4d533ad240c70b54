/*
 * Response callback for the registration permission check; with permission, the web page opens at
 * url, titled with the menu item's name.
 */
package home

import app.menu.MenuItem2
import app.menu.ResponseRegPermission
import app.navigation2.Navigator
import app.search2.AlertDialogFactory
import com.tellania.app.ui.main.ActMain
import retrofit2.Response

/**
 * Menu 503 (job post registration) opens only when the company member may register; otherwise the
 * server's message is shown.
 */
class RegAbleCheckHandler(
  private val activity: ActMain,
  private val menuItem: MenuItem2,
  private val url: String
) : (Response<ResponseRegPermission>) -> Unit {
  override fun invoke(response: Response<ResponseRegPermission>) {
    val body = response.body()
    // All three must hold; a 200 whose permission is false falls through to the message path.
    if (response.isSuccessful && body != null && body.permission) {
      Navigator.openWebPage(activity, menuItem.getName(), url)
      return
    }
    val message = body?.message
    // No dialog appears for a finishing activity or a missing or empty message, such as a failed
    // reply without a body.
    if (!activity.isFinishing && !message.isNullOrEmpty()) {
      AlertDialogFactory(activity).createMessage(message).show()
    }
  }
}
