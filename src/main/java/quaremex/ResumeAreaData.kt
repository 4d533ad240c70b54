/*
 * Gson result for a resume area: a name, a code, resume counts, two encoded list URLs, nearby-area
 * details and a list of area bubbles, each also read under alternate key spellings. The private
 * fields are read through getters. These getters replace null with "0" or an empty string, break
 * the nearby name onto separate lines, or pass a URL to ApiManager.decodeUrl.
 */
package quaremex

import android.content.Context
import api.model.LegacyResultResponse
import app.api2.ApiManager
import com.google.gson.annotations.SerializedName

class ResumeAreaData: LegacyResultResponse() {
    @SerializedName(value = "nameValue",
        alternate = arrayOf("AreaName","areaName"))
    var areaName: String = ""

    @SerializedName(value = "areaCodeValue",
        alternate = arrayOf("AreaCode","areaCode"))
    private var areaCode: String = ""

    @SerializedName(value = "resumeListUrlValue",
        alternate = arrayOf("ResumeListUrl","resumeListUrl"))
    private var resumeListUrl: String = ""

    @SerializedName(
        value = "resumeListOfBubblesUrlValue",
        alternate = arrayOf("ResumeListOfBubblesUrl","resumeListOfBubblesUrl"))
    /**
     * This field is nullable, unlike resumeListUrl, so getDecodedResumeListOfBubblesUrl checks it
     * for null rather than for emptiness.
     */
    private var resumeListOfBubblesUrl: String? = ""

    @SerializedName(value = "resumeOpenCountValue",
        alternate = arrayOf("ResumeOpenCount","resumeOpenCount"))
    var resumeOpenCount: Int = 0

    @SerializedName(value = "resumeTotalCountValue",
        alternate = arrayOf("ResumeTotalCount","resumeTotalCount"))
    var resumeTotalCount: Int = 0

    @SerializedName(value = "hasResumeNearAreaName",
        alternate = arrayOf("HasResumeNearAreaName","hasTalentAroundMeAreaName"))
    private var hasResumeNearAreaName: String? = ""

    @SerializedName(value = "hasResumeNearAreaArrowAngle",
        alternate = arrayOf("HasResumeNearAreaArrowAngle","hasTalentAroundMeArrowAngle"))
    private var hasResumeNearAreaArrowAngle: Int = 0

    @SerializedName(value = "hasResumeNearAreaLat",
        alternate = arrayOf("HasResumeNearAreaLat","hasTalentAroundMeAreaLat"))
    /**
     * Stored as a string. A JSON null makes the getter return "0", while an absent key keeps the
     * empty-string default, which the getter returns unchanged.
     */
    private var hasResumeNearAreaLat: String? = ""

    @SerializedName(value = "hasResumeNearAreaLon",
        alternate = arrayOf("HasResumeNearAreaLon","hasTalentAroundMeAreaLon"))
    private var hasResumeNearAreaLon: String? = ""

    @SerializedName(value = "areaBubbleList",
        alternate = arrayOf("AreaBubbles","areaBubbles"))
    var areaBubbleList: ArrayList<AreaInfo> = ArrayList()

    fun getHasResumeNearAreaArrowAngle(): Int {
        return hasResumeNearAreaArrowAngle
    }

    fun getHasResumeNearAreaLat(): String {
        if (hasResumeNearAreaLat == null) {
            return "0"
        }
        return hasResumeNearAreaLat!!
    }

    fun getHasResumeNearAreaLon(): String {
        if (hasResumeNearAreaLon == null) {
            return "0"
        }
        return hasResumeNearAreaLon!!
    }

    /**
     * Trims the outer whitespace, then turns each remaining space into a newline; for example, "
     * North Gate " becomes "North\nGate", and two spaces in a row become two newlines.
     */
    fun getHasResumeNearAreaName(): String {
        if (hasResumeNearAreaName != null) {
            return hasResumeNearAreaName!!.trim().replace(" ", "\n")
        }
        return ""
    }

    fun getDecodedResumeListOfBubblesUrl(context: Context): String{
        // A null value returns "" without creating an ApiManager, but an empty non-null string is
        // still passed to decodeUrl.
        return if (resumeListOfBubblesUrl !=null) ApiManager().decodeUrl(resumeListOfBubblesUrl!!) else ""
    }

    /**
     * The field is non-null, so only emptiness is checked; each call creates a new ApiManager.
     */
    fun getDecodedResumeListUrl(context: Context): String {
        return if (!resumeListUrl.isEmpty()) ApiManager().decodeUrl(resumeListUrl) else ""
    }
}
