/*
 * Declares an empty internal singleton object with no members.
 */
package brirotec

internal object BriroTec
