/*
 * Sends the member email-input page view to analytics on every call, with no conditions.
 */
package app.ui.screen

import analytics.GaPageView

internal fun EmailInputEffect() {
    GaPageView.memberEmailInput.track()
}
