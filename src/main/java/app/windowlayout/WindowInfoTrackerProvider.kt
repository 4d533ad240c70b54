/*
 * Builds a Tracker for a Context. The backend comes from a lazily created extensions Initializer.
 * When that yields null, a process-wide SidecarCompatHolder is created once under
 * SidecarCompatHolder.globalLock and reused by later calls. Each call pairs the backend with a new
 * WindowMetricsCalculator and WindowSdkExtensionsSource, and returns the tracker after
 * WindowTrackerSettings.decorate.
 */
package app.windowlayout

import android.content.Context
import androidx.window.layout.adapter.sidecar.SidecarCompat
import app.compose.WindowSdkExtensionsSource
import plugin.Initializer
import sidecar.SidecarCompatHolder
import windowcore.ApiVersion
import windowcore.WindowSdkExtensions

interface WindowInfoTrackerProvider {
    companion object {
        init {
            // Resolves the class name; the value is not used.
            WindowInfoTrackerProvider::class.simpleName
        }

        /**
         * lazy computes the value once with WindowExtensionsInitializer(0) and caches it, null
         * included, so a missing extension is never retried.
         */
        val extensionsLazy: Lazy<Initializer?> = lazy<Initializer?>(
            WindowExtensionsInitializer(
                0,
            ),
        )
        val adapterFactory: WindowTrackerSettings = WindowTrackerSettings
        fun createWindowInfoTracker(context: Context): Tracker {
            var backend: Initializer? = extensionsLazy.value
            if (backend == null) {
                // The unlocked test skips locking once the holder exists, and the repeated test
                // under the lock keeps two threads from both building it.
                if (SidecarCompatHolder.instance == null) {
                    val lock = SidecarCompatHolder.globalLock
                    lock.lock()
                    try {
                        if (SidecarCompatHolder.instance == null) {
                            var compat: SidecarCompat? = null
                            try {
                                val version: ApiVersion? = SidecarCompat.sidecarVersion
                                // A sidecar is kept only when its version is known, is at least
                                // ApiVersion.MINIMUM, and validateExtensionInterface passes.
                                // Otherwise compat stays null.
                                if (version != null && version >= ApiVersion.MINIMUM) {
                                    val candidate = SidecarCompat(context)
                                    if (candidate.validateExtensionInterface()) {
                                        compat = candidate
                                    }
                                }
                            } catch (e: Throwable) {
                                // Sidecar is unavailable; continue without it.
                            }
                            // The holder is stored even when compat is null, so later calls skip
                            // the probe and reuse the empty holder.
                            SidecarCompatHolder.instance = SidecarCompatHolder(compat)
                        }
                    } finally {
                        lock.unlock()
                    }
                }
                backend = SidecarCompatHolder.instance!!
            }
            val calculator: WindowMetricsCalculator = WindowMetricsCalculator()
            val builder: WindowSdkExtensionsSource = WindowSdkExtensionsSource()
            WindowSdkExtensions.getExtensionVersion()
            val tracker = Tracker(calculator, backend, builder)
            return adapterFactory.decorate(tracker)
        }
    }
}
