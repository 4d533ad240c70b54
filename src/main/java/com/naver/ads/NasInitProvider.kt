/*
 * A content provider used only for its startup hook: onCreate does the SDK's one-time setup, and
 * every data method returns null or 0. Setup runs in this order: store the application context and
 * app identity in SdkState, prepare the consent and flag preferences, build the crash-reporting
 * subscribers and attach each one to NeloCrashReporter.sink, then load report modules from this
 * provider's own meta-data using that same sink. Each stage has its own atomic or lock-guarded
 * flag, so a stage never runs twice in a process. shutdown closes those subscribers that implement
 * Closeable.
 */
package com.naver.ads

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import callbacks.ConfigFailureListener
import connectivity.NetworkType
import consent.NasConsentFlags
import app.cyvevik.ActivityHolder
import app.cyvevik.ApplicationProperties
import monitor.ConfigFetchTask
import monitor.ConfigSuccessHandler
import app.cyvevik.CrashHandlerInstaller
import app.cyvevik.ErrorLogFileProcessor
import monitor.FragmentBreadcrumbCollector
import app.cyvevik.NasFlags
import app.cyvevik.NeloCrashReporter
import app.cyvevik.PrivateDnsChangeCrawler
import app.cyvevik.ReportModuleLoader
import app.cyvevik.SdkState
import app.cyvevik.SystemEventReceiver
import net.rentarex.NetworkMonitor
import app.toolkit.ContextUtils
import app.toolkit.Preconditions2
import app.toolkit.ReflectionUtils2
import tasks.Tasks2
import app.report.ReportSdk
import java.io.Closeable

class NasInitProvider : ContentProvider() {
    companion object {
        /**
         * The tag comes from ReportSdk's simple name, not from this class.
         */
        val TAG = ReportSdk::class.java.simpleName
    }

    /**
     * The check runs before super.attachInfo, so a provider whose authority equals the fixed
     * default literal is never attached. The exception message attributes this to a missing
     * applicationId.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        Preconditions2.checkNotNull(info, "NasInitProvider ProviderInfo cannot be null.")
        if ("com.naver.ads.nasinitprovider" == info?.authority) {
            throw IllegalStateException("Incorrect provider authority in manifest. Most likely due to a " + "missing applicationId variable in application's build.gradle.")
        }
        super.attachInfo(context, info)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * onCreate always returns true. If applicationContext is null, the only effect is an error
     * log.
     */
    override fun onCreate(): Boolean {
        val context: Context = Preconditions2.checkNotNull(getContext(), "Context cannot be null.")
        val applicationContext: Context? = context.applicationContext

        applicationContext?.let { applicationContext ->
            // The SDK is set up only once per process
            if (SdkState.initialized.compareAndSet(false, true)) {
                SdkState.applicationContext = applicationContext
                val pm = applicationContext.packageManager
                val appName = applicationContext.applicationInfo.loadLabel(pm).toString()

                // If the package info is null, both the version name and the package name become
                // null.
                val (versionName, packageName) = ContextUtils
                    .getPackageInfo(applicationContext, 0x6, null)
                    ?.let { it.versionName to it.packageName } ?: (null to null)

                val installerPackage = ContextUtils.getInstallerPackageName(applicationContext)

                SdkState.clientInfo = ApplicationProperties(
                    applicationName = appName,
                    applicationVersion = versionName,
                    applicationPackageName = packageName,
                    applicationInstaller = installerPackage
                )

                // Consent preferences are filled in only when unset. A failure is only logged, and
                // setup continues with them still null.
                if (NasConsentFlags.sharedPreferences == null) {
                    val preferenceName = applicationContext.packageName + "_preferences"
                    try {
                        NasConsentFlags.sharedPreferences =
                            applicationContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                    } catch (e: Exception) {
                        AdsLog.Logger2.error("NasConsentFlags", "Couldn't get SharedPreferences " + e.message)
                    }
                }
                SdkState.fetchFlags()

                // The lock makes check-then-set atomic. A missing meta-data bundle becomes an
                // empty Bundle. A load failure throws, leaving NasFlags.initialized false, but
                // SdkState.initialized is already true, so no later onCreate retries.
                synchronized(NasFlags.lock) {
                    if (!NasFlags.initialized) {
                        try {
                            val metaData = ContextUtils.getApplicationInfo(applicationContext).metaData
                            NasFlags.metadata = metaData ?: Bundle()
                        } catch (e: Exception) {
                            AdsLog.Logger2.error(NasFlags.LOG_TAG, "Failed to load metadata: " + e.message)
                            throw IllegalStateException("Failed to load metadata.", e)
                        }
                        NasFlags.sharedPreferences =
                            applicationContext.getSharedPreferences("com.naver.ads.flags", Context.MODE_PRIVATE)
                        NasFlags.initialized = true
                    }
                }

                val collectorContext = SdkState.applicationContext
                val subscribers = NeloCrashReporter.subscribers
                // The subscriber list is built and attached only once per process.
                if (NeloCrashReporter.started.compareAndSet(false, true)) {
                    // The remote configuration is only requested when a network is available
                    if (NetworkMonitor.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                        val configTask = Tasks2.call(ConfigFetchTask())
                        configTask.addOnSuccessListener(NeloCrashReporter.CompletionProbe(ConfigSuccessHandler))
                        configTask.addOnFailureListener(ConfigFailureListener())
                    }
                    // Activity and fragment collectors need an Application. The fragment collector
                    // is added only when the AndroidX fragment callbacks class exists at runtime.
                    if (collectorContext is Application) {
                        subscribers.add(ActivityHolder(collectorContext))
                        if (ReflectionUtils2.classExists("androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks")) {
                            subscribers.add(FragmentBreadcrumbCollector(collectorContext))
                        }
                    }
                    subscribers.add(CrashHandlerInstaller())
                    subscribers.add(ErrorLogFileProcessor(collectorContext))
                    subscribers.add(PrivateDnsChangeCrawler(collectorContext))
                    subscribers.add(SystemEventReceiver(collectorContext))
                    // Attaching starts only after every subscriber has been added, and it follows
                    // insertion order.
                    for (subscriber in subscribers) {
                        subscriber.attach(NeloCrashReporter.sink)
                    }
                }

                val moduleContext = SdkState.applicationContext
                // The cast throws if USER_ID does not hold a non-null String. It reads NasFlags,
                // which the block above initialized.
                val userId = NasFlags.USER_ID.getValue() as String
                val eventHub = NeloCrashReporter.sink
                // The meta-data is looked up under this class's component name and applied before
                // the modules start. A lookup failure is rethrown as IllegalStateException.
                if (ReportModuleLoader.initialized.compareAndSet(false, true)) {
                    try {
                        val name = ComponentName(moduleContext.packageName, NasInitProvider::class.java.name)
                        val providerInfo = moduleContext.packageManager.getProviderInfo(name, PackageManager.GET_META_DATA)
                        ReportModuleLoader.applyMetadata(providerInfo.metaData)
                        ReportModuleLoader.initializeModules(moduleContext, userId, eventHub)
                    } catch (e: PackageManager.NameNotFoundException) {
                        throw IllegalStateException(e)
                    }
                }
            }
        } ?: run {
            AdsLog.Logger2.error(TAG, "Deferring initialization because `applicationContext` is null.")
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    /**
     * Only subscribers that implement Closeable are closed. The list itself is not cleared.
     */
    override fun shutdown() {
        NeloCrashReporter.subscribers
            .filterIsInstance<Closeable>()
            .forEach { it.close() }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        return 0
    }
}
