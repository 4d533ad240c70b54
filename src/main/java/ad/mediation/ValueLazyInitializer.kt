/*
 * Builds a MediationReport.WaterfallEvent from the raw response body read as a string, for use as
 * a lazy initializer.
 */
package ad.mediation

import com.naver.gfpsdk.internal.h_2
import net.rentarex.Response2
import request.bodyAsString

class ValueLazyInitializer(private val holder: Response2<h_2>) : Function0<MediationReport.WaterfallEvent> {

    override fun invoke(): MediationReport.WaterfallEvent {
        return MediationReport.WaterfallEvent(holder.rawResponse.bodyAsString)
    }
}
