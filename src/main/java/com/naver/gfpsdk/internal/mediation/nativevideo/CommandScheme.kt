/*
 * Resolves a scheme string to a CommandScheme while ignoring case; null or unrecognized strings
 * fall back to NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

internal enum class CommandScheme(val key: String) {
    MRAID("mraid"),

    GFP_TAG("gfptag"),

    GLAD_MEDIATOR("glad"),

    GLAD_AD_MUTE("gladAdMute"),

    DATA_URL("data"),

    NOT_SUPPORTED("");

    companion object {
        @JvmStatic
        fun fromKey(key: String?) = findByKey(key)

        private fun findByKey(key: String?): CommandScheme {
            values().forEach {
                // A null key never matches, so it reaches the fallback.
                if (it.key.equals(key, true)) return it
            }
            return NOT_SUPPORTED
        }
    }
}
