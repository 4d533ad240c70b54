/*
 * Holds one report target's token, project version, base packages and extras, with the collector
 * URL defaulting when omitted.
 */
package app.report

data class NeloReportOptions(
    val neloTextToken: String,
    val projectVersion: String,
    val basePackages: Set<String>,
    val extras: Map<*, *>,
    val neloUrl: String = "https://log-collector.example/_store",
)
