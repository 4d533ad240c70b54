/*
 * Contract for a credential backend: each operation takes a request, an optional
 * CancellationSignal and an Executor, and answers through a ResultCallback typed to that
 * operation's error.
 */
package app.credential

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

interface CredentialProvider {
    fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback<GetCredentialResponse, GetCredentialException>
    )

    /**
     * Success carries Void, so the onResult call itself signals completion.
     */
    fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: ResultCallback<Void, ClearCredentialException>
    )

    fun isAvailableOnDevice(): Boolean
}
