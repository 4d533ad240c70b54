/*
 * A successful reply fills JobMapViewModel in a fixed order: the condition list, then the part
 * lists, the marks and the codes, and last the part chip's condition.
 */
package app.callbacks

import com.tellania.app.R
import jobmap.JobMapViewModel
import quaremex.PartsPageResponse
import retrofit2.Response

/**
 * The big part codes of the job map, asked for once matching is completed for a user without a
 * resume (kind 1): they become the initial and current parts, the parts saved in the web condition
 * are marked, and the part chip is relabelled. A failed reply changes nothing.
 */
class EventCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val viewModel = target as JobMapViewModel
        val response = value as Response<PartsPageResponse>
        if (!response.isSuccessful) return Unit
        val parts = response.body()?.collection ?: return Unit
        viewModel.run {
            buildConditionList()
            // Each part is copied, so the initial list holds objects separate from the current
            // parts.
            initialPartsData = parts.map { it.copy() }
            setPartsData(parts)
            // With no saved parts this is an empty list, and every part stays unmarked.
            markSelectedParts(excludeOptions.parts ?: emptyList())
            updatePartCodes()
            // The title of condition 3: no active parts gives the plain part label with state
            // false; 3 active parts gives select_part_condtion formatted with 3, with state true.
            updateConditions(
                id = 3,
                title = if (getActivePartCount() == 0) getString(R.string.part) else getString(R.string.select_part_condtion).format(getActivePartCount()),
                state = getActivePartCount() != 0,
            )
        }
        return Unit
    }
}
