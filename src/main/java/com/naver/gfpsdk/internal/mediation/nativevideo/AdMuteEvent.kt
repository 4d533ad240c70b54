package com.naver.gfpsdk.internal.mediation.nativevideo

/**
 * Keys must match the URL hosts sent by AdMuteScript.
 */
enum class AdMuteEvent(val key: String) {
    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),

    // 처리되지 않는 이벤트 또는 예외
    NOT_SUPPORTED("notSupported");

    companion object {
        /**
         * Ad Mute 스크립트가 전달하는 키로부터 어떤 이벤트가 발생했는지 확인 하기 위함입니다.
         * selector 포맷: gladAdMute://{key} (예: gladAdMute://adMuteCompleted)
         * 일치하는 키가 없으면 [NOT_SUPPORTED]를 반환합니다.
         */
        @JvmStatic
        fun parse(key: String?): AdMuteEvent {
            return findByKey(key)
        }

        /**
         * Matching ignores case. A null or unknown key returns NOT_SUPPORTED.
         */
        private fun findByKey(key: String?) = values()
            .firstOrNull { event -> event.key.equals(key, ignoreCase = true) }
            ?: NOT_SUPPORTED
    }
}
