/*
 * A deferred builder that holds an adapter, its error type and a d0_2 value, and returns a new
 * adapter error report from them on each call.
 */
package ad.mediation

import com.naver.gfpsdk.internal.d0_2
import com.naver.gfpsdk.mediation.GfpAdAdapter

internal class ErrorResultFactory(
    private val adapter: GfpAdAdapter,
    private val errorType: GfpAdAdapter.AdapterErrorType,
    private val queries: d0_2
) : Function0<MediationReport.AdapterErrorReport> {
    override fun invoke(): MediationReport.AdapterErrorReport {
        return MediationReport.AdapterErrorReport(adapter, errorType, queries)
    }
}
