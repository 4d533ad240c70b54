/*
 * Immutable holder; as a data class, two results with the same page type, name and description are
 * equal.
 */
package app.apply

/**
 * Where an external apply page stands: its step and the step's name and description, as an
 * ExternalApplyHandler reads them from the page's address.
 */
data class ApplyResolution(
    val pageType: PageType,
    val stepName: String,
    val stepDesc: String
) {
    enum class PageType { LANDING, STEP1, STEP2, STEP3 }
}
