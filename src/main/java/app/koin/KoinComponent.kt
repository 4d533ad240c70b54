package app.koin

import k60.Koin
import m60.GlobalContext

/**
 * Defaults to the global Koin; implementers may override to use another instance.
 */
interface KoinComponent {
    /**
     * Get current Koin instance
     */
    fun getKoin(): Koin = GlobalContext.get()
}
