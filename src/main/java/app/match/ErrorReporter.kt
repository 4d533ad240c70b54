/*
 * Chooses its behaviour by caseIndex. Case 1 logs a throwable, and case 2 declares five JSON
 * element kinds on a descriptor builder. Case 0 does nothing, and any other index logs a fixed
 * debug message. Every case returns Unit.
 */
package app.match

import app.callbacks.DefaultSupplier
import app.callbacks.ProviderSupplier
import app.callbacks.SecondarySupplier
import app.deferred.LocaleUserSupplier
import app.deferred.WebImageSupplier
import descriptors.DescriptorBuilder
import json.DeferredDescriptor
import app.util.Logger2

class ErrorReporter(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        1 -> {
            Logger2.log("requestSampleZResume :: ${arg as Throwable}")
            Unit
        }
        2 -> {
            val contextual = arg as DescriptorBuilder
            // The elements are registered in this order, and each one wraps its supplier in a
            // DeferredDescriptor with an empty annotation list.
            contextual.element("JsonPrimitive", DeferredDescriptor(LocaleUserSupplier(1)), emptyList())
            contextual.element("JsonNull", DeferredDescriptor(ProviderSupplier(2)), emptyList())
            contextual.element("JsonLiteral", DeferredDescriptor(WebImageSupplier(1)), emptyList())
            contextual.element("JsonObject", DeferredDescriptor(DefaultSupplier(2)), emptyList())
            contextual.element("JsonArray", DeferredDescriptor(SecondarySupplier(2)), emptyList())
            Unit
        }
        0 -> Unit
        else -> {
            Logger2.debug("BaseActivity", "errorReport_Error")
            Unit
        }
    }
}
