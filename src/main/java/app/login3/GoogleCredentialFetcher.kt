/*
 * Turns a Credential Manager response into a Google social-login request or a login error. It asks
 * credentialStateClearer for a credential, extracts the Google ID token, passes it to
 * loginExecution, then clears the credential state through googleLogout. The nullable Unit result
 * tells googleLogin whether an outcome was reported.
 */
package app.login3

import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.tellania.app.R
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import member.SocialLoginData

/**
 * Returns null only when no credential came back and loginExecution is also null, which
 * googleLogin answers with fallbackToLogin. Exceptions from getCredential are not caught here and
 * reach googleLogin.
 */
internal suspend fun SocialLogin.fetchGoogleCredential(request: GetCredentialRequest): Unit? {
    // A null credentialStateClearer also gives a null result, so it ends in the same error branch
    // as an empty response.
    val result = credentialStateClearer?.getCredential(activity, request)

    return result?.let { currentResult ->
        val context = activity
        when (val credential = currentResult.credential) {
            is CustomCredential -> {
                // Only the Google ID token type is parsed; any other custom credential is reported
                // as error_303.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom throws GoogleIdTokenParsingException on malformed data, which
                        // is caught below.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        val idToken = googleIdTokenCredential.idToken

                        Logger2.printDebug("googleIdTokenCredential.id(email) ::" + googleIdTokenCredential.id)
                        Logger2.printDebug("googleIdTokenCredential.idToken length ::" + idToken.length)
                        Logger2.printDebug("googleIdTokenCredential.displayName ::" + googleIdTokenCredential.displayName)
                        Logger2.printDebug("parseGoogleIdToken(googleIdTokenCredential.idToken) ::" + parseGoogleIdToken(idToken))

                        // Resetting the shared counter means a later TYPE_NO_CREDENTIAL in
                        // googleLogin shows the account dialog again instead of falling back.
                        SocialLogin.retryCount = 0
                        // Arguments in order: provider tag, the parseGoogleIdToken output (an
                        // empty string when it returns null), the raw ID token, the display name,
                        // the credential id, and an empty last field.
                        loginExecution?.requestSocialLogin(
                            SocialLoginData(
                                "GOOGLE",
                                parseGoogleIdToken(idToken) ?: "",
                                googleIdTokenCredential.idToken,
                                googleIdTokenCredential.displayName,
                                googleIdTokenCredential.id,
                                ""
                            )
                        )

                        // 로그인 요청 후 자격 증명 상태 정리
                        CoroutineScope(Dispatchers.Main).launch {
                           // Runs in its own main-thread scope and is not awaited, so this
                           // function returns before the credential state is cleared.
                           googleLogout()
                        }
                    } catch (e: GoogleIdTokenParsingException) {
                        Logger2.logErrorWithTag("Received an invalid google id token response", e)

                        loginExecution?.onLoginError("GOOGLE", "0", context.getString(R.string.error_303))
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Logger2.printError("Unexpected type of credential")

                    loginExecution?.onLoginError("GOOGLE", "0", context.getString(R.string.error_303))
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Logger2.printError("Unexpected type of credential")

                loginExecution?.onLoginError("GOOGLE", "0", context.getString(R.string.error_303))
            }
        }
        // Every branch above ends here with Unit, so any non-null response counts as handled,
        // errors included.
        Unit
    } ?: loginExecution?.let { execution ->
        execution.onLoginError("GOOGLE", "0", activity.getString(R.string.error_303))
        // When loginExecution is null the whole expression is null.
        Unit
    }
}
