/*
 * Declares a manager class whose only method, init, does nothing.
 */
package com.tnkfactory.tnk_rwd

class TnkManager {
    fun init() {}
}
