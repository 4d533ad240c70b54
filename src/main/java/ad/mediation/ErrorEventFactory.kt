/*
 * Wraps the stored GfpError in a new MediationReport.GfpErrorEvent on each invocation.
 */
package ad.mediation

import com.naver.gfpsdk.GfpError

class ErrorEventFactory (val error: GfpError) : Function0<Any> {
    override fun invoke(): Any = MediationReport.GfpErrorEvent(this.error)
}
