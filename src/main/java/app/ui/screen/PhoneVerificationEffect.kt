/*
 * Logs the phone-input page view: the member event for the DEFAULT join type, and the social event
 * for every other type.
 */
package app.ui.screen

import analytics.GaPageView
import app.callback2.JoinViewModel
import app.callback2.LoginType

internal fun PhoneVerificationEffect(viewModel: JoinViewModel) {
    if (viewModel.getJoinType() == LoginType.DEFAULT) {
        GaPageView.memberPhoneInput.track()
    } else {
        GaPageView.socialPhoneInput.track()
    }
}
