package app.share

import android.content.Context

import app.text.style.d2_2

// =============================================================================
// SHARE TARGET LOADER: PackageManager Query and State Population
// =============================================================================

/** Loads share targets from PackageManager and populates the given state. */
object ShareTargetLoader {

    /**
     * Adds an entry to the item list of [statesList] for every available share target.
     *
     * Returns without adding anything when [label] is empty, when no target is found,
     * or when [dataRef] is rejected.
     *
     * Items added: a marker, one entry per target, a marker.
     *
     * @param statesList The state whose item list is populated
     * @param context Android context for PackageManager access
     * @param isScreenshot Flag passed on to each entry's event
     * @param label Content label passed on to each entry's event
     * @param dataRef Packed data reference passed on to each entry's event
     */
    fun populateShareTargets(
        statesList: t0.a_2,
        context: Context,
        isScreenshot: Boolean,
        label: String,
        dataRef: Long,
    ) {
        // Both checks run before PackageManager is queried, so a rejected call adds nothing.
        if (d2_2.c(dataRef) || label.isEmpty()) return

        // Fetched once and reused to load every target's label.
        val packageManager = context.packageManager
        val shareTargets = SharedInstances.defaultExecutor(context)
        // Returning here means the two markers are never added without at least one entry between
        // them.
        if (shareTargets.isEmpty()) return

        // Add initial marker
        statesList.a.g(u0.f_2.b)

        // Each entry's id is its position in the query result, so entries keep the PackageManager
        // order.
        shareTargets.forEachIndexed { index, resolveInfo ->
            // Load app label
            val appLabel = resolveInfo.loadLabel(packageManager).toString()

            // Every entry gets its own ShareEvent carrying this target plus the shared context,
            // flag, label and dataRef.
            statesList.a.g(
                u0.d_2(
                    u0.a_2(index),
                    appLabel,
                    0,
                    ShareEvent(
                        context = context,
                        resolveInfo = resolveInfo,
                        isScreenshot = isScreenshot,
                        contentLabel = label,
                        dataRef = dataRef
                    ),
                )
            )
        }

        // Add closing marker
        statesList.a.g(u0.f_2.b)
    }
}
