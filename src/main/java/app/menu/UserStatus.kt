package app.menu

import com.google.gson.annotations.SerializedName

/** Adult-certification state of the logged-in member (member/identity/adult-certification-member-info). */
data class UserStatus(
    @SerializedName("isAdult") val isAdult: Boolean = false,
    @SerializedName("certificationStatus") val certificationStatus: Boolean = false,
    /** 1 when the member's adult check passed (the job-type sheet opens only then). */
    @SerializedName("adultImChk") val adultImChk: Int = 0,
)
