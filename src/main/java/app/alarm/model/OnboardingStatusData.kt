package app.alarm.model

import com.google.gson.annotations.SerializedName

/**
 * The Z onboarding state that the alarm settings read before the Z alarm is turned on: while
 * isOnboardStatus is true the onboarding notice (msg, url, menuID) is shown instead.
 */
data class OnboardingStatusData(
    @SerializedName("isOnboardStatus")
    val isOnboardStatus: Boolean? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("menuID")
    val menuID: Int? = null
)
