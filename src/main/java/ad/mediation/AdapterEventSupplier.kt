/*
 * Holds an adapter, an event type and request info, and builds a new
 * MediationReport.AdapterEventReport from them on each invoke.
 */
package ad.mediation

import com.naver.gfpsdk.internal.d0_2
import com.naver.gfpsdk.mediation.GfpAdAdapter

internal class AdapterEventSupplier(
    val adapter: GfpAdAdapter,
    val eventType: GfpAdAdapter.AdapterEventType,
    val requestInfo: d0_2,
) : () -> Any {
    override fun invoke(): MediationReport.AdapterEventReport {
        return MediationReport.AdapterEventReport(
            adapter = adapter,
            event = eventType,
            requestInfo = requestInfo,
        )
    }
}
