/*
 * Suspends the caller until a provider found for the clear-credential-state type finishes, with
 * the outcome delivered through a CompletionProbe wrapping the continuation.
 */
package app.credential

import android.annotation.SuppressLint
import android.os.CancellationSignal
import app.ui.base.BaseWebActivity
import exceptions.ClearCredentialProviderException
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("ObsoleteSdkInt")
class CredentialStateClearer(val context: BaseWebActivity) {
    suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
        suspendCancellableCoroutine<Unit> { cont ->
            val cancellationSignal = CancellationSignal()
            // Registered before the provider call, so a coroutine cancelled at any later point
            // reaches the handler built on the same signal the provider receives.
            cont.invokeOnCancellation(MsaGeneralService(cancellationSignal))
            val companyService = CompanyService()
            val callback = CompletionProbe(cont)
            val provider = ModelLoadException.findProvider(
                ModelLoadException(context),
                "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE"
            )
            // With no provider, the error goes straight to the callback and no provider call is
            // made.
            if (provider == null) {
                callback.onError(ClearCredentialProviderException())
            } else {
                provider.onClearCredential(request, cancellationSignal, companyService, callback)
            }
        }
    }
}
