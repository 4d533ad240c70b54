/*
 * Requests the click payout for the dialog's ad from a coroutine and reports the outcome on the
 * main thread. On success it records the user as joined, fires onRequestPayForClick(true), sets
 * the pay_yn argument and runs the success notifier. On error it runs the error notifier.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdDetailNewsPayForClick(private val dialog: AdDetailNewsDialog) {

    // 참여주기
    suspend fun payForClick() {
        val res = TnkCore.getServiceTask().reqeustPayForClick(
            AdDetailNewsDialog.getAppId(dialog),
            AdDetailNewsDialog.getAppId(dialog),
            AdDetailNewsDialog.getCnts_type(dialog)
        )

        // If the dialog has no activity when the request returns, the result is dropped and
        // nothing is recorded or shown.
        val activity = dialog.activity ?: return

        val b = dialog
        when (res) {
            is ResultState.Success -> {
                // Any exception in these steps is printed and swallowed, so the error notifier
                // does not run for it.
                try {
                    var c = activity
                    Settings.setUserJoined(c, AdDetailNewsDialog.getAppId(dialog), null)

                    b.onRequestPayForClick?.invoke(true)
                    b.arguments?.putBoolean("pay_yn", true)
                    withContext(Dispatchers.Main, PayForClickSuccessNotifier(c, b))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is ResultState.Error -> {
                val msg = res.e.message ?: ErrorCodes.getErrorMessage(res.e.code)
                withContext(Dispatchers.Main, PayForClickErrorNotifier(activity, msg, b))
            }
        }
    }
}
