/*
 * Clears the Credential Manager's stored credential state after a Google sign-in if
 * credentialStateClearer is set. Any exception is logged and sent to two crash reporters instead
 * of reaching the caller.
 */
package app.login3

import androidx.credentials.ClearCredentialStateRequest
import analytics.CrashlyticsUtils
import app.util.Logger2
import app.crash.CrashReporter
import app.data.AppPrefs

internal suspend fun SocialLogin.googleLogout() {
    try {
        val credentialStateClearer = credentialStateClearer
        if (credentialStateClearer != null) {
            credentialStateClearer.clearCredentialState(ClearCredentialStateRequest())
        }
    } catch (e: Exception) {
        Logger2.logErrorWithTag("자격 증명 상태 지우기 오류: ${e.message}", e)
        CrashReporter.getInstance().recordException(e)
        CrashlyticsUtils.sendErrorLog(AppPrefs.getAppKey(), throwable = e)
    }
}
