/*
 * Handles the Retrofit response of a scrap toggle for a company shown in MapRecruitListDialog. On
 * success with resultCode 1, it records an analytics event when scrapping and broadcasts a
 * ScrapEvent. It then either updates the item at position or dismisses the dialog. With any other
 * result code, a user who is not logged in according to the isLogin preference gets a login dialog
 * when the code is 2. Unsuccessful HTTP responses are ignored.
 */
package app.interest

import quaremex.ResponseMapScrap
import android.os.Handler
import android.os.Looper
import analytics.BackgroundTask
import app.search2.EventBus
import app.search2.ScrapEvent
import retrofit2.Response
import styleables.PrefsHelper
import com.tellania.app.R

class ScrapResponseHandler(
    private val scrap: Boolean,
    private val fragment: MapRecruitListDialog,
    private val corpName: String,
    private val corpId: Int,
    private val dismiss: Boolean,
    private val position: Int,
    private val source: String,
) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            val result = response.body() as ResponseMapScrap?
            if (result?.resultCode == 1) {
                if(scrap) {
                    val eventName = fragment.getString(R.string.appsflyer_scrap)
                    val paramMap = HashMap<String, Any>()
                    Handler(
                        Looper.getMainLooper()
                    ).post(
                        BackgroundTask(0, paramMap, eventName)
                    )
                    // throws if the dialog is no longer attached
                    fragment.requireContext()
                }
                // The list's hashCode goes into the ScrapEvent. It falls back to -1 when the list
                // is null or reading it throws.
                val hash = try {
                    fragment.viewModel.items.get()?.hashCode() ?: -1
                } catch (ex : Exception) {
                    -1
                }
                EventBus.postEvent(ScrapEvent(hash, corpId.toString(), scrap))
                if(!dismiss) {
                    fragment.viewModel.items.get()?.let { result ->
                        result[position].isScrap = scrap
                        // The same list object is set back, so notifyChange is called explicitly
                        // to make observers see the changed isScrap flag.
                        fragment.viewModel.items.set(result)
                        fragment.viewModel.items.notifyChange()
                    }
                    fragment.adapter?.notifyItemChanged(position)
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            } else if (!PrefsHelper.getPrefs(fragment.requireContext()).getBoolean("isLogin", false)) {
                val result = response.body() as ResponseMapScrap?
                if (result?.resultCode == 2) {
                    LoginDialogFragment().apply {
                        // The callback receives the dialog and all scrap parameters of this
                        // request.
                        listener = MapRecruitListDialog.CloseActionCallback(fragment, corpId, source, corpName, scrap, position)
                    }.show(fragment.requireActivity().supportFragmentManager, "FrgScrapLogin")
                }
            }
        }
    }
}
