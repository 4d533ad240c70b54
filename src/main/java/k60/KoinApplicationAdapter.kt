/*
 * Wraps a KoinApplication, giving its container and its override flag; the flag is read by
 * reflection from the allowOverride field on every access.
 */
package k60

import org.koin.core.KoinApplication

/** Adapter over the real [KoinApplication] with the short member names the start code calls. */
class KoinApplicationAdapter(@JvmField val application: KoinApplication) {
    /** The application's container. */
    val a: KoinAdapter get() = KoinAdapter(application.koin)

    /** Whether definitions loaded through this application may override earlier ones. */
    val b: Boolean
        get() = KoinApplication::class.java.getDeclaredField("allowOverride").let {
            // The field is private, so access must be opened before the read; a missing field, or
            // one that is not boolean, makes the read throw.
            it.isAccessible = true
            it.getBoolean(application)
        }
}
