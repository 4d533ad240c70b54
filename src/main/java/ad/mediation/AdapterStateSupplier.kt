/*
 * Holds an adapter and a state, and builds a new MediationReport.AdapterStateReport from them on
 * each invoke.
 */
package ad.mediation

import com.naver.gfpsdk.mediation.GfpAdAdapter

internal class AdapterStateSupplier(
    private val adapter: GfpAdAdapter,
    private val state: GfpAdAdapter.AdapterState,
) : () -> Any {
    override fun invoke(): MediationReport.AdapterStateReport {
        return MediationReport.AdapterStateReport(
            adapter = adapter,
            state = state,
        )
    }
}
