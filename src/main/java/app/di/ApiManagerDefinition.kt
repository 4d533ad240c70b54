/*
 * Acts as a shared two-argument lambda whose branch picks the behaviour; branch 0 ignores both
 * arguments and returns a new ApiManager on every call.
 */
package app.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.api2.ApiManager

/** Branch 0 creates the [ApiManager] singleton; any other branch is an empty composable body. */
@OptIn(InternalComposeApi::class)
class ApiManagerDefinition(
    val branch: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (branch) {
            0 -> ApiManager()
            else -> {
                // first must be a Composer and second an Int here, otherwise the casts throw.
                val composer = first as Composer
                val changed = second as Int
                // The group is skipped unless the changed bits signal new input or the composer
                // asks to execute.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
