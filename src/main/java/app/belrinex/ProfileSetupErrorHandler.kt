/*
 * Ignores the error it receives and sends the user to menu 0 through Navigator.
 */
package app.belrinex

import app.navigation2.Navigator
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity

class ProfileSetupErrorHandler(private val activity: ProfileSetupActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Navigator.openMenu(activity, menuNo = 0)
    }
}
