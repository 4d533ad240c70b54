/*
 * Each call builds a new EventReporter with the stored eventId as its url and a null errorMessage,
 * so the report reads as a success.
 */
package ad.mediation

internal class EventReporterProvider(
    val eventId: String
) : () -> MediationReport.EventReporter {
    override fun invoke(): MediationReport.EventReporter {
        return MediationReport.EventReporter(
            url = eventId,
            errorMessage = null
        )
    }
}
