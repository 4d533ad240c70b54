/*
 * Supplies an adapter-classes event holding the parameters and service classes. The set is cast so
 * that its element type matches what the event constructor takes.
 */
package ad.mediation

internal class ServiceFactory(
    private val parameters: Map<String, String>,
    services: Set<Class<out ThirdPartyMediatedAdService<*>>>,
) : (() -> MediationEvent.AdapterClassesEvent) {

    private val services = services as Set<Class<ThirdPartyMediatedAdService<*>>>

    override fun invoke(): MediationEvent.AdapterClassesEvent {
        return MediationEvent.AdapterClassesEvent(parameters, services)
    }
}
