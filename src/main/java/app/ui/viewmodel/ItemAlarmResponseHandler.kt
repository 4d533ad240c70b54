/*
 * Acts on the agreement check for a single alarm item in one of three ways: it posts a consent
 * prompt, posts a child-option prompt, or goes straight to viewModel.requestAlarmSave. An explicit
 * false agreeStatus in the response body selects the consent path. Otherwise the item's on state,
 * its isUseCheck flag, its type and its subItems decide between prompting and saving. nameRef is
 * read through its element when invoke runs.
 */
package app.ui.viewmodel

import app.alarm.model.AlarmGroup
import app.alarm.model.AlarmPersonalInfo
import app.system.model.AlarmChildSelect
import app.system.model.SystemPersonalSetting
import app.system.model.RxBus
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Checks agreement before toggling. The requested state is always the opposite of item.getOn().
 */
class ItemAlarmResponseHandler(
    private val itemCode: String,
    private val nameRef: Ref.ObjectRef<String>,
    private val item: AlarmGroup,
    private val viewModel: AlarmSettingsViewModel
) : Function1<Response<AlarmPersonalInfo>, Unit> {
    override fun invoke(response: Response<AlarmPersonalInfo>) {
        if (response.isSuccessful) {
            // The lambda parameter shadows the item field, so this.item is the alarm group and
            // item is the response body. A successful response with a null body does nothing.
            response.body()?.let { item ->
                if (item.agreeStatus == false) {
                    RxBus.post(
                        SystemPersonalSetting(
                            this.item,
                            itemCode,
                            nameRef.element,
                            !this.item.getOn(),
                            -1,
                            item.termsTitle.toString()
                        )
                    )
                } else {
                    if (!this.item.getOn() && !this.item.isUseCheck()) {
                        RxBus.post(AlarmChildSelect(0, this.item))
                    } else {
                        // A type 1 item being switched on with no sub-options is asked to pick one
                        // instead of being saved.
                        if (!this.item.getOn() && this.item.type == 1 && this.item.subItems.isEmpty()) {
                            RxBus.post(AlarmChildSelect(0, this.item))
                        } else {
                            viewModel.requestAlarmSave(itemCode, !this.item.getOn(), nameRef.element)
                        }
                    }
                }
            }
        } else {
            // When the check fails, agreement is skipped and only the isUseCheck rule applies, so
            // the type 1 empty-subItems prompt is not used here.
            if (!this.item.getOn() && !this.item.isUseCheck()) {
                RxBus.post(AlarmChildSelect(0, this.item))
            } else {
                viewModel.requestAlarmSave(itemCode, !this.item.getOn(), nameRef.element)
            }
        }
    }
}
