/*
 * A one-value consumer with no result; being a fun interface, a Kotlin lambda can implement it
 * directly.
 */
package app.text.style

/**
 * Missing from the first commit, written from its caller (CookieHandler2's kinds other than 0):
 * a consumer of one value that a merged lambda hands on.
 */
fun interface DataCallback {
    operator fun invoke(value: Any?)
}
