/*
 * Chooses a topics manager implementation from the device's SDK level and its AdServices or
 * extension version, and wraps it so callers get topics as a future. createTopicsManager tries
 * AdServices versions (SDK 33 and up) first, then extension versions (SDK 31 or 32). It returns
 * null when no version matches or the adservices classes are missing. The wrapper runs the
 * manager's getTopics in a coroutine on the main dispatcher and converts the deferred result with
 * asListenableFuture.
 */
package ads.topics

import android.content.Context
import android.os.Build
import android.util.Log
import app.ads.topics.LegacyTopicsManager
import app.ads.topics.PreviewTopicsManager
import app.ads.topics.TopicsManager2
import app.ads.topics.TopicsManagerV11
import app.ads.topics.TopicsManagerV4
import app.ads.topics.TopicsManagerV5
import app.ads.topics.TopicsRequest
import app.ads.topics.TopicsResponse
import app.future.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import om.AdEvent
import v6.AdServicesVersionInfo
import v6.ExtensionVersionInfo

public abstract class TopicsManagerProvider {

    public class TopicsManagerWrapper(
        public val mTopicsManager: TopicsManager2
    ) : TopicsManagerProvider() {
        public fun getTopics(request: TopicsRequest): AdEvent<TopicsResponse> {
            // Each call builds a new scope on Dispatchers.Main; callers get the converted deferred
            // result rather than a suspend call.
            return CoroutineScope(Dispatchers.Main).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }

    }

    public companion object {
        // Picks the implementation that matches the available AdServices or extension version.
        @JvmStatic
        public fun createTopicsManager(context: Context): TopicsManagerWrapper? {
            val sdkVal: Int = Build.VERSION.SDK_INT
            // The version term is 0 below SDK 33, so all three AdServices branches are skipped
            // there. Example: SDK 33 with version 7 fails >= 11, passes >= 5 and gets
            // TopicsManagerV5. Versions 1 to 3 fall through to the extension checks, which yield 0
            // off SDK 31/32, so the result is null.
            val topicsManager: TopicsManager2? = if ((if (sdkVal >= 33) AdServicesVersionInfo.version() else 0) >= 11) {
                TopicsManagerV11(context)
            } else if ((if (sdkVal >= 33) AdServicesVersionInfo.version() else 0) >= 5) {
                TopicsManagerV5(context)
            } else if ((if (sdkVal >= 33) AdServicesVersionInfo.version() else 0) == 4) {
                TopicsManagerV4(context)
            } else if ((if (sdkVal == 31 || sdkVal == 32) ExtensionVersionInfo.version() else 0) >= 11) {
                val manager = PreviewTopicsManager(context)
                try {
                    // A NoClassDefFoundError from the missing adservices library is caught, logged
                    // with the extension version, and turned into null.
                    manager.invoke(context) as TopicsManager2?
                } catch (e: NoClassDefFoundError) {
                    val sdk: Int = Build.VERSION.SDK_INT
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                            (if (sdk == 31 || sdk == 32) ExtensionVersionInfo.version() else 0)
                    )
                    null
                }
            } else if ((if (sdkVal == 31 || sdkVal == 32) ExtensionVersionInfo.version() else 0) >= 9) {
                val manager = LegacyTopicsManager(context)
                try {
                    manager.invoke(context) as TopicsManager2?
                } catch (e: NoClassDefFoundError) {
                    val sdk: Int = Build.VERSION.SDK_INT
                    Log.d(
                        "TopicsManager",
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                            (if (sdk == 31 || sdk == 32) ExtensionVersionInfo.version() else 0)
                    )
                    null
                }
            } else {
                null
            }
            // A null manager gives a null provider instead of a wrapper.
            return if (topicsManager != null) TopicsManagerWrapper(topicsManager) else null
        }

    }

}
