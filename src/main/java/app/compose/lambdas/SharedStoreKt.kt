/*
 * Static composition local whose default is one SharedStoreHolder built with 2.
 */
package app.compose.lambdas

import androidx.compose.runtime.staticCompositionLocalOf
import app.stores.SharedStoreHolder

val sharedStore = run {
    val instance = SharedStoreHolder(2)
    staticCompositionLocalOf(instance)
}
