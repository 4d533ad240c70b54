/*
 * Member-less interface whose companion holds one shared WindowMetricsCalculator, built when the
 * companion is first loaded.
 */
package app.windowlayout

interface WindowAdapterProvider {
    companion object {
        val defaultProvider: WindowMetricsCalculator = WindowMetricsCalculator()
    }
}
