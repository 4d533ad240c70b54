package auth.ui

/**
 * Event asking the login screen to fetch a new captcha image; the screen that posts it need not
 * know which activity shows the captcha.
 */
class RefreshCaptcha
