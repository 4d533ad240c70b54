/*
 * Makes each implementer return the Koin instance from GlobalContext.get() through getKoin.
 */
package app.koin

import k60.Koin
import m60.GlobalContext

interface KoinComponent : org.koin.core.component.KoinComponent {
    /**
     * Get current Koin instance
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
