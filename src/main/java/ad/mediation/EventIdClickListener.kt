/*
 * Handles taps on a report row. It marks the row's event id as selected in the logs list, and
 * redraws that list only when the selection actually changes. When AdCallEventLog.flushScheduled
 * is set, it also opens GfpAdInspectorAdLogActivity for that id.
 */
package ad.mediation

import ad.AdCallEventLog
import android.content.Intent
import android.view.View
import com.naver.gfpsdk.internal.inspector.ui.adlogs.GfpAdInspectorAdLogActivity

internal class EventIdClickListener(
    private val adapter: ReportItemView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Uses let rather than ?.let, so a missing report, provider or id still runs the block and
        // clears the selection to null before returning.
        adapter.report?.eventProvider?.eventId
            .let { logId ->
                with(adapter.logsAdapter) {
                    if (selectedUnitId != logId) {
                        selectedUnitId = logId
                        notifyDataSetChanged()
                    }
                }
                if (logId == null) {
                    return@let
                }
                val context = adapter.context
                if (AdCallEventLog.flushScheduled.get()) {
                    val intent = Intent(context, GfpAdInspectorAdLogActivity::class.java).apply {
                        putExtra("EVENT_ID", logId)
                    }
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, so application or service contexts get the flag
                    // added.
                    if (!NightModeUtils.isActivity(context)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
    }
}
