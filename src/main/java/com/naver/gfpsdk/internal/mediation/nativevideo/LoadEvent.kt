/*
 * Resolves a load event name, such as "finishLoad" or "FAILLOAD", to a LoadEvent while ignoring
 * case, and returns NOT_SUPPORTED for null or unknown names.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

internal enum class LoadEvent(val key: String) {

    FINISH_LOAD("finishLoad"),

    FAIL_LOAD("failLoad"),

    NOT_SUPPORTED("notSupported");

    companion object {
        @JvmStatic
        fun fromKey(key: String?) = findByKey(key)

        private fun findByKey(key: String?): LoadEvent {
            values().forEach {
                if (it.key.equals(key, true)) return it
            }
            return NOT_SUPPORTED
        }
    }
}
