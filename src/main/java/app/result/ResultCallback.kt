/*
 * Callers get a Boolean back from five integers; what each value means rests with the implementer.
 */
package app.result

/**
 * Missing from the first commit, written from its one implementer (analytics.GoogleSignInCallback):
 * answers whether a result with the given age and privacy settings is taken.
 */
interface ResultCallback {
    fun onResult(ageRating: Int, defaultPrivacySetting: Int, maxAgeAllowed: Int, publisherId: Int, privacySetting: Int): Boolean
}
