/*
 * Wraps the stored GfpError in a new MediationReport.ErrorEvent on each invocation.
 */
package ad.mediation

import com.naver.gfpsdk.GfpError

class ErrorStateFactory (val error: GfpError) : Function0<Any> {
    override fun invoke(): Any = MediationReport.ErrorEvent(this.error)
}
