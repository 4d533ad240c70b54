/*
 * Handles the server reply to a scrap or unscrap request made from the recruit list dialog. When
 * resultCode is 1, it logs an analytics event for scraps and posts a ScrapEvent. It then either
 * updates the item at position and its adapter row, or closes the dialog. When the body is missing
 * or carries another code, a user not marked as logged in whose reply has resultCode 2 gets a
 * login dialog whose MapRecruitCallback receives the same request details. An unsuccessful HTTP
 * response is ignored.
 */
package app.interest

import android.os.Handler
import android.os.Looper

import analytics.BackgroundTask
import quaremex.ResponseMapScrap
import app.search2.EventBus
import app.search2.ScrapEvent
import styleables.PrefsHelper

import retrofit2.Response

class ScrapResponseHandler2(
    scrap: Boolean,
    id: Int,
    outer: MapRecruitListDialog2,
    name: String,
    close: Boolean,
    position: Int,
    source: String
) : Function1<Response<ResponseMapScrap>, Unit> {
    val scrap: Boolean
    val recruitNo: Int
    val dialog: MapRecruitListDialog2
    val corpName: String
    val closeOnSuccess: Boolean
    val position: Int
    val source: String

    init {
        this.scrap = scrap
        this.recruitNo = id
        this.dialog = outer
        this.corpName = name
        this.closeOnSuccess = close
        this.position = position
        this.source = source
    }

    override fun invoke(response: Response<ResponseMapScrap>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.resultCode == 1) {
                if (scrap) {
                    val bundle = HashMap<String, Any>()
                    // Only scraps, not unscraps, send the Z_JobScrap event with the recruit
                    // number, and the task runs on the main looper.
                    bundle["af_content_id"] = recruitNo
                    val task = BackgroundTask(0, bundle, "Z_JobScrap")
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(task)
                    dialog.requireContext()
                }
                // The event carries the current list's hashCode, or -1 when the list is null or
                // reading it throws.
                var hashCode = -1
                try {
                    val list = dialog.getRecruitViewModel().gnoListLiveData.value
                    if (list != null) hashCode = list.hashCode()
                } catch (e: Exception) {
                }
                EventBus.postEvent(ScrapEvent(hashCode, recruitNo.toString(), scrap))
                // closeOnSuccess chooses between updating the shown row in place and dismissing
                // the dialog. dismissAllowingStateLoss still works after the fragment's state has
                // been saved.
                if (!closeOnSuccess) {
                    val live = dialog.getRecruitViewModel().gnoListLiveData
                    val gnoList = live.value
                    if (gnoList != null) {
                        // position indexes the list as the adapter shows it, so it must refer to
                        // that same list.
                        gnoList[position].isScrap = scrap
                        live.setValue(gnoList)
                    }
                    dialog.recruitAdapter?.notifyItemChanged(position)
                } else {
                    dialog.dismissAllowingStateLoss()
                }
            } else {
                val context2 = dialog.requireContext()
                val sp = PrefsHelper.getPreferences(context2)
                // The login prompt relies on the stored isLogin flag, which counts as false when
                // it is absent.
                val loginFlag = sp.getBoolean("isLogin", false)
                if (!loginFlag) {
                    val b = response.body()
                    if (b != null) {
                        if (b.resultCode == 2) {
                            val cb = MapRecruitListDialog2.MapRecruitCallback(
                                dialog,
                                recruitNo,
                                source,
                                corpName,
                                scrap,
                                position
                            )
                            val loginDialog = LoginDialogFragment()
                            loginDialog.listener = cb
                            loginDialog.show(
                                dialog.requireActivity().supportFragmentManager,
                                "FrgScrapLogin"
                            )
                        }
                    }
                }
            }
        }
    }
}
