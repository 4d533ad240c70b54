/*
 * Supplies a new response event wrapping the held component on each invocation.
 */
package ad.mediation

import com.naver.gfpsdk.internal.h_2

internal class ComponentProvider(
    private val component: h_2,
) : (() -> MediationEvent.ResponseEvent) {

    override fun invoke(): MediationEvent.ResponseEvent {
        return MediationEvent.ResponseEvent(component)
    }
}
