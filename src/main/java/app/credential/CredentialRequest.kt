/*
 * Holds a credential request's data and candidate-query bundles and its allowed provider
 * components; construction writes auto-select false and type priority 500 into both
 * caller-supplied bundles, overwriting existing values.
 */
package app.credential

import android.content.ComponentName
import android.os.Bundle

abstract class CredentialRequest(
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val allowedProviders: Set<ComponentName>
) {
    init {
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
    }
}
