/*
 * Turns the running processes that share the app's UID into crash-report process-detail records
 * and picks out the record for the current process. getSameUidProcesses queries ActivityManager
 * and builds one record per matching process. getCurrentProcessInfo searches that list for its own
 * pid and, if the pid is missing, builds a fallback record from the OS-reported process name. Each
 * builder records which required properties were set as bits in setFlags.
 */
package app.crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import un.CrashlyticsReport
import un.ProcessDetailsRecord

internal object ProcessInfoHelper {

    fun getSameUidProcesses(context: Context): List<ProcessDetailsRecord> {
        val currentUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        // If the service is missing or not an ActivityManager, the safe cast yields null and the
        // result is an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map { processInfo ->
                ProcessDetailsRecord.Builder().apply {
                    // A process without a name aborts the whole list with NullPointerException
                    // instead of being skipped.
                    val name = processInfo.processName ?: throw NullPointerException("Null processName")
                    processName = name
                    pid = processInfo.pid
                    // each bit marks one required property as set
                    setFlags = (setFlags.toInt() or 1).toByte()
                    importance = processInfo.importance
                    setFlags = (setFlags.toInt() or 2).toByte()
                    // True only when the process name equals the app's declared process name, for
                    // example the main process but not a ":remote" one.
                    defaultProcess = name == currentProcessName
                    setFlags = (setFlags.toInt() or 4).toByte()
                }.build()
            }
    }

    fun getCurrentProcessInfo(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val currentPid = android.os.Process.myPid()
        return getSameUidProcesses(context).firstOrNull { it.pid == currentPid } ?: run {
            // Above API 33 it uses myProcessName(), from 28 through 33
            // Application.getProcessName(), and below 28 an empty name.
            val name = if (Build.VERSION.SDK_INT > 33) {
                android.os.Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            ProcessDetailsRecord.Builder().apply {
                processName = name
                pid = currentPid
                // The fallback fixes importance at 0 and defaultProcess at false, whatever the
                // process's real state is.
                importance = 0
                defaultProcess = false
                // processName, pid and importance are all set
                setFlags = (setFlags.toInt() or 7).toByte()
            }.build()
        }
    }
}
