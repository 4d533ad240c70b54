/*
 * Provides two callbacks keyed by kind. Kind 0 passes an Int to a static helper on the filter
 * dialog. Any other kind handles a one-shot alarm-setting event on the alarm fragment: it consumes
 * the payload and shows a success or failure toast. On success it also sends the view model's
 * current setting to the listener and dismisses the fragment.
 */
package app.dispatch

import app.tellania.albamonz.AlarmSettingViewModel.AlarmSettingState
import com.tellania.app.R
import com.tnkfactory.ad.basic.TnkFilterDialog
import errors.EnumMismatchException
import app.interest.AlarmFragment
import toast.ToastHelper
import app.util.ConsumableEvent
import app.util.Logger2

class DispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                return TnkFilterDialog.a(target as TnkFilterDialog, arg as Int)
            }
            else -> {
                val fragment = target as AlarmFragment
                val event = arg as ConsumableEvent<*>
                Logger2.printDebug("singleEvent :: $event")
                // A null result from consume() ends the callback with Unit, so no toast is shown
                // and the fragment stays open.
                val state = event.consume() as AlarmSettingState? ?: return Unit
                when (state) {
                    is AlarmSettingState.Success -> {
                        // alarmEnabled is compared with true, so a null value counts as off and
                        // selects the off description.
                        val message = if (state.notify.alarmEnabled == true) {
                            fragment.getString(R.string.albamonz_set_alarm_on_desc)
                        } else {
                            fragment.getString(R.string.albamonz_set_alarm_off_desc)
                        }
                        // When fragment.activity is null the toast is skipped, but the listener
                        // call and dismiss below still run.
                        fragment.activity?.let { act -> ToastHelper.show(message, "text", act, message) }
                        // The listener gets the view model's alarmSetting before dismiss is
                        // called.
                        fragment.listener?.onSettingChanged(fragment.viewModel.alarmSetting)
                        fragment.dismiss()
                    }
                    is AlarmSettingState.Idle -> {
                        fragment.activity?.let { act ->
                            val msg = fragment.getString(R.string.albamonz_set_alarm_fail_desc)
                            // The Idle state shows only the failure toast and leaves the fragment
                            // open.
                            ToastHelper.show(msg, "text", act, msg)
                        }
                    }
                    else -> throw EnumMismatchException(0)
                }
                return Unit
            }
        }
    }
}
