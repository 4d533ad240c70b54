/*
 * Observer entry base over ObserverContext that passes its callback to ObserverEntryBase and makes
 * each subclass define isInvalidated.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import viewobserver.ObserverContextCallback
import viewobserver.ObserverEntryBase

abstract class AbstractInvalidatingCallback(callback: ObserverContextCallback<ObserverContext>) :
    ObserverEntryBase<ObserverContext>(callback) {
    abstract override fun isInvalidated(): Boolean
}
