/*
 * Gets a composable lambda for key through the given composer with tracking on, so the same lambda
 * is kept across recompositions.
 */
package q1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Compose's remembered composable lambda, made inside a composition. */
object RememberedComposableLambda {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
