package app.share

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Instances shared by the share target loader.
 */
object SharedInstances {

    /**
     * Looks up the activities that can receive the shared content.
     */
    val defaultExecutor: (Context) -> List<ResolveInfo> = { context ->
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            0
        )
    }

    /**
     * Created once, on first access to the object, and shared by every caller.
     */
    val defaultSink: TargetItem = TargetItem()
}
