/*
 * A deferred builder: each call wraps the stored view and pairs it with the adapter in a new
 * layout report event, never returning null.
 */
package ad.mediation

import android.view.View
import com.naver.gfpsdk.mediation.GfpAdAdapter

internal class AdapterViewFactory(private val view: View, private val adapter: GfpAdAdapter) : Function0<MediationReport.LayoutReportEvent?> {
    override fun invoke(): MediationReport.LayoutReportEvent {
        return MediationReport.LayoutReportEvent(adapter, ViewWrapper(view))
    }
}
