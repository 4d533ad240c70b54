/*
 * A single process-wide flag with no locking; it starts false.
 */
package analytics

/**
 * Set while a deep link or push entry is waiting to be handled by the main screen.
 */
object LinkState {
  @JvmStatic
  var isLinkPending = false
}
