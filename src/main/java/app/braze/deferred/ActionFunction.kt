/*
 * Runs one of three deferred actions picked by kind. Each kind casts first and second to the types
 * it needs, so a mismatched pair throws ClassCastException when invoked. Kind 0 passes two strings
 * to a Braze event helper. Any kind other than 0 or 1 passes an Intent and a Braze instance to
 * Braze.N. Kind 1 handles the onboarding preference step of a ProfileSetupActivity, and host
 * receives the job search result.
 */
package app.braze.deferred

import android.content.Intent
import analytics.BrazeHelper
import analytics.GaClickEvent
import androidx.lifecycle.q0_2
import app.navigation.Host
import callbacks.HostAction
import callbacks.HostErrorAction
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import com.braze.Braze

class ActionFunction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                com.braze.models.outgoing.event.a_2.p(
                    first as String,
                    second as String,
                )
            1 -> {
                this.first as ProfileSetupActivity
                val host = second as Host
                val currentStep = GaClickEvent.HEADER_SOURCE

                // Only the five listed selected types send a click event; any other value,
                // including null, sends none.
                when (this.first.viewModel.preferenceState.selectedType.value) {
                    "WORK_WITH_FRIEND" -> currentStep.nextWithFriendJob.sendGaClickEvent()
                    "MANUAL_SEARCH" -> currentStep.nextDirectFind.sendGaClickEvent()
                    "READY_TO_WORK" -> currentStep.nextSameDayJob.sendGaClickEvent()
                    "BEGINNER_FRIENDLY" -> currentStep.nextBeginnerJob.sendGaClickEvent()
                    "SHORT_TERM" -> currentStep.nextShortJob.sendGaClickEvent()
                }

                // The keyword is mapped from the same selected type; unknown types give an empty
                // keyword, which skips the custom attribute below.
                val customKeyword = when (this.first.viewModel.preferenceState.selectedType.value) {
                    "WORK_WITH_FRIEND" -> "친구와함께"
                    "MANUAL_SEARCH" -> "직접탐색"
                    "READY_TO_WORK" -> "바로출근"
                    "BEGINNER_FRIENDLY" -> "초보환영"
                    "SHORT_TERM" -> "단기알바"
                    else -> ""
                }

                if (customKeyword.isNotEmpty()) {
                    BrazeHelper.postCustomAttribute(
                        "개인_온보딩_선호알바키워드",
                        customKeyword,
                        "",
                        "",
                    )
                }

                // Ready-to-work posts the preference and calls back the activity; every other
                // type, null included, searches jobs and reports success or failure to host.
                if (this.first.viewModel.preferenceState.selectedType.value == "READY_TO_WORK") { // 바로출근 일때
                    this.first.viewModel.postWorkPreferenceR2(
                        workPreferenceType = this.first.viewModel.preferenceState.selectedType.value ?: "",
                        onSuccess = q0_2(this.first, 2),
                    )
                } else {
                    this.first.viewModel.searchJobs(
                        onSuccess = HostAction(host, 3),
                        onFailure = HostErrorAction(host, 2),
                    )
                }
                Unit
            }
            else -> Braze.N(this.first as Intent, this.second as Braze)
        }
}
