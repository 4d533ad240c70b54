/*
 * When invoked, builds a MediationReport.AdEvent from the held sdkConfig, for use as a lazy
 * initializer.
 */
package ad.mediation

import com.naver.gfpsdk.internal.e_2

class RendererLazyInitializer(private val sdkConfig: e_2) : Function0<MediationReport.AdEvent> {

    override fun invoke() = MediationReport.AdEvent(sdkConfig)
}
