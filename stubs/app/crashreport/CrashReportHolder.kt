// Stand-in for Crashlytics' deferred proxy of its native crash component (Firebase Crashlytics is
// not served here): ref keeps the native component once FlutterChannelHandler is told it is
// available.
package app.crashreport

import java.util.concurrent.atomic.AtomicReference

class CrashReportHolder {
    @JvmField
    val ref = AtomicReference<NativeCrashInfo?>()
}
