/*
 * Pretty-prints the supplied source's JSON with four-space indentation, or returns null when the
 * source or its json is null.
 */
package ad.mediation

import app.analytics3.JsonSource

class JsonStringProvider(
    val jsonSupplier: () -> JsonSource?
) : () -> String? {

    override fun invoke(): String? = jsonSupplier()?.json?.toString(4)
}
