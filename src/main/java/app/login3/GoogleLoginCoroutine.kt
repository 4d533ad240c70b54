/*
 * Runs one Google sign-in attempt under a 15-second limit and routes each failure to a dialog, a
 * cancel callback or fallbackToLogin. fetchGoogleCredential performs the request, and a null
 * result, a timeout or an unrecognised GetCredentialException type all end in fallbackToLogin.
 * SocialLogin.retryCount is reset to 0 on success in fetchGoogleCredential, and it limits the
 * account-setup dialog to the first TYPE_NO_CREDENTIAL; later ones fall back directly. Exceptions
 * other than the two caught types propagate to the caller.
 */
package app.login3

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.credentials.exceptions.GetCredentialException
import analytics.CrashlyticsUtils
import analytics.sendGoogleLoginFail
import androidx.lifecycle.lifecycleScope
import com.tellania.app.R
import app.util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal suspend fun SocialLogin.googleLogin() {
    // Stays false unless a path below reports an outcome; a false value at the end triggers
    // fallbackToLogin.
    var handled = false

    // The local copy lets the compiler smart-cast the property to non-null.
    val credentialRequest = credentialRequest
    if (credentialRequest == null) {
        fallbackToLogin()
        return
    }

    try {
        // withTimeout cancels the request after 15000 ms and throws TimeoutCancellationException;
        // a null from fetchGoogleCredential leaves handled false.
        handled = withTimeout(15000L) {
            fetchGoogleCredential(credentialRequest)
        } != null
    } catch (timeout: TimeoutCancellationException) {
        Logger2.printError("Google login timeout")
        // 타임아웃 에러를 크래시로 전송
        CoroutineScope(Dispatchers.IO).launch {
            sendGoogleLoginFail(
                timeout,
                "Google login timeout after 15 seconds",
                "TIMEOUT",
                null
            )
        }
        fallbackToLogin()
        handled = true
    } catch (e: GetCredentialException) {
        // Thrown by getCredential inside fetchGoogleCredential and passed up unchanged.
        Logger2.logErrorWithTag("GetCredentialException 발생 - Type: ${e.type}, Message: ${e.message}", e)

        val errorDetail = buildString {
            append("GetCredentialException 상세 정보:\n")
            append("- Type: ${e.type}\n")
            append("- Message: ${e.message}\n")
            append("- Cause: ${e.cause?.message ?: "없음"}\n")
            // Only the first 500 characters of the stack trace are kept.
            append("- StackTrace: ${e.stackTraceToString().take(500)}")
        }
        Logger2.printDebug(errorDetail)
        // 구글 로그인 요청 실패 로그 전송
        CrashlyticsUtils.sendGoogleLoginFail(e,
            "GetCredentialException: ${e.type} - ${e.message}", e.type)

        when {
            e.type == "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> {
                // Incremented before the report and the check, so the first occurrence after a
                // reset sees 1 and the next sees 2.
                SocialLogin.retryCount++
                Logger2.printDebug("TYPE_NO_CREDENTIAL 발생: ${SocialLogin.retryCount - 1} → ${SocialLogin.retryCount} (최대: 1)")

                // 기기에 Google 계정이 설정되지 않음
                // retryCount를 먼저 증가시킨 후 에러 리포트
                val currentRetryCount = SocialLogin.retryCount
                // currentRetryCount is captured so the launched report carries this value even if
                // retryCount changes before it runs.
                CoroutineScope(Dispatchers.IO).launch {
                    sendGoogleLoginFail(
                        e,
                        "TYPE_NO_CREDENTIAL 발생 (${currentRetryCount}회째)",
                        "TYPE_NO_CREDENTIAL",
                        currentRetryCount
                    )
                }

                // Example: retryCount going from 0 to 1 shows the dialog; a second
                // TYPE_NO_CREDENTIAL with no success in between makes it 2 and falls back.
                if (SocialLogin.retryCount <= 1) {
                    Logger2.printDebug("TYPE_NO_CREDENTIAL 첫 발생 - 사용자에게 계정 설정 안내")
                    try {
                        val alertDialogBuilder = AlertDialog.Builder(activity)
                        alertDialogBuilder.setMessage(activity.getString(R.string.msg_google_login_no_credential))
                        alertDialogBuilder.setCancelable(false)
                        // OK relaunches googleLogin in the activity's lifecycleScope without
                        // resetting retryCount, so another TYPE_NO_CREDENTIAL on that retry goes
                        // to fallbackToLogin.
                        alertDialogBuilder.setPositiveButton(
                            activity.getString(R.string.btn_ok),
                            DialogInterface.OnClickListener { _, _ ->
                                activity.lifecycleScope.launch { googleLogin() }
                            })

                        // Cancel reports a cancellation rather than an error.
                        alertDialogBuilder.setNegativeButton(activity.getString(R.string.btn_cancel),
                            DialogInterface.OnClickListener { _, _ ->
                                loginExecution?.onLoginCancel("GOOGLE")
                            })

                        // Activity 상태 확인 후 다이얼로그 표시
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            alertDialogBuilder.show()
                            Logger2.printDebug("Google 계정 설정 안내 다이얼로그 표시")
                        } else {
                            // Without a live activity no dialog is shown, and the attempt is
                            // reported as cancelled.
                            Logger2.printWarn("Activity 상태가 유효하지 않아 계정 설정 다이얼로그 표시 불가")
                            loginExecution?.onLoginCancel("GOOGLE")
                        }
                    } catch (e: Exception) {
                        // Any failure while building or showing the dialog also counts as a user
                        // cancel.
                        Logger2.logErrorWithTag("계정 설정 다이얼로그 표시 실패", e)
                        loginExecution?.onLoginCancel("GOOGLE")
                    }
                } else {
                    Logger2.printDebug("TYPE_NO_CREDENTIAL 반복 발생으로 레거시 로그인으로 전환")
                    fallbackToLogin()
                }

                // Set for both branches, so the end check does not call fallbackToLogin again.
                handled = true
            }
            e.type == "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> { // 계정선택 취소
                Logger2.printDebug("TYPE_USER_CANCELED")
                // When loginExecution is null, handled stays false and the end check falls back.
                val loginExecution = loginExecution
                if (loginExecution != null) {
                    loginExecution.onLoginCancel("GOOGLE")
                    handled = true
                }
            }
            else -> {
                Logger2.printDebug("기타 Google 로그인 오류: ${e.type}")
                CrashlyticsUtils.sendGoogleLoginFail(e, "기타 GetCredentialException: ${e.type}", e.type)
                fallbackToLogin()
                handled = true
            }
        }
    }

    // Reached when fetchGoogleCredential returned null, or when a user cancel found no
    // loginExecution.
    if (!handled) {
        fallbackToLogin()
    }
}
