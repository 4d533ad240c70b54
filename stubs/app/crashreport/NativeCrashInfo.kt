// Stand-in for Crashlytics' native crash component (Firebase Crashlytics is not served here): only
// the type that CrashReportHolder keeps.
package app.crashreport

interface NativeCrashInfo
