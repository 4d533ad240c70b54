/*
 * Holds one monitor object and one mutable launch flag, both static fields to Java.
 */
package common

/**
 * Launch state of the main screen; isNewLaunch is written under lock on a fresh creation.
 */
object ActivityHelper {
  @JvmField
  val lock = Any()

  @JvmField
  var isNewLaunch = false
}
