/*
 * Chooses one of three actions by kind. 0 and 1 pass the target, cast to Activity or Braze, to a
 * Braze call and return its result. Any other value treats the target as MainViewModel: it maps
 * the saved work period, parts and areas from repository.belriNex into the campaign repository's
 * home filter, then submits that filter and returns Unit.
 */
package app.braze.delegates

import android.app.Activity
import app.garvito.GarviToRepository
import app.dispatch.UnitSignalSupplier
import app.main.viewmodel.MainViewModel
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import filter.FilterHome

/**
 * Target must have the type its branch casts to, or a ClassCastException is thrown.
 */
class SwitchFunction(val target: Any, val kind: Int) : Function0<Any?> {
	override operator fun invoke(): Any? {
		when(kind) {
			0 -> return BrazeInAppMessageManager.b0(target as Activity)
			1 -> return Braze.s1(target as Braze)
			else -> {
				with(target as MainViewModel) {
					val garviToRepository = GarviToRepository()
					val belriNex = repository.belriNex

					// Only "SHORT_TERM" yields the three short period codes. Otherwise null leaves
					// the filter's existing workPeriodTypes untouched.
					val workPeriodTypes = if (belriNex.workPeriodType() == "SHORT_TERM") {
						listOf(
							"ONE_DAY",
							"LESS_THAN_ONE_WEEK",
							"ONE_WEEK_TO_ONE_MONTH",
						)
					} else {
						null
					}

					// A null type or code is looked up as an empty string, and parts with no
					// matching detail are dropped. A null parts list skips updateParts.
					val parts = belriNex.parts()?.mapNotNull {
						garviToRepository.getDetailByCode(it.type.orEmpty(), it.code.orEmpty())
							?.let { detail ->
								FilterHome.Part(
									detail.mappingParentCode,
									detail.mappingCode,
								)
							}
					}

					val area = FilterHome.FilterArea().apply {
						belriNex.areas()?.forEach {
							// Only CITY and COUNTY entries are used. A later entry of the same
							// type overwrites an earlier one, and a failed lookup sets that code
							// to null.
							when (it.type) {
								"CITY" -> cityCode =
									garviToRepository.getDetailByCode(
										it.type.orEmpty(),
										it.code.orEmpty()
									)?.mappingCode

								"COUNTY" -> countyCode =
									garviToRepository.getDetailByCode(
										it.type.orEmpty(),
										it.code.orEmpty()
									)?.mappingCode
							}
						}
					}

					// If condition or commonCondition is null, these assignments are skipped
					// silently.
					workPeriodTypes?.let { campaignRepository.filterHome.condition?.commonCondition?.workPeriodTypes = it }
					parts?.let { campaignRepository.updateParts(it) }
					// Areas are always replaced by a one-element list, even when belriNex has no
					// areas.
					campaignRepository.filterHome.condition?.commonCondition?.areas = listOf(area)

					campaignRepository.submitFilterHome(UnitSignalSupplier(this, 1), null)
				}
			}
		}
		return Unit
	}
}
