/*
 * Dispatches one callback by id to a target object, casting both the target and the argument to
 * the types that branch expects. Id 0 applies a resume response to a map condition view model: it
 * either closes the screen, or rebuilds the areas, the pay and part conditions, the alarm setting
 * and the map position. Id 1 writes a string into a login screen's title field. Id 2 computes a
 * Boolean, and any other id feeds chat talents data to a chat view model. The effect-only branches
 * return Unit, so only id 2 yields a computed value.
 */
package app.tellania.albamonz

import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import app.calvabex.chat.CalvabexChatViewModel as ChatViewModel
import app.util.ConsumableEvent
import app.util.Logger2
import app.util.PriceFormatter
import quaremex.LocationData
import quaremex.ResumeResponse
import app.auth.model.ChatTalentsData
import jobmap.JobMapViewModel as ConditionMapViewModel
import retrofit2.Response
import kotlin.Unit

/**
 * id selects the branch, and target and arg must have the types that branch casts to, otherwise a
 * ClassCastException is thrown.
 */
class CallbackFunction(val target: Any, val id: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (id) {
            0 -> {
                val viewModel = target as ConditionMapViewModel
                val response = arg as Response<ResumeResponse>

                // An unsuccessful response changes nothing, and the branch still returns Unit.
                if (response.isSuccessful) {
                    val resumeInfo = response.body()
                    // Closes the screen when the resume is COMPLETE with resumeNo 0, or when its
                    // parts list is empty; a null parts list does not count as empty here.
                    if (resumeInfo != null && (
                                (resumeInfo.step?.key == "COMPLETE" && resumeInfo.resumeNo == 0)
                                        || resumeInfo.parts?.isEmpty() == true
                                        )
                    ) {
                        viewModel.loadInitialState()
                        viewModel.eventLive.value =
                            ConsumableEvent(ConditionMapViewModel.ViewAction.CloseScreen)
                        // Returning here skips every update below, so a screen that is being
                        // closed is never rebuilt.
                        return Unit
                    }
                    viewModel.run {
                        // True when no periodList entry equals the schedule's period key, or when
                        // the matched entry is empty; a missing body, schedule or type gives a
                        // null key.
                        showQuickWork = response.body()?.schedule?.workPeriodType?.key
                            .let { key ->
                                periodList.firstOrNull { it == key }
                            }.isNullOrEmpty()

                        buildConditionList()
                        response.body()?.locations?.let { locations ->
                            val locationList = ArrayList<LocationData>()
                            // With an empty locations list the !! throws before anything is added,
                            // the failure is only printed, and areaItems ends up empty. With three
                            // locations, the first is flagged selected and a blank LocationData is
                            // appended, giving four entries.
                            runCatching {
                                // The selected flag is set on the response's own item, before the
                                // copies for areaItems are taken.
                                locations.firstOrNull()!!.selected = true
                                locationList.addAll(locations)
                                locationList.add(LocationData())
                            }.onFailure { it.printStackTrace() }

                            this.areaItems = locationList.map { it.copy() }
                            excludeOptions.wishAreaNo?.let {
                                // A wishAreaNo that does not parse as an Int selects area 0.
                                val no = runCatching { it.toInt() }.getOrNull() ?: 0
                                selectMarkerArea(no)
                            }
                            updateMarkers()
                        }
                        // 조건 리스트 아이템 정보 업데이트
                        val payDisplayName =
                            getPayCondition().payType?.let { payKey ->
                                PriceFormatter.formatWonWithPayType(
                                    getPayCondition().moreThanWon ?: 0,
                                    findPayLabel(getPayCondition().payType)
                                )
                            } ?: getString(R.string.pay)

                        Logger2.debug("displayName :: $payDisplayName")
                        // Condition 2 is titled with the formatted won amount and pay label when a
                        // pay type is set; a null amount formats as 0. Otherwise it uses the plain
                        // pay string. Its state is true only when a pay type is set.
                        updateConditions(
                            id = 2,
                            title = payDisplayName,
                            state = getPayCondition().payType != null
                        )

                        // A null parts list leaves the part condition and initialPartsData
                        // untouched.
                        response.body()?.parts?.let { parts ->
                            initialPartsData = parts.map { it.copy() }
                            // initialPartsData is taken before the excludeOptions selections are
                            // applied below.
                            setPartsData(parts)
                            markSelectedParts(excludeOptions.parts ?: emptyList())
                            updatePartCodes()

                            // With zero active parts the title is the plain part string and the
                            // state is false. With 3 active parts it is select_part_condtion
                            // formatted with 3, and the state is true.
                            val jobDisplayName = if (getActivePartCount() == 0) {
                                getString(R.string.part)
                            } else {
                                getString(R.string.select_part_condtion).format(
                                    getActivePartCount()
                                )
                            }
                            val isPartSelected = getActivePartCount() != 0

                            updateConditions(
                                id = 3,
                                title = jobDisplayName,
                                state = isPartSelected,
                            )
                        }
                        // A missing notify value keeps the current notifySetting and alarm icon.
                        response.body()?.notify?.let {
                            notifySetting = it
                            updateAlarmIcon()
                        }
                        // The map location is updated last, after the conditions above, and only
                        // for a successful response that was not closed.
                        updateMapLocation()
                    }
                }
                Unit
            }

            1 -> {
                val viewModel = target as ActLogin
                val json = arg as String
                viewModel.loginViewModel.titleText4.value = json
                Unit
            }

            2 -> {
                val viewModel = target as s6.NavController
                val destination = (arg as n6.NavDestination)
                // The only branch whose result is not Unit: it returns the negated containsKey
                // check.
                !viewModel.l.containsKey(destination.a0.e)
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here.
                val viewModel = target as ChatViewModel
                val response = arg as ChatTalentsData?

                if (viewModel.chatListAdapter.loading) {
                    // The refresh indicator is stopped and data is processed only while the
                    // adapter's loading flag is set; a null response still stops the indicator.
                    viewModel.isRefreshing.value = false
                    response?.let { viewModel.processChatListResponse(it) }
                }
                Unit
            }
        }
    }
}
