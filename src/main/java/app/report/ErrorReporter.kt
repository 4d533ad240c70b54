/*
 * Builds a snapshot of screen, locale, network, location and root state and caches it in SdkState.
 * It also derives a user-agent string from the loaded report modules and caches it, and dispatches
 * error reports. getDeviceInfo falls back to the last cached snapshot when no application context
 * is set. reportError takes the held activity, or else the application context, and then runs one
 * chain per report option. Each chain appends a NeloReportWriter to the base deferred task and
 * attaches a sender on success and a listener on failure. getUserAgent throws unless
 * applicationContext was set first.
 */
package app.report

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import app.cache.NeloReportWriter
import app.cyvevik.ActivityHolder
import app.cyvevik.DevicePropertiesImpl
import app.cyvevik.ErrorLogSender
import app.cyvevik.NasFlags
import app.cyvevik.NeloCrashReporter
import app.cyvevik.NeloEventBuilder
import app.cyvevik.ReportModuleLoader
import app.cyvevik.SdkState
import com.naver.ads.AdsLog
import errors.NeloErrorContext
import net.rentarex.NetworkMonitor
import app.toolkit.ContextUtils
import app.toolkit.DefaultReportLogger
import app.toolkit.ReportLogger
import task.impl.DeferredTask
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Every call with a context builds a new snapshot and overwrites SdkState.remoteConfig, so the
 * cached value always reflects the latest successful call.
 */
fun getDeviceInfo(): DevicePropertiesImpl {
    val context = SdkState.applicationContext ?: return SdkState.remoteConfig
    // The unchecked cast throws if the flag holds anything other than a Boolean.
    val networkLocation = NasFlags.locationFlag.getValue() as Boolean
    return DevicePropertiesImpl(
        acceptLanguage = ContextUtils.getLocale(context),
        locationLanguage = ContextUtils.getLocale(context)?.language,
        locationCountry = ContextUtils.getLocale(context)?.country,
        screenDensity = context.resources?.displayMetrics?.density,
        screenWidthDp = ContextUtils.getScreenWidthPixels(context)
            ?.let { ContextUtils.pxToDp(context, it.toFloat()).toInt() },
        screenHeightDp = ContextUtils.getScreenHeightPixels(context)
            ?.let { ContextUtils.pxToDp(context, it.toFloat()).toInt() },
        screenWidthPx = ContextUtils.getScreenWidthPixels(context),
        screenHeightPx = ContextUtils.getScreenHeightPixels(context),
        windowWidthDp = ContextUtils.getWindowWidth(context)
            ?.let { ContextUtils.pxToDp(context, it.toFloat()).toInt() },
        windowHeightDp = ContextUtils.getWindowHeight(context)
            ?.let { ContextUtils.pxToDp(context, it.toFloat()).toInt() },
        windowWidthPx = ContextUtils.getWindowWidth(context),
        windowHeightPx = ContextUtils.getWindowHeight(context),
        networkType = NetworkMonitor.getNetworkType(),
        networkOperator = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName,
        networkLocation = if (networkLocation &&
            (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        ) {
            // Location is read only when the flag is on and coarse or fine permission is granted.
            // GPS is preferred, and the network provider is tried when GPS is disabled or has no
            // last-known fix. Any exception thrown here is logged and turns into a null location
            // instead of failing the whole snapshot.
            runCatching {
                (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
                    (if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) it.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER
                    ) else null) ?: (if (it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) it.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    ) else null)
                }
            }.apply {
                exceptionOrNull()?.let {
                    AdsLog.w(ContextUtils.TAG, "Failed to retrieve location. $it")
                }
            }.getOrNull()
        } else {
            null
        },
        // Rooted if built with test keys, a su binary exists or is found by `which`, or a root manager app is installed
        isRooted = run {
            val rootFiles = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su", "/su/bin", "/system/xbin/daemonsu"
            )
            val rootPackages = arrayOf(
                "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "com.koushikdutta.superuser",
                "com.thirdparty.superuser", "eu.chainfire.supersu", "com.noshufou.android.su"
            )
            Build.TAGS?.contains("test-keys") == true ||
                rootFiles.let { paths ->
                    paths.any {
                        // File.exists can throw a SecurityException, which is a RuntimeException,
                        // so a path that cannot be checked counts as absent.
                        try {
                            File(it).exists()
                        } catch (e: RuntimeException) {
                            false
                        }
                    }
                } ||
                Runtime.getRuntime().let { runtime ->
                    var process: Process? = null
                    try {
                        // Any output line from which means su was found. A missing which binary or
                        // any other failure counts as not rooted, and the finally block destroys
                        // the process either way.
                        process = runtime.exec(arrayOf("/system/xbin/which", "su"))
                        BufferedReader(
                            InputStreamReader(
                                process.inputStream,
                                Charsets.UTF_8
                            )
                        ).use { it.readLine() != null }
                    } catch (e: Throwable) {
                        false
                    } finally {
                        process?.destroy()
                    }
                } ||
                rootPackages.any {
                    ContextUtils.getPackageInfo(context, 2, it) != null
                }
        }
    ).also { SdkState.remoteConfig = it }
}

fun getUserAgent(): String {
    val context = SdkState.applicationContext
        ?: throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
    // The fold keeps the last module factory that is not a DefaultReportLogger, so modules
    // [default, A, B] yield B. With no modules, or only defaults, the fresh DefaultReportLogger
    // seed is used.
    val logger = ReportModuleLoader.modules.map { it.userAgentFactory }
        .fold<ReportLogger, ReportLogger>(DefaultReportLogger()) { acc, provider ->
            if (provider !is DefaultReportLogger) {
                provider
            } else {
                acc
            }
        }
    // A different logger than the cached one forces a recompute and replaces both cached values.
    // Otherwise the cached tag is reused and is computed only if it is still null.
    return if (ReportModuleLoader.logger != logger) {
        ReportModuleLoader.logger = logger
        logger.userAgent(context).also { ReportModuleLoader.moduleTag = it }
    } else {
        ReportModuleLoader.moduleTag
            ?: logger.userAgent(context).also { ReportModuleLoader.moduleTag = it }
    }
}

fun reportError(
    errorCategory: NeloErrorContext,
    th: Exception,
    vararg data: Pair<String, String>
) {
    // The pairs become a map, so a key given twice keeps its last value.
    reportError(errorCategory, th, data.toMap())
}

fun reportError(
    errorCategory: NeloErrorContext,
    th: Throwable,
    data: Map<String, String>
) {
    (NeloCrashReporter.firstOfType(ActivityHolder::class.java)?.activity?.get() ?: SdkState.applicationContext)?.let {
        // Each option gets its own event builder and write-then-send chain. If there are no
        // options, nothing is written.
        for (reportOptions in ReportModuleLoader.getReportOptions()) {
            val eventBuilder = NeloEventBuilder(errorCategory, th, data)
            // The cast throws if the base task is not a DeferredTask.
            val task = (SdkState.getBaseTask() as DeferredTask)
                .continueWith(
                    NeloReportWriter(
                        fileNamePrefix = "nelo_error_log_",
                        reportOptions = reportOptions,
                        eventBuilder = eventBuilder
                    )
                )
            task.addOnSuccessListener(ErrorLogSender())
            task.addOnFailureListener(com.google.firebase.messaging.m_2())
        }
    } ?: run {
        // Reached only when neither a held activity nor the application context is available, so
        // the error is dropped after this warning.
        AdsLog.w(NeloCrashReporter.TAG, "Failed to report the error log. context is null.")
    }
}
