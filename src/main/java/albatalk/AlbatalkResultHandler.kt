/*
 * Stores the raw JSON text of a good body, replacing any earlier value under that key.
 */
package albatalk

import app.ui.callback.WebViewToolbarViewModel
import app.util.PrefsUtil
import com.google.gson.JsonElement
import retrofit2.Response

/**
 * Keeps the member's albatalk info (the response body as JSON) under "ALBATALK_INFO", where
 * LoginPreferences.hasAlbatalkInfo finds it; a failed or empty response stores nothing.
 */
class AlbatalkResultHandler(private val viewModel: WebViewToolbarViewModel) : (Response<JsonElement>) -> Unit {
  override fun invoke(response: Response<JsonElement>) {
    val body = response.body()
    // A JSON null body counts as empty, so a value stored earlier is kept rather than overwritten.
    if (!response.isSuccessful || body == null || body.isJsonNull) return
    // apply changes the preferences in memory at once and writes them to disk in the background.
    PrefsUtil.getPreferences().edit().putString("ALBATALK_INFO", body.toString()).apply()
  }
}
