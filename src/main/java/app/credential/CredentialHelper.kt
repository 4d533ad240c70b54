package app.credential

/**
 * Holds the screen that the Flutter map channel's UI calls act on (the map fragment); the fragment
 * sets it when its view is ready and clears it on destroy.
 */
class CredentialHelper(val value: Any)
