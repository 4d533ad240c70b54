/*
 * Holds one captcha flag, true by default.
 */
package auth.ui

data class ClearCaptcha(
    val captcha: Boolean = true
)
