/*
 * Contract for components set up with context, service and callback, or attached later.
 */
package plugin

import android.content.Context

import credential.CompanyService
import app.windowlayout.FlowCallback

interface Initializer {
    fun initialize(context: Context, provider: CompanyService, callback: FlowCallback)
    fun attach(callback: FlowCallback)
}
