/*
 * Handles a personal-info response before an alarm group is toggled, the same way
 * RecruitResponseHandler does, except that the consent event carries 1 where that handler passes
 * 0. Each path ends in one action: a consent event, a child-selection event, a save of the toggled
 * on-state, or nothing when a successful response has no body. The Ref element is read only when
 * invoke runs.
 */
package app.ui.viewmodel

import app.alarm.model.AlarmGroup
import app.alarm.model.AlarmPersonalInfo
import app.system.model.AlarmChildSelect
import app.system.model.SystemPersonalSetting
import app.system.model.RxBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal class RecruitResponseHandlerAlt(
    private val jobId: String,
    private val ref: Ref.ObjectRef<String>,
    private val item: AlarmGroup,
    private val fragment: AlarmSettingsViewModel
) : Function1<Response<*>, Unit> {

    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            response.body()?.run {
                val personalModel = this as AlarmPersonalInfo
                // The body must be an AlarmPersonalInfo or the cast above throws. Only agreeStatus
                // equal to false, not null, leads to the consent event.
                if (personalModel.agreeStatus == false) {
                    RxBus.post(
                        SystemPersonalSetting(
                            item,
                            jobId,
                            ref.element,
                            !item.getOn(),
                            1,
                            personalModel.termsTitle.toString()
                        )
                    )
                } else {
                    if (item.getOn() || item.isUseCheck()) {
                        // Turning on an empty type 1 group, for example one that is off with
                        // useCheck true and no subItems, asks for children first and skips the
                        // save.
                        if (!item.getOn() && item.type == 1 && item.subItems.isEmpty()) {
                            RxBus.post(
                                AlarmChildSelect(category = 0, item = item)
                            )
                            return
                        }
                        fragment.requestAlarmSave(
                            jobId, !item.getOn(), ref.element
                        )
                    } else {
                        RxBus.post(
                            AlarmChildSelect(category = 0, item = item)
                        )
                    }
                }
            }
        } else {
            // On failure the group is saved when it is on or use-checked, and otherwise child
            // selection opens, without any consent check.
            if (item.getOn() || item.isUseCheck()) {
                fragment.requestAlarmSave(
                    jobId, !item.getOn(), ref.element
                )
            } else {
                RxBus.post(
                    AlarmChildSelect(category = 0, item = item)
                )
            }
        }
    }
}
